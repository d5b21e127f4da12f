/*
 * Holds carry-on and checked baggage allowances, each with a title, a list of CheckAllowanceItem
 * and a disclaimer message. Its public fields are matched by name when parsed from JSON.
 */
package com.jallenex.mobile.dataModel.payment.order;

import java.io.Serializable;
import java.util.ArrayList;

public class BaggageInfo implements Serializable {
    public String legend;
    public boolean disclaimerRequired;
    public String carryOnAllowanceTitle;
    public ArrayList<CheckAllowanceItem> carryOnAllowance;
    public String carryOnDisclaimerMsg;
    public String checkedAllowanceTitle;
    public ArrayList<CheckAllowanceItem> checkedAllowance;
    public String checkedDisclaimerMsg;
}
