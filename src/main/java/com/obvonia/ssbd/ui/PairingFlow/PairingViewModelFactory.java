/*
 * Creates PairingViewModel bound to the ZendeBexSessionManager singleton. The check passes for
 * PairingViewModel and for any supertype such as ViewModel. Any other class goes to
 * ThrowHelper.fail, and if that returns, null is returned.
 */
package com.obvonia.ssbd.ui.PairingFlow;

import app.security.ThrowHelper;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.obvonia.ssbd.ZendeBexSessionManager;

public class PairingViewModelFactory implements ViewModelProvider.Factory {

    @NonNull
    private Activity activity;

    public PairingViewModelFactory( @NonNull Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (modelClass.isAssignableFrom(PairingViewModel.class)) {
            return (T) new PairingViewModel(ZendeBexSessionManager.getInstance());
        } else {
            ThrowHelper.fail("Unknown ViewModel class");
        }

        return null;
    }
}
