/*
 * Runs the notification-settings flow as a chain of fragments inside one activity: the settings
 * fragment, a verify-number step and a verify-code step. showFragment swaps in a fragment and
 * rebinds the header back arrow to it, and both that arrow and the system back key go through
 * confirmExit. Leaving a verify step asks for confirmation and then moves one step back. Leaving
 * the settings fragment finishes the activity. Phone number, contact number and subscription
 * status sit in fields with public accessors, and a country selection result is relayed over
 * EventBus.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import cn.ixtafen.cxmobile.R;

import com.app.ui.databinding.ActivityNotificationSettingsBinding;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.dataModel.notification.SubscriptionStatus;
import com.jallenex.mobile.event.LanguageSelectedEvent;
import com.jallenex.mobile.helper.AlertDialogBuilder;
import com.jallenex.mobile.helper.StringResources;
import com.jallenex.mobile.fragment.NotificationSettingsFragment;
import com.jallenex.mobile.fragment.VerifyCodeFragment;
import com.jallenex.mobile.fragment.VerifyNumberFragment;
import com.jallenex.mobile.listener.DialogButtonListener;
import com.jallenex.mobile.listener.NotificationCallbacks;
import com.jallenex.mobile.viewmodel.ActivityPresenter;
import com.jallenex.mobile.viewmodel.NotificationViewModel;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class SettingsNotificationActivity extends BaseActivity {

    private static final String TAG = "SettingsNotificationActivity";
    private NotificationCallbacks callbacks;
    private Context context;
    private ActivityNotificationSettingsBinding binding;
    private NotificationViewModel viewModel;
    private boolean fromDeepLink;
    private AlertDialogBuilder dialogBuilder;
    /**
     * Both numbers start empty, so the getters return "" rather than failing when no setter has
     * been called yet.
     */
    private String phoneNumber = "";
    private String contactNumber = "";
    private SubscriptionStatus subscriptionStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        callbacks = new ActivityPresenter(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_settings);

        viewModel = new NotificationViewModel();

        binding.setViewModel(viewModel);

        dialogBuilder = new AlertDialogBuilder(this);

        // This has to run before showInitialFragment, which passes the subscriptionStatus read
        // here into the first fragment.
        readIntentExtras();

        showInitialFragment();
    }

    private void showInitialFragment() {
        setHeaderTitle(StringResources.get("general.frmSettings.notifications"));
        initHeader();

        showFragment(NotificationSettingsFragment.newInstance(subscriptionStatus), StringResources.get("general.frmSettings.notifications"));
    }

    private void readIntentExtras() {
        if(getIntent() != null) {
            // Status is null when the intent has no "status" extra. fromDeepLink is true only when
            // the intent action equals ACTION_DEEP_LINK_METHOD, ignoring case.
            subscriptionStatus = getIntent().getSerializableExtra("status") != null ? (SubscriptionStatus) getIntent().getSerializableExtra("status") : null;
            fromDeepLink = "ACTION_DEEP_LINK_METHOD".equalsIgnoreCase(getIntent().getAction());
        }
    }

    @Override
    protected PageViewTrackingModel getPageViewTrackingModel(){
        return null;
    }
    /**
     * The lambda captures this fragment, so a back-arrow tap asks confirmExit about the fragment
     * shown by this call. Each replacement is also pushed onto the back stack.
     */
    public void showFragment(Fragment fragment, String title) {

        headerViewModel.setTitle(title);
        headerViewModel.setOnBackClickListener(view -> {
            confirmExit(fragment);
        });

        getSupportFragmentManager().beginTransaction().replace(R.id.fl_activity_content, fragment).addToBackStack(null).commit();
    }

    /**
     * Steps back one level by showing a new instance of the previous fragment: code goes to
     * number, number goes to settings, and settings ends the activity. When the flow was entered
     * from a deep link, the home screen is opened first. Any other fragment type does nothing.
     */
    private void handleFragmentBack(Fragment fragment) {
        if(fragment instanceof NotificationSettingsFragment) {
            if(fromDeepLink) {
                startActivity(new Intent(this, HomeScreenActivity.class));
            }
            finish();
        } else if(fragment instanceof VerifyNumberFragment) {
            showFragment(NotificationSettingsFragment.newInstance(subscriptionStatus), StringResources.get("general.frmSettings.notifications"));
        } else if(fragment instanceof VerifyCodeFragment) {
            showFragment(new VerifyNumberFragment(), StringResources.get("general.frmNotifications.verifyNumFormHeader"));
        }
    }

    private void confirmExit(final Fragment fragment) {
        // The settings fragment exits with no prompt. Every other fragment gets a yes/cancel
        // dialog first, and cancel changes nothing.
        if(!(fragment instanceof NotificationSettingsFragment)) {
            dialogBuilder.builder()
                    .setTitle(StringResources.get("general.frmNotifications.exitNotiFlowPopupTitle"))
                    .setMessage(StringResources.get("general.frmNotifications.exitNotiFlowPopupContent"))
                    .setPositiveText(StringResources.get("common.yes"))
                    .setNegativeText(StringResources.get("common.cancel"))
                    .setListener(new DialogButtonListener() {
                        @Override
                        public void onPositiveClick(View view) {

                            // A verify-number step reached with the acceptedKRConset extra closes
                            // the whole activity instead of going back to the settings fragment.
                            if(fragment instanceof VerifyNumberFragment && getIntent().hasExtra("acceptedKRConset")) {
                                finish();
                            } else {
                                // The verify-code fragment's state is reset before
                                // handleFragmentBack replaces it.
                                if(fragment instanceof VerifyCodeFragment) {
                                    ((VerifyCodeFragment) fragment).resetState();
                                }
                                handleFragmentBack(fragment);
                            }
                        }

                        @Override
                        public void onNegativeClick(View view) {

                        }
                    })
                    .setCancelable(true)
                    .show();
        } else {
            handleFragmentBack(fragment);
        }
    }

    public void setPhoneNumber(String phoneNumber) {
        // Keeps only digits and dots, so "+852 1234-5678" is stored as "85212345678". A null
        // argument throws.
        this.phoneNumber = phoneNumber.replaceAll("[^\\d.]", "");
    }

    public String getPhoneNumber() {
        return phoneNumber.replaceAll("[^\\d.]", "");
    }

    public String getContactNumber() {
        return contactNumber.replaceAll("[^\\d.]", "");
    }

    public void setContactNumber(String c)
    {
        contactNumber = c.replaceAll("[^\\d.]", "");
    }

    public void setSubscriptionStatus(SubscriptionStatus subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    public AlertDialogBuilder getSettingsStore() {
        return dialogBuilder;
    }

    public NotificationCallbacks getCallbacks() {
        return callbacks;
    }

    @Override
    public void onBackPressed() {
        // The back key goes through the same confirmation logic as the header arrow, using
        // whichever fragment is visible now.
        confirmExit(findVisibleFragment());
    }

    @SuppressLint("RestrictedApi")
    private Fragment findVisibleFragment() {

        // Returns the first non-null visible fragment in the manager's order, or null when none is
        // visible.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.isVisible()) {
                    return fragment;
                }
            }
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for request 101 that carries "selection_value" is handled; that is the
        // extra SingleTextSelectionActivity puts on its result. The display value is mapped back
        // to a country code through the string resources and posted as a LanguageSelectedEvent.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            if (data != null && data.hasExtra("selection_value")) {
                String countryCode = StringResources.getByValue("ibe.frmIbePassengerDetails.countryCode", data.getStringExtra("selection_value"));
                Logger.t(TAG).d("country code: %s", countryCode);
                EventBus.getDefault().post(new LanguageSelectedEvent(countryCode));
            }
        }
    }
}
