package com.jallenex.mobile.module.messagecenter.dataModel;

import com.jallenex.mobile.travelCore.dataModel.PendingStatusModel;

import java.util.List;

/**
 * Request body listing the status changes made locally that the server has not yet accepted.
 */
public class PendingStatusRequestBody {
    private List<PendingStatusModel> status;

    public PendingStatusRequestBody(List<PendingStatusModel> status) {
        this.status = status;
    }

    public List<PendingStatusModel> getPendingStatus() {
        return status;
    }
}
