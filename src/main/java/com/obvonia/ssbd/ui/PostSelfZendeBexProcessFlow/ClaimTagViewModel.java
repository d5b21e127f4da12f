/*
 * Carries claim-tag alerts from the shared session manager to the UI. The constructor installs a
 * listener on the manager, and each callback posts its alert into LiveData that the screen
 * observes through getDisplayAlertResult.
 */
package com.obvonia.ssbd.ui.PostSelfZendeBexProcessFlow;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.obvonia.ssbd.ZendeBexSessionManager;
import com.obvonia.ssbd.common.model.CancelAlert;

public class ClaimTagViewModel extends ViewModel {
    private MutableLiveData<CancelAlert> displayAlertResult = new MutableLiveData<>();
    private ZendeBexSessionManager selfZendeBexCore;
    private ShowClaimTagListener claimTagListener;

    public ClaimTagViewModel(ZendeBexSessionManager selfZendeBexCore) {
        this.selfZendeBexCore = selfZendeBexCore;
        claimTagListener = new ShowClaimTagListener() {
            @Override
            public void onShowClaimTag(CancelAlert alert) {
                // postValue lets the manager call back from any thread, and observers receive the
                // value on the main thread.
                ClaimTagViewModel.this.displayAlertResult.postValue(alert);
            }
        };
        selfZendeBexCore.mShowClaimTagEventListener = claimTagListener;
    }

    @Override
    protected void onCleared() {
        // The hook is cleared only if it still points at this instance's listener, so a newer view
        // model's registration survives.
        if (selfZendeBexCore.mShowClaimTagEventListener == claimTagListener) {
            selfZendeBexCore.mShowClaimTagEventListener = null;
        }
        super.onCleared();
    }

    public LiveData<CancelAlert> getDisplayAlertResult() {
        return displayAlertResult;
    }
}
