/*
 * Creates BagAttachedViewModel for ViewModelProvider, wired to the ZendeBexSessionManager
 * singleton. The check passes for BagAttachedViewModel and for its supertypes such as ViewModel.
 * Any other class goes to ThrowHelper.fail, and if that returns, null is returned.
 */
package com.obvonia.ssbd.ui.PairingFlow;

import app.security.ThrowHelper;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.obvonia.ssbd.ZendeBexSessionManager;

public class BagAttachedViewModelFactory implements ViewModelProvider.Factory {

    @NonNull
    private Activity activity;

    public BagAttachedViewModelFactory( @NonNull Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (modelClass.isAssignableFrom(BagAttachedViewModel.class)) {
            return (T) new BagAttachedViewModel(ZendeBexSessionManager.getInstance());
        } else {
            ThrowHelper.fail("Unknown ViewModel class");
        }

        return null;
    }
}
