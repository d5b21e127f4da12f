/*
 * Hosts the settings screen and wires a data-bound view model to a header, a Realm instance and a
 * local broadcast receiver. onCreate opens Realm, gets a dialog builder, binds the layout and
 * creates the view model with a listener that sends enable and disable actions back to the
 * activity. The view model decides when the metadata receiver is registered or removed through
 * ReceiverRegistrationListener, and each matching broadcast is handed back to it. The system back
 * key is ignored, so the header close button is the way out.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import cn.ixtafen.cxmobile.R;

import com.app.ui.databinding.ActivitySettingBinding;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.helper.AlertDialogBuilder;
import com.jallenex.mobile.listener.ReceiverRegistrationListener;
import com.jallenex.mobile.utils.AppUtils;
import com.jallenex.mobile.viewmodel.ActivityPresenter;
import com.jallenex.mobile.viewmodel.SettingsViewModel;
import com.jallenex.mobile.ui.uiModel.HeaderViewModel;

import io.realm.Realm;

public class SettingsActivity extends BaseActivity {
    public static final String TAG = "SettingsActivity";
    private AlertDialogBuilder settingsStore;
    private Context context;
    private SettingsViewModel viewModel;
    private Realm realm;
    private HeaderViewModel headerModel;
    private MetadataFinishReceiver metadataReceiver;

    private ActivitySettingBinding binding;

    @Override
    protected PageViewTrackingModel getPageViewTrackingModel() {
        return new PageViewTrackingModel("Setting", "frmSettings", "Setting");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        realm = Realm.getDefaultInstance();
        ActivityPresenter presenter = new ActivityPresenter(this);

        settingsStore = AppUtils.getDialogBuilder(this);
        initializeSettings();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        // The view model reports enable and disable actions through this listener, which forwards
        // them to handleEnable and handleDisable.
        viewModel = new SettingsViewModel(presenter,settingsStore, new SettingsViewModel.ActionListener() {
            @Override
            public void onEnable() {
                handleEnable();
            }

            @Override
            public void onDisable() {
                handleDisable();
            }
        });
        binding.setViewModel(viewModel);
        // Runs after setContentView because setupHeader looks up R.id.header inside the bound
        // layout.
        setupViewModel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isClosed check means a Realm that was already closed is not closed a second time.
        if(!realm.isClosed()) {
            realm.close();
        }
        // Unregisters whichever receiver onRegister last stored, even if the view model never
        // called onUnregister.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(metadataReceiver);
    }

    private void setupViewModel() {
        setupHeader(viewModel.title);
        viewModel.setReceiverRegistrationListener(new ReceiverRegistrationListener() {
            @Override
            public void onRegister() {
                // Each registration creates a fresh receiver and keeps it in metadataReceiver, so
                // onUnregister and onDestroy remove that same object.
                metadataReceiver = new MetadataFinishReceiver();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("metadata_preparation_finish");
                LocalBroadcastManager.getInstance(SettingsActivity.this).registerReceiver(metadataReceiver, intentFilter);
            }

            @Override
            public void onUnregister() {
                LocalBroadcastManager.getInstance(SettingsActivity.this).unregisterReceiver(metadataReceiver);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    private void setupHeader(String title) {
        View view = findViewById(R.id.header);
        if (view != null) {
            headerModel = new HeaderViewModel(view);
        }
        headerModel.showLeftIcon(false);
        headerModel.showBackButton(false);
        headerModel.showRightIcon(false);
        headerModel.showCloseButton(true);
        headerModel.setTitle(title);
        headerModel.setOnCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateBack();
            }
        });
        applyHeaderStyle();
    }

    /**
     * Because super is not called, the system back key does not finish this screen. Leaving goes
     * through the header close button that setupHeader sets to call navigateBack.
     */
    @Override
    public void onBackPressed() {
        //do nothing
    }

    private class MetadataFinishReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter already limits delivery to this action. The check stops any other intent
            // from reaching onMetadataPrepared.
            if("metadata_preparation_finish".equals(intent.getAction())) {
                viewModel.onMetadataPrepared(intent);
            }
        }
    }
}
