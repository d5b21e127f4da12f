/*
 * Shows the summary of a lounge pass claim. The departing segment and the paired passes handed
 * over from the pass selection screen go to LoungePassClaimSummaryViewModel, whose adapter fills
 * the summary list. The binding is created before the extras are read, and the view model is built
 * from those extras before the list and header are set up. A result from request 20 with RESULT_OK
 * is tracked as a completed claim for the segment's flight and makes the view model reload.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import cn.ixtafen.cxmobile.R;

import com.mobile.ui.databinding.LoungePassClaimSummaryBinding;
import com.jallenex.mobile.dataModel.benefit.LoungePassClaim;
import com.jallenex.mobile.dataModel.benefit.response.DepartingSegment;
import com.jallenex.mobile.dataModel.benefit.response.LoungePass;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.common.ActionLink;
import com.jallenex.mobile.common.StringResources;
import com.jallenex.mobile.listener.NotificationCallbacks;
import com.jallenex.mobile.util.BookingTypeHelper;
import com.jallenex.mobile.utils.StatusBarColorHelper;
import com.jallenex.mobile.viewmodel.ActivityPresenter;
import com.jallenex.mobile.viewmodel.LoungePassClaimSummaryViewModel;

import java.util.ArrayList;

public class LoungePassClaimSummaryActivity extends BaseActivity {

    private LoungePassClaimSummaryBinding binding;
    private NotificationCallbacks viewHelper;
    private LoungePassClaimSummaryViewModel viewModel;
    private DepartingSegment departingSegment;
    private ArrayList<LoungePass> loungePasses;
    private int bookingMethod;
    private String olciCookie;

    private LoungePassClaim claim;

    @Override
    protected PageViewTrackingModel getPageViewTrackingModel() {
        // Unlike the other claim screens, this model names the form frmLoungePassSummary. Its
        // tracking name depends on bookingMethod as resolved in readIntentExtras.
        return new PageViewTrackingModel("MPO", "frmLoungePassSummary", BookingTypeHelper.getTrackingName(bookingMethod, this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarColorHelper.setStatusBarColor(this, getResources().getColor(R.color.primary));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lounge_pass_claim_summary);
        readIntentExtras();
        viewHelper = new ActivityPresenter(this);
        viewModel = new LoungePassClaimSummaryViewModel(viewHelper, departingSegment, loungePasses,
                bookingMethod, olciCookie, claim);
        binding.setSummaryViewModel(viewModel);
        setUpSummaryList();
        initScreen();
        setUpHeader();
        // Runs after the binding exists, since it applies link handling from the localised terms
        // content to binding.termsText.
        new ActionLink(binding.termsText, StringResources.get("mpo.frmLoungeClaimSummary.termsContent")).apply();
    }

    private void setUpSummaryList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.summaryList.setLayoutManager(layoutManager);
        binding.summaryList.setAdapter(viewModel.getAdapter());
    }

    private void readIntentExtras() {
        departingSegment = (DepartingSegment) getIntent().getSerializableExtra("departing_segment");
        //noinspection unchecked
        loungePasses = (ArrayList<LoungePass>) getIntent().getSerializableExtra("lounge_pass_list");
        // booking_type defaults to 0 when it is absent. A non-null claim then replaces it with its
        // selected method, so the claim wins when both are present.
        bookingMethod = getIntent().getIntExtra("booking_type", 0);

        claim = (LoungePassClaim) getIntent().getSerializableExtra("lounge_pass_claim");
        if (claim != null) {
            bookingMethod = claim.getSelectedMethod();
        }

        olciCookie = getIntent().getStringExtra("olci_cookie");
    }

    private void setUpHeader() {
        initToolbar(false, StringResources.get("mpo.frmLoungeClaimSummary.formHeader"));
        refreshToolbar();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The flight code comes from the segment read at creation, so tracking records the flight
        // this summary was opened for before the view model reloads.
        if (requestCode == 20 && resultCode == RESULT_OK) {
            String flightCode = departingSegment.getFlightCode();
            BookingTypeHelper.trackClaimCompleted(bookingMethod, flightCode);
            viewModel.reload();
        }
    }

}
