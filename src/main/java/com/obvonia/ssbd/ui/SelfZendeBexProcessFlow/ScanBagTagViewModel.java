/*
 * Turns session manager callbacks for the scan-bag-tag screen into LiveData. The constructor
 * installs an anonymous ScanBagTagEventListener in the manager's mScanBagTagEventListener field,
 * and each callback posts its argument to the matching LiveData. onCleared removes that listener
 * again, but only while the manager still holds this instance's listener.
 */
package com.obvonia.ssbd.ui.SelfZendeBexProcessFlow;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obvonia.ssbd.ZendeBexSessionManager;
import com.obvonia.ssbd.common.model.CancelAlert;

public class ScanBagTagViewModel extends ViewModel {

    private ZendeBexSessionManager selfZendeBexCore;
    private MutableLiveData<CancelAlert> displayAlertResult = new MutableLiveData<>();
    private MutableLiveData<String> getSessionStatusResultJson = new MutableLiveData<>();
    /**
     * Kept so onCleared can tell whether the manager still points at this ViewModel's listener.
     */
    private ScanBagTagEventListener mListener;

    public LiveData<CancelAlert> getDisplayAlertResult() {
        return displayAlertResult;
    }

    public LiveData<String> getSessionStatusResultJson() {
        return getSessionStatusResultJson;
    }

    public ScanBagTagViewModel(ZendeBexSessionManager selfZendeBexCore) {
        this.selfZendeBexCore = selfZendeBexCore;
        // Replaces whatever scan-bag-tag listener the manager held before, so the most recently
        // built ViewModel receives the events.
        selfZendeBexCore.mScanBagTagEventListener = mListener = new ScanBagTagEventListener() {
            @Override
            public void onDisplayAlert(CancelAlert cancelAlert) {
                // postValue may be called from any thread and delivers on the main thread; several
                // posts before delivery leave observers seeing only the last one.
                displayAlertResult.postValue(cancelAlert);
            }

            @Override
            public void onSessionStatus(String getSessionStatusJson) {
                getSessionStatusResultJson.postValue(getSessionStatusJson);

            }


        };

    }

    @Override
    protected void onCleared() {
        // The identity check keeps a listener registered later by a newer ViewModel from being
        // wiped when this older one is cleared.
        if (selfZendeBexCore.mScanBagTagEventListener == mListener) {
            selfZendeBexCore.mScanBagTagEventListener = null;
        }
        super.onCleared();
    }

}
