/*
 * Lets ViewModelProvider build a ScanBagTagViewModel bound to the ZendeBexSessionManager
 * singleton.
 */
package com.obvonia.ssbd.ui.SelfZendeBexProcessFlow;

import app.security.ThrowHelper;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.obvonia.ssbd.ZendeBexSessionManager;

public class ScanBagTagViewModelFactory implements ViewModelProvider.Factory {
    @NonNull
    private Activity activity;


    public ScanBagTagViewModelFactory(@NonNull Activity activity) {
        this.activity = activity;

    }

    @Override
    @NonNull
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

        // isAssignableFrom is also true when the requested class is a supertype such as ViewModel,
        // so such requests get a ScanBagTagViewModel too; any other class goes to ThrowHelper.fail
        // and then null is returned.
        if (modelClass.isAssignableFrom(ScanBagTagViewModel.class)) {
            return (T) new ScanBagTagViewModel(ZendeBexSessionManager.getInstance());
        }
        ThrowHelper.fail("Unknown ViewModel class");
        return null;
    }
}
