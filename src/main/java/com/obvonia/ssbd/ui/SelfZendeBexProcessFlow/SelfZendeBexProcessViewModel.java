/*
 * Converts SelfZendeBexProcessEventListener callbacks from the session manager into LiveData for
 * SelfZendeBexProcessActivity. The constructor stores an anonymous listener in the manager's
 * mSelfZendeBexProcessEventListener field, and each callback posts to its matching LiveData.
 * postValue lets the manager call from any thread, while observers run on the main thread.
 */
package com.obvonia.ssbd.ui.SelfZendeBexProcessFlow;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obvonia.ssbd.ZendeBexSessionManager;
import com.obvonia.ssbd.common.model.CancelAlert;

/**
 * Relays session manager events for SelfZendeBexProcessActivity; the activity only acts on Boolean
 * events whose value is true.
 */
public class SelfZendeBexProcessViewModel extends ViewModel {

    /**
     * The manager whose listener field this ViewModel fills in its constructor.
     */
    private ZendeBexSessionManager selfZendeBexCore;
    /**
     * The three Boolean streams act as signals; the activity reacts to true, and the data it needs
     * is read back from the manager.
     */
    private MutableLiveData<Boolean> weightChanged = new MutableLiveData<Boolean>();
    private MutableLiveData<Boolean> flightAndPaxUpdated = new MutableLiveData<Boolean>();
    private MutableLiveData<Boolean> beltStatusChanged = new MutableLiveData<Boolean>();
    private MutableLiveData<CancelAlert> displayAlertResult = new MutableLiveData<>();

    /**
     * Carries the raw session status JSON; its arrival is what moves the activity on.
     */
    private MutableLiveData<String> getSessionStatusResultJson = new MutableLiveData<>();


    public LiveData<CancelAlert> getDisplayAlertResult() {
        return displayAlertResult;
    }

    public LiveData<String> getSessionStatusResultJson() {
        return getSessionStatusResultJson;
    }


    public LiveData<Boolean> getWeightChanged() {
        return weightChanged;
    }

    public LiveData<Boolean> getFlightAndPaxUpdated() {
        return flightAndPaxUpdated;
    }

    public LiveData<Boolean> getBeltStatusChanged() {
        return beltStatusChanged;
    }


    public SelfZendeBexProcessViewModel(ZendeBexSessionManager selfZendeBexCore) {
        this.selfZendeBexCore = selfZendeBexCore;
        // Overwrites any process listener previously held by the manager, so only the newest
        // ViewModel receives these events.
        selfZendeBexCore.mSelfZendeBexProcessEventListener = new SelfZendeBexProcessEventListener() {
            @Override
            public void onDisplayAlert(CancelAlert cancelAlert) {
                // postValue coalesces: if two alerts arrive before the main thread runs, observers
                // see only the second.
                displayAlertResult.postValue(cancelAlert);
            }

            @Override
            public void onSessionStatus(String getSessionStatusJson) {
                getSessionStatusResultJson.postValue(getSessionStatusJson);

            }

            @Override
            public void onWeightChanged(Boolean value) {
                weightChanged.postValue(value);
            }

            @Override
            public void onFlightAndPaxUpdated(Boolean value) {
                flightAndPaxUpdated.postValue(value);
            }

            @Override
            public void onBeltStatusChanged(Boolean value) {
                beltStatusChanged.postValue(true);
            }


        };

    }
}
