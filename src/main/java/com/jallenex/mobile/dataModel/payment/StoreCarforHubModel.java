/*
 * Splits accounts into usable and unusable lists, both typed as UsableAccount and both null until
 * set; nothing here moves an account between the lists or stops one from appearing in both.
 */
package com.jallenex.mobile.dataModel.payment;

import java.io.Serializable;
import java.util.List;

public class StoreCarforHubModel implements Serializable {
    private List<UsableAccount> usableAccounts;
    private List<UsableAccount> unusableAccounts;

    public List<UsableAccount> getUsableAccounts() {
        return usableAccounts;
    }

    public void setUsableAccounts(List<UsableAccount> usableAccounts) {
        this.usableAccounts = usableAccounts;
    }

    public List<UsableAccount> getUnusableAccounts() {
        return unusableAccounts;
    }

    public void setUnusableAccounts(List<UsableAccount> unusableAccounts) {
        this.unusableAccounts = unusableAccounts;
    }


}
