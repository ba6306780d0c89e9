/*
 * Holds four String fields for one city entry, each null until its setter runs.
 */
package com.willy.app.entity;

public class City {

    /**
     * All four are free Strings; the bean neither checks them nor keeps them consistent with each
     * other.
     */
    private String first;
    private String full;
    private String key;
    private String name;

    public City() {
    }

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getFull() {
        return full;
    }

    public void setFull(String full) {
        this.full = full;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
