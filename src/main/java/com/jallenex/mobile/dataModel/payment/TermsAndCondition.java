/*
 * Serializable pair of public title and details strings, read and written directly.
 */
package com.jallenex.mobile.dataModel.payment;

import java.io.Serializable;

public class TermsAndCondition implements Serializable {
    public String title;
    public String details;
}
