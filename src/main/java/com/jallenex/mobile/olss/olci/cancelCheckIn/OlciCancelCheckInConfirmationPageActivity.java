/*
 * Shows the confirmation screen after check-in is cancelled. It reads a journey from the intent as
 * JSON, then sets up the status bar, a single Done action, a list backed by CancelCheckInAdapter,
 * and a success message. Staff bookings get stand-by wording in the header and message, and for
 * them the back handler does nothing.
 */
package com.jallenex.mobile.olss.olci.cancelCheckIn;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.activities.OLSSBaseActivity;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CprJourney;
import com.jallenex.mobile.olss.databinding.AlertCtaBinding;
import com.jallenex.mobile.uicomponent.StatusBar;
import com.google.gson.Gson;

import app.session.PassengerBookingManager;

import app.booking3.PageViewTrackingModel;

import model.CtaModel;

import localization.LocalizedStrings;

import listeners.CtaClickListener;

public class OlciCancelCheckInConfirmationPageActivity extends OLSSBaseActivity {
    private CancelCheckInAdapter mAdapter;
    private AlertCtaBinding binding;
    private CtaModel ctaButtonViewModel;
    private CprJourney mJourneyDataModel;

    /**
     * The secondary click closes the screen; the button's label is the localized done text, and
     * the more button is turned off.
     */
    private void setupCtaButton() {
        ctaButtonViewModel = new CtaModel(new CtaClickListener() {
            @Override
            public void onPrimaryClick(View view, int id) {

            }

            @Override
            public void onSecondaryClick(View view, int id) {
                finish();
            }
        }, LocalizedStrings.getLocalizedString("common.done"));
        ctaButtonViewModel.isMoreBtnEnable.set(false);
        ctaButtonViewModel.isVisible.set(true);
        ctaButtonViewModel.isEnabled.set(true);
        binding.setCtaModel(ctaButtonViewModel);
    }


    private void setupStatusBar() {
        // A new status bar is created only when the header view is present.
        View headerView = findViewById(R.id.header);
        if (headerView != null) {
            this.statusBar = new StatusBar(headerView);
        }
        // The back arrow is hidden, though a back listener is still attached below.
        statusBar.setBackVisible(false);
        statusBar.setTitle(LocalizedStrings.getLocalizedString(
                PassengerBookingManager.getInstance().isStaffBooking() ? "olci.frmOlciCancelCheckInConfirm.formHeaderStandby" : "olci.frmOlciCancelCheckInConfirm.formHeader"));
        statusBar.setOnBackListener(view -> onBackClicked(view));
    }

    private void setupRecyclerView() {
        binding.rvContentList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CancelCheckInAdapter(mJourneyDataModel, OlciCancelCheckInConfirmationPageActivity.this);
        binding.rvContentList.setAdapter(mAdapter);
    }

    /**
     * Gson returns null for a null string, so a missing extra leaves mJourneyDataModel null, and
     * the adapter then receives null.
     */
    private void parseJourneyFromIntent() {
        String journeyModelJson = getIntent().getStringExtra("journeyResponseModel");
        mJourneyDataModel = new Gson().fromJson(journeyModelJson, CprJourney.class);
    }

    /**
     * Finishes only for non-staff bookings; for staff bookings the click has no effect.
     */
    private void onBackClicked(View view) {
        if (!PassengerBookingManager.getInstance().isStaffBooking()) {
            finish();
        }
    }

    private void onInitComplete() {

    }




    /**
     * Initializes the views and UI components of the activity.
     */
    private void initView() {
        setupStatusBar();
        setupCtaButton();
        setupRecyclerView();
        binding.tvAlertContent.setText(LocalizedStrings.getLocalizedString(
                PassengerBookingManager.getInstance().isStaffBooking() ? "olci.frmOlciCancelCheckInConfirm.cancelStandbySuccess" : "olci.frmOlciCancelCheckInConfirm.cancelCheckInSuccess"));
    }

    @Override
    public PageViewTrackingModel getPageInfo() {
        return new PageViewTrackingModel("Cancel check in", "frmOlciCancelCheckInConfirm", "CONFIRMATION");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        genericTaggingToggle = false;
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, since every setup step writes into it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_olci_cancel_check_in_confirmation_page);

        // The journey is parsed before initView because setupRecyclerView hands it to the adapter.
        parseJourneyFromIntent();
        initView();
        onInitComplete();
    }

}
