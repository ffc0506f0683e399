/*
 * Holds an id, a type string and a scene value; both longs read 0 and type reads null until set,
 * and no setter checks its input.
 */
package com.obdeno.bookkeeping.bean;

public class UpdateAccountBean {
    private long id;
    private String type;
    private long scene;

public long getId() {
        return id;
        }

public void setId(long id) {
        this.id = id;
        }

public String getType() {
        return type;
        }

public void setType(String type) {
        this.type = type;
        }

public long getScene() {
        return scene;
        }

public void setScene(long scene) {
        this.scene = scene;
        }
}
