/*
 * Stores an adcCprMessage string, a growable list of message keys, and the productIdentifierDID
 * and uniqueCustomerId values as one serializable record.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A class used to store AdcMessage
 */

public class AdcMessage implements Serializable {

    private static final long serialVersionUID = 6222293090366753225L;

    private String adcCprMessage;

    /**
     * Starts as an empty list from the constructor, so getAdcMessageKeys returns a non-null list
     * unless setAdcMessageKeys was given null. The declared ArrayList type is Serializable, so
     * this field does not depend on what a caller assigns to serialize.
     */
    private ArrayList<String> adcMessageKeys;

    private String productIdentifierDID;

    private String uniqueCustomerId;

    public AdcMessage() {
        adcMessageKeys = new ArrayList<>();
    }

    public String getAdcCprMessage() {
        return adcCprMessage;
    }

    /**
     * Returns the live list, so callers can add keys directly and the change is stored in this
     * message.
     */
    public ArrayList<String> getAdcMessageKeys() {
        return adcMessageKeys;
    }

    public String getProductIdentifierDID() {
        return productIdentifierDID;
    }

    public String getUniqueCustomerId() {
        return uniqueCustomerId;
    }

    public void setAdcCprMessage(String adcCprMessage) {
        this.adcCprMessage = adcCprMessage;
    }

    public void setAdcMessageKeys(ArrayList<String> adcMessageKeys) {
        this.adcMessageKeys = adcMessageKeys;
    }

    public void setProductIdentifierDID(String productIdentifierDID) {
        this.productIdentifierDID = productIdentifierDID;
    }

    public void setUniqueCustomerId(String uniqueCustomerId) {
        this.uniqueCustomerId = uniqueCustomerId;
    }
}
