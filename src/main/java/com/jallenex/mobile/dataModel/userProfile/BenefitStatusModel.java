/*
 * Tracks the loading progress of a benefit summary request, together with its result and two
 * error-handling flags. Changing the loading state posts this whole object on the default
 * EventBus. Subscribers therefore read every other field from the posted instance as it stands at
 * that moment.
 */
package com.jallenex.mobile.dataModel.userProfile;

import com.jallenex.mobile.utils.EventTypes;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

public class BenefitStatusModel implements Serializable {

    /**
     * Starts at NONE, so a fresh model shows no load in progress until setLoadingState is called.
     */
    private EventTypes.LoadingState2 loadingState = EventTypes.LoadingState2.NONE;

    public EventTypes.LoadingState2 getLoadingState() {
        return this.loadingState;
    }

    public void setLoadingState(EventTypes.LoadingState2 loadingState) {
        // The post comes after the assignment so subscribers see the new state. Call setDataModel,
        // setHandleError and setRetry before this, because those setters post nothing.
        this.loadingState = loadingState;
        EventBus.getDefault().post(this);
    }

    private BenefitSummaryResponseDataModel dataModel;

    public BenefitSummaryResponseDataModel getDataModel() {
        return dataModel;
    }

    public void setDataModel(BenefitSummaryResponseDataModel dataModel) {
        this.dataModel = dataModel;
    }

    private boolean handleError;
    private boolean isRetry;

    public boolean isHandleError() {
        return handleError;
    }

    public void setHandleError(boolean handleError) {
        this.handleError = handleError;
    }

    public boolean isRetry() {
        return isRetry;
    }

    public void setRetry(boolean retry) {
        isRetry = retry;
    }

}
