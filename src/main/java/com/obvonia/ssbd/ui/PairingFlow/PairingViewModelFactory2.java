/*
 * Supplies PairingViewModel2 to a ViewModelProvider and always binds it to the session manager
 * returned by ZendeBexSessionManager.getInstance(). Requests for any class it cannot produce are
 * passed to ThrowHelper.fail.
 */
package com.obvonia.ssbd.ui.PairingFlow;

import app.security.ThrowHelper;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.obvonia.ssbd.ZendeBexSessionManager;

/**
 * Builds PairingViewModel2 instances bound to the process-wide ZendeBexSessionManager singleton.
 */
public class PairingViewModelFactory2 implements ViewModelProvider.Factory {
    @NonNull
    private Activity activity;

    public PairingViewModelFactory2(@NonNull Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The isAssignableFrom test accepts PairingViewModel2 and any of its supertypes, such as
        // ViewModel itself.
        if (modelClass.isAssignableFrom(PairingViewModel2.class)) {
            @SuppressWarnings("unchecked")
            T vm = (T) (new PairingViewModel2(ZendeBexSessionManager.getInstance()));
            return vm;
        }
        ThrowHelper.fail("Unknown ViewModel class");
        // This null is returned only if ThrowHelper.fail returns normally.
        return null;
    }
}
