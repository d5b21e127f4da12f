/*
 * Public fields without @SerializedName, so Gson matches them by field name.
 */
package com.jallenex.mobile.dataModel.payment.order;

import java.io.Serializable;

public class AllowancePerPaxTypeItem implements Serializable {
    public String pieceAllowances;
    public String passengerType;
    public String passengerTypeName;
}
