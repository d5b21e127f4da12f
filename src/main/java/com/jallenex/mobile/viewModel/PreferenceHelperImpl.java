/*
 * Implements ToggleListener by writing the given value as the app's first-installation flag into
 * shared preferences for the stored context.
 */
package com.jallenex.mobile.viewModel;

import android.content.Context;

import com.jallenex.mobile.interfaces.ToggleListener;
import com.jallenex.mobile.utils.SharedPreferenceHelper;

public class PreferenceHelperImpl implements ToggleListener {

    private Context mContext;

    public PreferenceHelperImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void onToggle(boolean isFirstInstall) {
        SharedPreferenceHelper.setFirstInstallation(mContext, isFirstInstall);
    }
}
