/*
 * FlightDateListObject pairs one date in three string forms: a tab label, a value sent in an API
 * call, and a raw value.
 */
package com.jallenex.mobile.dataModel.flightstatus;

public class FlightDateListObject {

    private String dateInTabLayout;
    private String dateInApiCall;
    private String dateValue;

    public String getDateInApiCall() {
        return dateInApiCall;
    }

    public String getDateInTabLayout() {
        return dateInTabLayout;
    }

    public String getDateValue() {
        return dateValue;
    }

    public void setDateInApiCall(String dateInApiCall) {
        this.dateInApiCall = dateInApiCall;
    }

    public void setDateInTabLayout(String dateInTabLayout) {
        this.dateInTabLayout = dateInTabLayout;
    }

    public void setDateValue(String dateValue) {
        this.dateValue = dateValue;
    }

    /**
     * Returns only the tab label, or null if it is unset, so anything that renders this object
     * through toString shows that label rather than the API or raw value.
     */
    @Override
    public String toString() {
        return dateInTabLayout;
    }

}
