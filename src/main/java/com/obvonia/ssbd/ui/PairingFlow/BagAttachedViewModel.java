/*
 * Turns session-manager callbacks into LiveData for the bag-attached screen. The constructor
 * installs one listener on the shared ZendeBexSessionManager. Each callback posts its payload into
 * the matching MutableLiveData, and the screen reads the values through the read-only getters.
 * onCleared detaches the listener, so the manager's field stops referring to this model's
 * listener.
 */
package com.obvonia.ssbd.ui.PairingFlow;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obvonia.ssbd.ZendeBexSessionManager;
import com.obvonia.ssbd.common.model.CancelAlert;

public class BagAttachedViewModel extends ViewModel {

    private MutableLiveData<String> geFlightInfoFinishRespJson = new MutableLiveData<>();
    private MutableLiveData<CancelAlert> displayAlertResult = new MutableLiveData();
    private MutableLiveData<String> verifyPassportRespJson = new MutableLiveData<>();
    private MutableLiveData<String> scanTagsRespJson = new MutableLiveData<>();
    private MutableLiveData<String> getBagTagResultJson = new MutableLiveData<>();

    private ZendeBexSessionManager selfZendeBexCore;
    private BagAttachedEventListener bagAttachedEventListener;


    public BagAttachedViewModel(ZendeBexSessionManager selfZendeBexCore) {
        this.selfZendeBexCore = selfZendeBexCore;
        // The listener is also kept in a field so that onCleared can check by identity whether the
        // manager still holds it. postValue can be called from any thread and delivers on the main
        // thread. Several posts made before delivery can merge, so observers may see only the last
        // value.
        this.selfZendeBexCore.mBagAttachedEventListener = bagAttachedEventListener = new BagAttachedEventListener() {
            @Override
            public void onFlightInfoFinish(String s) {
                geFlightInfoFinishRespJson.postValue(s);
            }

            @Override
            public void onVerifyPassportResponse(String s) {
                verifyPassportRespJson.postValue(s);
            }

            @Override
            public void onScanTagsResponse(String s) {
                scanTagsRespJson.postValue(s);
            }

            @Override
            public void onBagTagResult(String s) {
                getBagTagResultJson.postValue(s);
            }

            @Override
            public void onAlert(CancelAlert cancelAlert) {
                displayAlertResult.postValue(cancelAlert);
            }
        };
    }

    public LiveData<CancelAlert> getDisplayAlertResult() { return displayAlertResult; }

    public LiveData<String> getBagTagResultJson() { return  getBagTagResultJson; }
    public LiveData<String> getGeFlightInfoFinishRespJson() { return geFlightInfoFinishRespJson; }

    public LiveData<String> getScanTagsRespJson() { return scanTagsRespJson; }
    public LiveData<String> getVerifyPassportRespJson() { return verifyPassportRespJson; }

    @Override
    protected void onCleared() {
        super.onCleared();
        // If a newer model has since replaced the manager's listener, that one stays attached.
        // Only a listener that still belongs to this model is cleared.
        if (selfZendeBexCore.mBagAttachedEventListener == bagAttachedEventListener) {
            selfZendeBexCore.mBagAttachedEventListener = null;
        }
    }


}
