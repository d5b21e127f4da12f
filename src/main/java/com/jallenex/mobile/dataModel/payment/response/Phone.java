/*
 * A phone entry with a value for dialling and a value for display.
 */
package com.jallenex.mobile.dataModel.payment.response;

import java.io.Serializable;

public class Phone implements Serializable {

    public String dial;
    public String display;

}
