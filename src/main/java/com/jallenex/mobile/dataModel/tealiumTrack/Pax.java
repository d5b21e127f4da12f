/*
 * Passenger counts for tracking: adults, young adults, children and infants, plus a stored total,
 * a combination label and child ages. Each value is set on its own; total is not computed from the
 * counts, so callers must keep it consistent with them. young_adult is reached through
 * getYoungAdult and setYoungAdult, whose names differ from the field's. child_age is held as a
 * single string, not as a list of numbers.
 */
package com.jallenex.mobile.dataModel.tealiumTrack;

import java.io.Serializable;

public class Pax implements Serializable {
    private int adult;
    private int child;
    private int infant;
    /**
     * Stored as given; nothing here adds adult, young_adult, child and infant, so a mismatch is
     * possible if a caller sets them apart.
     */
    private int total;
    private String combination;
    private int young_adult;
    private String child_age;

    public int getAdult() {
        return adult;
    }

    public void setAdult(int adult) {
        this.adult = adult;
    }

    public int getChild() {
        return child;
    }

    public void setChild(int child) {
        this.child = child;
    }

    public int getInfant() {
        return infant;
    }

    public void setInfant(int infant) {
        this.infant = infant;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getCombination() {
        return combination;
    }

    public void setCombination(String combination) {
        this.combination = combination;
    }

    public int getYoungAdult() {
        return young_adult;
    }

    public void setYoungAdult(int young_adult) {
        this.young_adult = young_adult;
    }

    public String getChild_age() {
        return child_age;
    }

    public void setChild_age(String child_age) {
        this.child_age = child_age;
    }

    @Override
    public String toString() {
        return "Pax{" +
                "adult=" + adult +
                ", young_adult=" + young_adult +
                ", child=" + child +
                ", infant=" + infant +
                ", total=" + total +
                ", combination='" + combination + '\'' +
                ", child_age=" + child_age +
                '}';
    }
}
