/*
 * Holds a class id and class name as strings; it implements Serializable so it can be put in an
 * Intent or Bundle as a serializable extra.
 */
package com.willy.app.newmodel;

import java.io.Serializable;

public class MallClassityOne implements Serializable {

    private String id;
    private String className;

    public MallClassityOne() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
