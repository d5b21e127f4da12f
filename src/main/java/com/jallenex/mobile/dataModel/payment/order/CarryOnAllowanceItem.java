/*
 * Public-field Serializable record of carrier, origin, destination and title strings plus a list
 * of AllowancePerPaxTypeItem entries.
 */
package com.jallenex.mobile.dataModel.payment.order;

import java.io.Serializable;
import java.util.ArrayList;

public class CarryOnAllowanceItem implements Serializable {

    public String carrier;
    public String origin;
    public String destination;
    public String title;
    public ArrayList<AllowancePerPaxTypeItem> allowancePerPaxType;


}
