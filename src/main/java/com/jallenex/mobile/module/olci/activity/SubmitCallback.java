/*
 * Receives the outcome of the passenger-info submission and hands it back to
 * OlciTravelDocumentActivity. Both paths first hide the loading dialog the activity showed.
 * Success then goes to onSubmitResponse with the stored holder and segment ids, and failure goes
 * to handleContactInfoResult with the transfer model.
 */
package com.jallenex.mobile.module.olci.activity;

import androidx.annotation.NonNull;

import app.api3.NetworkCallback;

import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

import sollebex.BookingPassengerHolder;
import sollebex.SolleBexTransferModel;

public class SubmitCallback implements NetworkCallback.ResultListener<ResponseBody> {
    /**
     * Captured when the request is sent and passed back unchanged with the outcome.
     */
    final OlciTravelDocumentActivity activity;
    final BookingPassengerHolder submissionModel;
    final List segmentIds;
    final SolleBexTransferModel transferModel;

    public SubmitCallback(OlciTravelDocumentActivity activity,
                          final BookingPassengerHolder submissionModel, final List<String> segmentIds,
                          final SolleBexTransferModel transferModel) {
        this.activity = activity;
        this.submissionModel = submissionModel;
        this.segmentIds = segmentIds;
        this.transferModel = transferModel;
    }

    /**
     * Left empty; the loading dialog is hidden in onSuccess and onError instead.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(@NonNull Response<ResponseBody> networKitResult) {
        OlciTravelDocumentActivity.getLoadingHelper(activity).hideLoadingDialog();
        OlciTravelDocumentActivity.handleSubmitFromActivity(activity, submissionModel, networKitResult, segmentIds);

    }

    @Override
    public void onError(@NonNull ApiServiceFailure failure) {
        OlciTravelDocumentActivity.getLoadingHelper(activity).hideLoadingDialog();

        OlciTravelDocumentActivity.handleContactInfoFromActivity(activity, transferModel, failure);
    }
}
