/*
 * An id, type and scene holder; the longs start at 0 and type at null, and setters store whatever
 * they are given.
 */
package com.obdeno.bookkeeping.bean;

public class UpdateClassifyBean {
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
