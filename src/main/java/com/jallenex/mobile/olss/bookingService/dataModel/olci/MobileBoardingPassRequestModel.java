/*
 * Holds the identifiers for a mobile boarding pass request: a customer ID, a journey ID and a list
 * of product identifiers. It has no annotations and is not Serializable, so a default Gson mapping
 * would use the field names as keys.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci;

import java.util.List;

public class MobileBoardingPassRequestModel {

    private String cprUniqueCustomerId;
    private String journeyId;
    private List<String> productIdentifierDIDs;

    public String getCprUniqueCustomerId() {
        return cprUniqueCustomerId;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public List<String> getProductIdentifierDIDs() {
        return productIdentifierDIDs;
    }

    public void setCprUniqueCustomerId(String cprUniqueCustomerId) {
        this.cprUniqueCustomerId = cprUniqueCustomerId;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public void setProductIdentifierDIDs(List<String> productIdentifierDIDs) {
        this.productIdentifierDIDs = productIdentifierDIDs;
    }
}
