/*
 * A Serializable plain counterpart of AsiaMilesToExpireDbModel with the same two fields; miles
 * defaults to 0 and the expiry date defaults to null.
 */
package com.jallenex.mobile.dataModel.common;

import java.io.Serializable;

public class AsiaMilesToExpireModel implements Serializable{

    int asiaMiles;
    String expiryDate;

    public int getAsiaMiles() {
        return asiaMiles;
    }

    public void setAsiaMiles(int asiaMiles) {
        this.asiaMiles = asiaMiles;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

}
