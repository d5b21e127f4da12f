/*
 * Shows a dialog-style screen that asks the user to turn on mobile notifications. A
 * ConfirmViewModel gets a DialogListener: its dismiss callback closes this screen and opens the
 * system Settings, and its close callback only closes it. All texts are loaded through
 * MessageHandler into the view model before it is bound.
 */
package com.jallenex.mobile.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.databinding.DataBindingUtil;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.interfaces.DialogListener;
import com.jallenex.mobile.viewModel.ConfirmViewModel;
import com.ixtafen.cxmobile.databinding.ConfirmLayoutBinding;

public class SettingShowDialogActivity extends Activity {

    ConfirmLayoutBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting_dialog);
        ConfirmViewModel mViewModel = new ConfirmViewModel(new DialogListener() {
            @Override
            public void onDismiss() {
                // Finishing before launching Settings keeps this dialog off the back stack, so
                // returning from Settings does not show it again.
                finish();
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
            }

            @Override
            public void onClose() {
                finish();
            }
        });
        mViewModel.enableMobileNotificationsTitle.set(MessageHandler.getMessage("key_general_frmsettings_enable_mobile_notifications_title"));
        mViewModel.enableMobileNotificationAndroidMsg.set(MessageHandler.getMessage("key_general_frmsettings_enable_mobile_notifications_android_msg"));
        mViewModel.close.set(MessageHandler.getMessage("general.frmSettings.close"));
        mViewModel.goToSettings.set(MessageHandler.getMessage("key_general_frm_settings_gotosettings"));
        // Bound last, so the layout sees every text already set on its first binding.
        mBinding.setViewModel(mViewModel);
    }
}
