/*
 * Holds a class entry: string id, description and floorName plus two ints, choose and nextStaus,
 * each with a getter and setter and no checks.
 */
package com.willy.app.newmodel;

public class NewClass {

    private String id;
    /**
     * choose and nextStaus start at 0 and take any int; nothing here ties one to the other.
     */
    private int choose;
    private String description;
    private String floorName;
    private int nextStaus;

    public NewClass() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getChoose() {
        return choose;
    }

    public void setChoose(int choose) {
        this.choose = choose;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public int getNextStaus() {
        return nextStaus;
    }

    public void setNextStaus(int nextStaus) {
        this.nextStaus = nextStaus;
    }
}
