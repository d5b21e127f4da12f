/*
 * Gives ViewModelProvider a BagManipulationViewModel2 bound to
 * ZendeBexSessionManager.getInstance() and refuses any other class.
 */
package com.obvonia.ssbd.ui.BagManipulationFlow;

import app.security.ThrowHelper;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.obvonia.ssbd.ZendeBexSessionManager;

/**
 * Builds BagManipulationViewModel2 around the process-wide ZendeBexSessionManager; the activity
 * field is stored but not used by create().
 */
public class BagManipulationViewModelFactory2 implements ViewModelProvider.Factory {
    @NonNull
    private Activity activity;

    public BagManipulationViewModelFactory2(@NonNull Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom also accepts a supertype such as ViewModel itself, which then receives
        // a BagManipulationViewModel2.
        if (modelClass.isAssignableFrom(BagManipulationViewModel2.class)) {
            return (T) new BagManipulationViewModel2(ZendeBexSessionManager.getInstance());
        }
        ThrowHelper.fail("Unknown ViewModel class");
        // This null is reached only if ThrowHelper.fail returns normally.
        return null;
    }
}
