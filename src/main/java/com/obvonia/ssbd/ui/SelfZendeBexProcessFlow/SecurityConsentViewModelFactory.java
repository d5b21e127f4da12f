/*
 * Lets ViewModelProvider build a SecurityConsentViewModel bound to the ZendeBexSessionManager
 * singleton.
 */
package com.obvonia.ssbd.ui.SelfZendeBexProcessFlow;

import app.security.ThrowHelper;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.obvonia.ssbd.ZendeBexSessionManager;

public class SecurityConsentViewModelFactory implements ViewModelProvider.Factory {
    @NonNull
    private Activity activity;

    public SecurityConsentViewModelFactory(@NonNull Activity activity) {
        this.activity = activity;

    }

    @Override
    @NonNull
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

        // True for SecurityConsentViewModel and for any supertype of it, so a request for plain
        // ViewModel also gets this class; anything else reaches ThrowHelper.fail, followed by a
        // null return.
        if (modelClass.isAssignableFrom(SecurityConsentViewModel.class)) {
            return (T) new SecurityConsentViewModel(ZendeBexSessionManager.getInstance());
        }
        ThrowHelper.fail("Unknown ViewModel class");
        return null;
    }
}
