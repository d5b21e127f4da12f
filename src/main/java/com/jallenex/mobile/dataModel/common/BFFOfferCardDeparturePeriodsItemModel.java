/*
 * Carries one departure window of an offer as unparsed start and end date strings, plus the
 * inherited error fields. Instances sit in the departurePeriods list of
 * BFFOfferCardOfferItemModel.
 */
package com.jallenex.mobile.dataModel.common;

public class BFFOfferCardDeparturePeriodsItemModel extends CxBaseDataModel {
    private String departurePeriodStartDate;
    private String departurePeriodEndDate;

    public String getDeparturePeriodStartDate() {
        return departurePeriodStartDate;
    }

    public void setDeparturePeriodStartDate(String departurePeriodStartDate) {
        this.departurePeriodStartDate = departurePeriodStartDate;
    }

    public String getDeparturePeriodEndDate() {
        return departurePeriodEndDate;
    }

    public void setDeparturePeriodEndDate(String departurePeriodEndDate) {
        this.departurePeriodEndDate = departurePeriodEndDate;
    }

    @Override
    public String toString() {
        // Prints only the two dates, not the inherited errors or booking status; a null date
        // appears as null inside the quotes.
        return "BFFOfferCardDeparturePeriodsItemModel{" +
                "departurePeriodStartDate='" + departurePeriodStartDate + '\'' +
                ", departurePeriodEndDate='" + departurePeriodEndDate + '\'' +
                '}';
    }
}
