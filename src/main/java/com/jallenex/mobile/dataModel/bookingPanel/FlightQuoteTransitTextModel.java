package com.jallenex.mobile.dataModel.bookingPanel;

import java.io.Serializable;

/**
 * The transit text of one connection in a flight quote (FlightQuoteTransitInfoModel): the layover
 * length and the transit airport, as FlightDetailAdapter reads them.
 */
public class FlightQuoteTransitTextModel implements Serializable {

    private TransitDuration duration;
    private String airport;

    public TransitDuration getDuration() {
        return duration;
    }

    public void setDuration(TransitDuration duration) {
        this.duration = duration;
    }

    public String getAirport() {
        return airport;
    }

    public void setAirport(String airport) {
        this.airport = airport;
    }

    /** Layover length in hours and minutes. */
    public static class TransitDuration implements Serializable {

        private int hour;
        private int min;

        public int getHour() {
            return hour;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public int getMin() {
            return min;
        }

        public void setMin(int min) {
            this.min = min;
        }
    }
}
