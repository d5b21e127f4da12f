/*
 * Holds the local and international phone lists of a payment response's contact block; the list
 * elements are untyped.
 */
package com.jallenex.mobile.dataModel.payment.response;

import java.io.Serializable;
import java.util.ArrayList;

public class ContactPhone implements Serializable {
    /**
     * Elements are typed as Object, so readers must cast each entry themselves.
     */
    public ArrayList<Object> localPhone;
    public ArrayList<Object> internationalPhone;

}
