/*
 * Holds a serializable passenger breakdown: counts per age group, a total, a combination string
 * and child ages, each set separately. Nothing here derives one field from another, so the total
 * and the combination can disagree with the counts. Getters exist only for the adult, child and
 * infant counts.
 */
package app.ancillary.model;

import java.io.Serializable;

public class Pax2 implements Serializable {
    private static final long serialVersionUID = 6923822208715385400L;
    private int adult;
    private int young_adult;
    private int child;
    private int infant;
    private int total;
    private String combination;
    private String child_age;

    public int getAdult() {
        return adult;
    }

    public int getChild() {
        return child;
    }

    public int getInfant() {
        return infant;
    }

    public void setAdult(int adult) {
        this.adult = adult;
    }

    public void setChild(int child) {
        this.child = child;
    }

    /**
     * Stored as given; toString prints it without quotes, unlike combination.
     */
    public void setChildAge(String child_age) {
        this.child_age = child_age;
    }

    public void setCombination(String combination) {
        this.combination = combination;
    }

    public void setInfant(int infant) {
        this.infant = infant;
    }

    /**
     * Stored as given, not summed from the counts. For example, 2 adults and 1 infant followed by
     * setTotal(2) still prints total=2.
     */
    public void setTotal(int total) {
        this.total = total;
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
