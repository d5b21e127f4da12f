/*
 * Bridges the shared ZendeBexSessionManager's bag callbacks to LiveData for a screen. The
 * constructor installs an anonymous BagManipulationViewListener as the manager's
 * mBagAddSecondEventListener, and each callback hands its argument to one stream with postValue,
 * so callbacks may arrive on any thread while observers get values on the main thread. The getters
 * expose the streams as read-only LiveData, and onCleared detaches the listener only when the
 * manager still holds this instance's, leaving a newer ViewModel's listener in place.
 */
package com.obvonia.ssbd.ui.BagManipulationFlow;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obvonia.ssbd.ZendeBexSessionManager;
import com.obvonia.ssbd.common.model.CancelAlert;

public class BagManipulationViewModel2 extends ViewModel {

    /**
     * Each stream keeps its latest value, so an observer that subscribes after a callback still
     * receives that result once.
     */
    private MutableLiveData<String> getFlightInfoFinishRespJson= new MutableLiveData<>();
    private MutableLiveData<CancelAlert> displayAlertResult= new MutableLiveData<>();
    private MutableLiveData<String> getBagTagResultJson= new MutableLiveData<>();
    private MutableLiveData<String> getDisplayTubMessageResultJson = new MutableLiveData<>();
    private MutableLiveData<String> getConfirmAttachTagResultJson = new MutableLiveData<>();

    private ZendeBexSessionManager selfZendeBexCore;
    private BagManipulationViewListener bagAddSecondEventListener;

    public BagManipulationViewModel2(ZendeBexSessionManager selfZendeBexCore) {
        this.selfZendeBexCore = selfZendeBexCore;
        // The listener holds this ViewModel, so the singleton session manager keeps it reachable
        // until onCleared removes it or another listener replaces it.
        this.bagAddSecondEventListener = new BagManipulationViewListener()
        {
            @Override
            public void onDisplayAlert(CancelAlert cancelAlert) {
                // Alerts and the JSON results are posted alike; observers see one alert per call.
                displayAlertResult.postValue(cancelAlert);
            }

            @Override
            public void onBagVerifyFinished(String s) {
                // Streams are not paired by name: the bag-verify callback feeds the flight-info
                // stream, and the flight-info callback below feeds the tub-message stream.
                getFlightInfoFinishRespJson.postValue(s);
            }

            @Override
            public void onBagMoveFinished(String s) {
                getBagTagResultJson.postValue(s);
            }

            @Override
            public void onBagDispatchFinished(String s) {
                getConfirmAttachTagResultJson.postValue(s);
            }

            @Override
            public void onFlightInfoFinished(String s) {
                getDisplayTubMessageResultJson.postValue(s);
            }


        };
        // The manager holds a single listener reference, so this assignment replaces any listener
        // set before it.
        this.selfZendeBexCore.mBagAddSecondEventListener = this.bagAddSecondEventListener;
    }

    public LiveData<CancelAlert> getDisplayAlertResult()
    {
        return displayAlertResult ;
    }


    public LiveData<String> getBagTagResultJson()
    {
        return getBagTagResultJson ;
    }

    public LiveData<String> getConfirmAttachTagResultJson()
    {
        return getConfirmAttachTagResultJson ;
    }


    public LiveData<String> getDisplayTubMessageResultJson()
    {
        return getDisplayTubMessageResultJson ;
    }

    public LiveData<String> getFlightInfoFinishRespJson()
    {
        return getFlightInfoFinishRespJson ;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (selfZendeBexCore.mBagAddSecondEventListener == bagAddSecondEventListener) {
            selfZendeBexCore.mBagAddSecondEventListener = null;
        }
    }
}
