package com.jallenex.mobile.module.messagecenter.dataModel;

import com.jallenex.mobile.travelCore.dataModel.PendingStatusModel;

import java.util.List;

/**
 * Server reply to a status upload; only the success entries are applied locally and dropped from
 * the pending list.
 */
public class StatusResponseBody {
    private List<PendingStatusModel> success;
    private List<PendingStatusModel> fail;

    public List<PendingStatusModel> getFail() {
        return fail;
    }

    public List<PendingStatusModel> getSuccess() {
        return success;
    }
}
