/*
 * Gives ViewModelProvider a ClaimTagViewModel wired to the session manager singleton whenever that
 * class, or a supertype of it, is requested.
 */
package com.obvonia.ssbd.ui.PostSelfZendeBexProcessFlow;

import app.security.ThrowHelper;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

import com.obvonia.ssbd.ZendeBexSessionManager;

public class ClaimTagViewModelFactory implements ViewModelProvider.Factory {
    @NonNull private Activity activity;

    public ClaimTagViewModelFactory(@NonNull Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (modelClass.isAssignableFrom(ClaimTagViewModel.class)) {
            return (T) new ClaimTagViewModel(ZendeBexSessionManager.getInstance());
        }
        // Any other class is passed to ThrowHelper.fail, and if that call returns, create returns
        // null.
        ThrowHelper.fail("Unknown ViewModel class");
        return null;
    }
}
