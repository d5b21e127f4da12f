/*
 * An AndroidViewModel that adds nothing; its only constructor passes the Application to the
 * superclass.
 */
package com.jallenex.mobile.module.messagecenter.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class BaseMessageViewModel extends AndroidViewModel {
    public BaseMessageViewModel(Application application) {
        super(application);
    }
}
