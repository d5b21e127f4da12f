/*
 * Carries one AccountDetailModel as an event payload; the constructor stores the given reference
 * as is, in a public mutable field.
 */
package com.jallenex.mobile.dataModel.broadcastEvent;

import com.jallenex.mobile.dataModel.common.AccountDetailModel;

public class UpdateTrayNavTierEvent {

    public AccountDetailModel accountDetailModel;

    public UpdateTrayNavTierEvent(AccountDetailModel accountDetailModel) {
        this.accountDetailModel = accountDetailModel;
    }
}
