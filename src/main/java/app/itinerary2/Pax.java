/*
 * Serializable holder for passenger counts per age group, a total, a combination string and
 * child_age, with only a no-argument constructor and toString.
 */
package app.itinerary2;

import java.io.Serializable;

public class Pax implements Serializable {
    private int adult;
    private int youngAdult;
    private int child;
    private int infant;
    private int total;
    private String combination;
    private String child_age;

    public Pax() {
    }

    @Override
    public String toString() {
        // total is printed as stored. It is not computed from the other counts.
        return "Pax{" +
                "adult=" + adult +
                ", youngAdult=" + youngAdult +
                ", child=" + child +
                ", infant=" + infant +
                ", total=" + total +
                ", combination='" + combination + '\'' +
                ", child_age=" + child_age +
                '}';
    }
}
