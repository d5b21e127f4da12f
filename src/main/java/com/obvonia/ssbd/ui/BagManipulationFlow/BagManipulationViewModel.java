/*
 * Bridges session-core callbacks to LiveData. The constructor installs a
 * BagManipulationEventListener on the shared session core, and each of its methods posts its
 * argument into a MutableLiveData that BagManipulationActivity observes through the getters.
 * postValue lets callbacks come from any thread; LiveData delivers on the main thread and keeps
 * only the latest value if several arrive first. onCleared removes the listener only while it is
 * still this instance's, so a newer ViewModel that replaced it stays registered.
 */
package com.obvonia.ssbd.ui.BagManipulationFlow;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obvonia.ssbd.ZendeBexSessionManager;
import com.obvonia.ssbd.common.model.CancelAlert;

public class BagManipulationViewModel extends ViewModel {

    private ZendeBexSessionManager selfZendeBexCore;
    private BagManipulationEventListener bagManipulationEventListener;

    public BagManipulationViewModel(ZendeBexSessionManager sessionCore) {
        selfZendeBexCore = sessionCore;
        // One listener object is assigned both to the core and to the local field, which onCleared
        // compares by reference.
        selfZendeBexCore.mBagManipulationEventListener = bagManipulationEventListener = new BagManipulationEventListener() {
            @Override
            public void onDisplayAlert(CancelAlert alert) {
                displayAlertResult.postValue(alert);
            }

            @Override
            public void onBagDispatchFinished(String resp) {
                bagDispatchFinishRespJson.postValue(resp);
            }


            @Override
            public void onBagMoveFinished(String respJson) {
                bagMoveFinishRespJson.postValue(respJson);
            }

            @Override
            public void onFlightInfoFinished(String resp) {
                geFlightInfoFinishRespJson.postValue(resp);
            }
        };
    }


    /**
     * Field initializers run before the constructor body in Java, so these exist before the
     * listener is installed.
     */
    private MutableLiveData<String> bagMoveFinishRespJson = new MutableLiveData<>();
    private MutableLiveData<String> bagVerifyFinishRespJson = new MutableLiveData<>();
    private MutableLiveData<String> bagDispatchFinishRespJson = new MutableLiveData<>();
    private MutableLiveData<String> geFlightInfoFinishRespJson = new MutableLiveData<>();
    private MutableLiveData<CancelAlert> displayAlertResult = new MutableLiveData<>();

    public LiveData<CancelAlert> getDisplayAlertResult() {
        return displayAlertResult;
    }
    public LiveData<String> getBagMoveFinishRespJson() {
        return bagMoveFinishRespJson;
    }
    public LiveData<String> getFlightInfoFinishResult() { return geFlightInfoFinishRespJson; }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (selfZendeBexCore.mBagManipulationEventListener == bagManipulationEventListener) {
            selfZendeBexCore.mBagManipulationEventListener = null;
        }
    }
}
