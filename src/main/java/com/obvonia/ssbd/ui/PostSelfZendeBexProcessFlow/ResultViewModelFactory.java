/*
 * Creates a ResultViewModel bound to the session manager singleton whenever ViewModelProvider asks
 * for that class or a supertype of it.
 */
package com.obvonia.ssbd.ui.PostSelfZendeBexProcessFlow;

import app.security.ThrowHelper;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

import com.obvonia.ssbd.ZendeBexSessionManager;

public class ResultViewModelFactory implements ViewModelProvider.Factory {
    @NonNull private Activity activity;

    public ResultViewModelFactory(@NonNull Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (modelClass.isAssignableFrom(ResultViewModel.class)) {
            return (T) new ResultViewModel(ZendeBexSessionManager.getInstance());
        }
        // Other classes are passed to ThrowHelper.fail, and null is returned if that call returns.
        ThrowHelper.fail("Unknown ViewModel class");
        return null;
    }
}
