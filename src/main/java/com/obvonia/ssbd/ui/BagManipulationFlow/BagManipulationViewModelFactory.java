/*
 * Builds BagManipulationViewModel for ViewModelProvider, handing it the ZendeBexSessionManager
 * instance; any other requested class goes to ThrowHelper.fail.
 */
package com.obvonia.ssbd.ui.BagManipulationFlow;

import app.security.ThrowHelper;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.obvonia.ssbd.ZendeBexSessionManager;

public class BagManipulationViewModelFactory implements ViewModelProvider.Factory {

    @NonNull
    private Activity activity;

    public BagManipulationViewModelFactory(@NonNull final Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
        // isAssignableFrom also accepts supertypes, so a request for ViewModel itself yields a
        // BagManipulationViewModel.
        if (modelClass.isAssignableFrom(BagManipulationViewModel.class)) {
            return (T) (new BagManipulationViewModel(ZendeBexSessionManager.getInstance()));
        }
        ThrowHelper.fail("Unknown ViewModel class");
        return null;
    }

}
