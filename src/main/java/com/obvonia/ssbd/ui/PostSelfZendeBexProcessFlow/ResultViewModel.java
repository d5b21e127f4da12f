/*
 * Relays result events from the shared session manager into three LiveData streams: flight-info
 * response JSON, new-bag response JSON and cancel alerts. The constructor registers one listener
 * on the manager, and onCleared removes it again unless another listener has since replaced it.
 */
package com.obvonia.ssbd.ui.PostSelfZendeBexProcessFlow;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.obvonia.ssbd.ZendeBexSessionManager;
import com.obvonia.ssbd.common.model.CancelAlert;

public class ResultViewModel extends ViewModel {
    private MutableLiveData<String> geFlightInfoFinishRespJson = new MutableLiveData<String>();
    private MutableLiveData<String> newBagFinishRespJson = new MutableLiveData<>();
    private MutableLiveData<CancelAlert> displayAlertResult = new MutableLiveData<>();
    private ZendeBexSessionManager selfZendeBexCore;
    private ResultEventListener resultEventListener;

    public ResultViewModel(ZendeBexSessionManager selfZendeBexCore) {
        this.selfZendeBexCore = selfZendeBexCore;
        // The chained assignment stores the same listener in the field and on the manager; the
        // field is the identity that onCleared compares against.
        selfZendeBexCore.mShowResultEventListener = resultEventListener = new ResultEventListener() {
            @Override
            public void onNewBagFinished(String flightInfoRespJson) {
                // Each callback uses postValue, so the manager may call from a background thread
                // while observers still update on the main thread.
                ResultViewModel.this.newBagFinishRespJson.postValue(flightInfoRespJson);
            }

            @Override
            public void onGeFlightInfoFinished(String flightInfoRespJson) {
                ResultViewModel.this.geFlightInfoFinishRespJson.postValue(flightInfoRespJson);
            }

            @Override
            public void onAlert(CancelAlert alert) {
                ResultViewModel.this.displayAlertResult.postValue(alert);
            }
        };
    }

    public LiveData<CancelAlert> getDisplayAlertResult() {
        return displayAlertResult;
    }

    public LiveData<String> getGeFlightInfoFinishRespJson() {
        return geFlightInfoFinishRespJson;
    }
    public LiveData<String> getNewBagFinishRespJson() {
        return newBagFinishRespJson;
    }

    @Override
    protected void onCleared() {
        if (selfZendeBexCore.mShowResultEventListener == resultEventListener) {
            selfZendeBexCore.mShowResultEventListener = null;
        }
        super.onCleared();
    }
}
