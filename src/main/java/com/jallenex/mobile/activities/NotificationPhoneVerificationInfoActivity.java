/*
 * Builds a data-bound screen whose content comes from a PhoneVerificationInfoViewModel, then
 * configures its header. onCreate creates an ActivityPresenter over this activity and inflates the
 * layout. It passes the presenter and the binding to the view model, binds the view model, and
 * finally sets up the header. The header shows only the back button, takes its title from a string
 * resource key and routes back to onBackPressed.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.ixtafen.cxmobile.R;

import com.app.ui.databinding.ActivityNotificationPhoneVerificationInfoBinding;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.helper.StringResources;
import com.jallenex.mobile.listener.NotificationCallbacks;
import com.jallenex.mobile.viewModel.ActivityPresenter;
import com.jallenex.mobile.viewModel.notification.PhoneVerificationInfoViewModel;
import com.jallenex.mobile.ui.uiModel.HeaderViewModel;

public class NotificationPhoneVerificationInfoActivity extends BaseActivity {

    private Context context;
    private NotificationCallbacks presenterView;
    private PhoneVerificationInfoViewModel viewModel;
    private ActivityNotificationPhoneVerificationInfoBinding binding;

    @Override
    protected PageViewTrackingModel getPageViewTrackingModel() {
        // Supplies no tracking model for this screen, unlike the other screens here, which each
        // name a section and a form.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        presenterView = new ActivityPresenter(this);
        // The binding must exist before the view model is created, because the view model receives
        // it as a constructor argument.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_phone_verification_info);
        viewModel = new PhoneVerificationInfoViewModel(presenterView, binding);
        binding.setViewModel(viewModel);
        setupHeader();
    }

    private void setupHeader() {
        View headerV = findViewById(R.id.header);
        if (headerV != null) {
            headerModel = new HeaderViewModel(headerV);
        }
        headerModel.setLogoVisible(false);
        headerModel.setBackVisible(true);
        headerModel.setMenuVisible(false);
        headerModel.setHomeVisible(false);
        headerModel.setTitle(StringResources.getString("general.frmNotifications.svcNotiFormHeader"));
        headerModel.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }
}
