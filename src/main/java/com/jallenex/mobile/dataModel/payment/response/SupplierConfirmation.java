/*
 * Supplier's booking confirmation: a message, highlight lines, an optional frequent-flyer result,
 * a thank-you text and a destination image.
 */
package com.jallenex.mobile.dataModel.payment.response;

import java.io.Serializable;
import java.util.ArrayList;

public class SupplierConfirmation implements Serializable {
    /**
     * May be null; PaymentResponse.isFirstPaxffpSaved treats null as "not saved".
     */
    public FFPResult ffpResult;
    public String supplierMessage;
    public ArrayList<String> highlightMessages;
    public String thankYouMessage;
    public String destinationCityImage;
}
