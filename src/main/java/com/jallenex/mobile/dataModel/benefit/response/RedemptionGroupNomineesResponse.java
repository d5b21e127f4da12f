/*
 * Wraps the nominee list of a redemption group response. The list of RedemptionGroupNominee
 * entries is null until set, then stored and returned as given.
 */
package com.jallenex.mobile.dataModel.benefit.response;

import com.jallenex.mobile.dataModel.benefit.RedemptionGroupNominee;

import java.io.Serializable;
import java.util.List;

public class RedemptionGroupNomineesResponse implements Serializable {
    private List<RedemptionGroupNominee> nomineeRecord;

    public List<RedemptionGroupNominee> getNomineeRecord() {
        return nomineeRecord;
    }

    public void setNomineeRecord(List<RedemptionGroupNominee> nomineeRecord) {
        this.nomineeRecord = nomineeRecord;
    }
}
