/*
 * Splits stored accounts into two Gson-bound lists, usable and unusable, both holding
 * UsableAccount objects. The element type is the same in both, so the list an account sits in is
 * the only mark of which kind it is.
 */
package com.jallenex.mobile.dataModel.payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StoredAccounts implements Serializable {
    @SerializedName("usableAccounts")
    private List<UsableAccount> usableAccounts = new ArrayList<>();

    @SerializedName("unusableAccounts")
    private List<UsableAccount> unusableAccounts = new ArrayList<>();


    public List<UsableAccount> getUnusableAccounts() {
        return unusableAccounts;
    }

    public List<UsableAccount> getUsableAccounts() {
        return usableAccounts;
    }

    public void setUnusableAccounts(List<UsableAccount> unusableAccounts) {
        this.unusableAccounts = unusableAccounts;
    }

    public void setUsableAccounts(List<UsableAccount> usableAccounts) {
        this.usableAccounts = usableAccounts;
    }
}
