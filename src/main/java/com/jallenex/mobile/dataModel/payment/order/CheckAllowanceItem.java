/*
 * One baggage allowance entry for an origin, destination and carrier, broken down per passenger
 * type into AllowancePerPaxTypeItem objects.
 */
package com.jallenex.mobile.dataModel.payment.order;

import java.io.Serializable;
import java.util.ArrayList;

public class CheckAllowanceItem implements Serializable {
    public String origin;
    public String destination;
    public String carrier;
    public String title;
    public ArrayList<AllowancePerPaxTypeItem> allowancePerPaxType;

}
