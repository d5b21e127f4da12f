/*
 * Top level of a flight quote result: a list of flight options with search metadata, a
 * tax-included flag, a new-price model and a cookie string. It only stores and returns values
 * through accessor pairs, plus a toString that prints every field.
 */
package com.jallenex.mobile.dataModel.bookingPanel;

import java.io.Serializable;
import java.util.List;

public class FlightQuoteModel implements Serializable {

    private String cookie;
    private String searchResultType;
    private String dateResult;
    private boolean isTaxIncluded;
    private boolean isFlightDepartToday;
    /**
     * Stored as given; nothing here ties it to the size of flights.
     */
    private int totalCount;
    /**
     * Each entry is one option, and its segments hold the detail text.
     */
    private List<FlightQuoteFlightsModel> flights;
    private FlightQuoteNewPriceModel newPrice;

    public String getCookie() {
        return cookie;
    }

    public String getDateResult() {
        return dateResult;
    }

    public List<FlightQuoteFlightsModel> getFlights() {
        return flights;
    }

    public FlightQuoteNewPriceModel getNewPrice() {
        return newPrice;
    }

    public String getSearchResultType() {
        return searchResultType;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public boolean isFlightDepartToday() {
        return isFlightDepartToday;
    }

    public boolean isTaxIncluded() {
        return isTaxIncluded;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public void setDateResult(String dateResult) {
        this.dateResult = dateResult;
    }

    public void setFlightDepartToday(boolean flightDepartToday) {
        isFlightDepartToday = flightDepartToday;
    }

    public void setFlights(List<FlightQuoteFlightsModel> flights) {
        this.flights = flights;
    }

    public void setNewPrice(FlightQuoteNewPriceModel newPrice) {
        this.newPrice = newPrice;
    }

    public void setSearchResultType(String searchResultType) {
        this.searchResultType = searchResultType;
    }

    public void setTaxIncluded(boolean taxIncluded) {
        isTaxIncluded = taxIncluded;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Prints each field in declaration order. flights and newPrice appear through their own
     * toString, and FlightQuoteFlightsModel does not override it, so each entry prints in its
     * default object form.
     */
    @Override
    public String toString() {
        return "FlightQuoteModel{" +
                "cookie='" + cookie + '\'' +
                ", searchResultType='" + searchResultType + '\'' +
                ", dateResult='" + dateResult + '\'' +
                ", isTaxIncluded=" + isTaxIncluded +
                ", isFlightDepartToday=" + isFlightDepartToday +
                ", totalCount=" + totalCount +
                ", flights=" + flights +
                ", newPrice=" + newPrice +
                '}';
    }
}
