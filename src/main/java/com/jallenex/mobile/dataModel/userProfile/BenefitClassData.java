/*
 * Holds one benefit entitlement as three strings (type, id and expiry date), exposed through
 * getters only.
 */
package com.jallenex.mobile.dataModel.userProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BenefitClassData implements Serializable {
    @SerializedName("benefitEntitlementType")
    @Expose
    private String entitlementType;

    private String entitlementId;

    public String getEntitilementID() {
        return entitlementId;
    }

    public String getEntitlementType() {
        return entitlementType;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    private String expiryDate;

}
