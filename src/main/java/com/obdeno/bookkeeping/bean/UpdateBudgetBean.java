/*
 * Carries a long id, a String type and a long scene; nothing here validates them, and unset values
 * read as 0, null and 0.
 */
package com.obdeno.bookkeeping.bean;

public class UpdateBudgetBean {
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
