/*
 * Hosts the notification detail screen. onCreate binds the layout to a NotificationsHubViewModel
 * scoped to this activity and shows the header divider. setupFragment then sets the status bar
 * colour, binds a BaseMessageViewModel and places a MsgNotificationDetailFragment into the
 * contentFragment container. That BaseMessageViewModel is created with new rather than taken from
 * a ViewModelProvider, so a new one is built on every onCreate instead of being kept across
 * configuration changes.
 */
package com.jallenex.mobile.module.messagecenter.activities;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.activities.TLPlatformActivity;
import com.jallenex.mobile.module.messagecenter.fragment.MsgNotificationDetailFragment;
import com.jallenex.mobile.module.messagecenter.viewmodel.BaseMessageViewModel;
import com.jallenex.mobile.module.messagecenter.viewmodel.NotificationsHubViewModel;
import com.jallenex.mobile.ui.UiUtils;
import com.ixtafen.cxmobile.databinding.ActivityDetailedMessageBinding;

import app.booking3.PageViewTrackingModel;

public class MsgNotificationDetailActivity extends TLPlatformActivity {

    private ActivityDetailedMessageBinding binding;

    @Override
    public PageViewTrackingModel getPageInfo() {
        return new PageViewTrackingModel("NOTIFICATIONS-DETAILS", "GENERAL");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        genericTaggingToggle = false; // turn off the base activity's generic tagging
        super.onCreate(savedInstanceState);
        // DataBindingUtil.setContentView both sets the layout and returns its binding, so the
        // findViewById call below already sees the inflated views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_detailed_message);
        View vMessageCenterHeaderDivider = findViewById(R.id.vMessageCenterHeaderDivider);
        vMessageCenterHeaderDivider.setVisibility(View.VISIBLE);
        NotificationsHubViewModel notificationsHubModel = ViewModelProviders.of(this).get(NotificationsHubViewModel.class);
        binding.setMessageCenterViewModel(notificationsHubModel);
        // Without a lifecycle owner, LiveData fields in the bound view models would not update the
        // views.
        binding.setLifecycleOwner(this);
        setupFragment();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setupFragment() {
        UiUtils.setStatusBarColor(this, R.color.message_center_white);
        BaseMessageViewModel messageViewModel = new BaseMessageViewModel(this.getApplication());
        binding.setViewModel(messageViewModel);
        MsgNotificationDetailFragment messageCenterFragment = new MsgNotificationDetailFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.contentFragment, messageCenterFragment);
        // commit is asynchronous: the fragment is attached on a later pass of the main thread, not
        // before this method returns.
        transaction.commit();
    }
}
