/*
 * Lets ViewModelProvider build a SelfZendeBexProcessViewModel bound to the ZendeBexSessionManager
 * singleton.
 */
package com.obvonia.ssbd.ui.SelfZendeBexProcessFlow;

import app.security.ThrowHelper;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.obvonia.ssbd.ZendeBexSessionManager;

public class SelfZendeBexProcessViewModelFactory implements ViewModelProvider.Factory {
    @NonNull
    private Activity activity;


    public SelfZendeBexProcessViewModelFactory(@NonNull Activity activity) {
        this.activity = activity;

    }

    @Override
    @NonNull
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

        // Builds SelfZendeBexProcessViewModel bound to the shared session manager; the activity
        // passed to the factory is unused.
        if (modelClass.isAssignableFrom(SelfZendeBexProcessViewModel.class)) {
            // Also taken when the requested class is a supertype of SelfZendeBexProcessViewModel,
            // because isAssignableFrom is checked from the requested class's side. Any other class
            // reaches ThrowHelper.fail, after which null is returned.
            return (T) new SelfZendeBexProcessViewModel(ZendeBexSessionManager.getInstance());
        }
        ThrowHelper.fail("Unknown ViewModel class");
        return null;
    }
}
