/*
 * Serializable holder for four date-time values with no accessors; toString prints them all.
 */
package travel.model;

import java.io.Serializable;

public class DateTimeInfo implements Serializable {

    private String datetime;
    private String date;
    private String date_L;
    private long datetime_unix;


    @Override
    public String toString() {
        // The printed label is InBoundOutBound, not the class name, so log output shows that text.
        return "InBoundOutBound{" +
                "datetime='" + datetime + '\'' +
                ", date='" + date + '\'' +
                ", date_L='" + date_L + '\'' +
                ", datetime_unix=" + datetime_unix +
                '}';
    }
}
