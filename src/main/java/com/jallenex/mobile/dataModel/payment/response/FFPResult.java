/*
 * Carries the result of saving frequent-flyer data after payment, including error texts, a
 * thank-you message and a destination image.
 */
package com.jallenex.mobile.dataModel.payment.response;

import java.io.Serializable;

public class FFPResult implements Serializable {
    public String ffpNotification;
    /**
     * Set independently of firstPaxffpSaved; the class does nothing to keep the two flags
     * consistent.
     */
    public boolean isFfpSaved;
    public boolean firstPaxffpSaved;
    public String ffpErrorTitle;
    public String ffpErrorMessage;
    public String thankYouMessage;
    public String destinationCityImage;
}
