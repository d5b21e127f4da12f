/*
 * Lets the user pick an airport for a lounge pass claim from the bookings passed in the intent.
 * onCreate reads the booking list and the claim, takes the booking method from the claim for page
 * tracking, then builds the vertical airport list. The list's adapter receives both the claim and
 * the bookings. The content view is installed inside setUpAirportList, which runs before the
 * toolbar is initialised.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import cn.ixtafen.cxmobile.R;

import com.mobile.ui.databinding.LoungePassClaimSelectAirportBinding;
import com.jallenex.mobile.adapter.LoungePassClaimAirportAdapter;
import com.jallenex.mobile.dataModel.benefit.LoungePassClaim;
import com.jallenex.mobile.dataModel.benefit.response.Booking;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.common.StringResources;
import com.jallenex.mobile.listener.NotificationCallbacks;
import com.jallenex.mobile.util.BookingTypeHelper;
import com.jallenex.mobile.viewmodel.ActivityPresenter;

import java.util.ArrayList;

public class LoungePassClaimSelectAirportActivity extends BaseActivity {

    private static final String TAG = "LoungePassClaimSelectAirportActivity";

    private LoungePassClaimSelectAirportBinding binding;

    /**
     * Copied from the claim in onCreate; until then it holds the int default 0, and that is what
     * getTrackingName would receive.
     */
    private int bookingMethod;

    private ArrayList<Booking> bookings;

    private LoungePassClaim claim;

    @Override
    protected PageViewTrackingModel getPageViewTrackingModel() {
        return new PageViewTrackingModel("MPO", "", BookingTypeHelper.getTrackingName(bookingMethod, this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bookings = (ArrayList<Booking>) getIntent().getSerializableExtra("retrieve_lounge_pass_bookings");
        claim = (LoungePassClaim) getIntent().getSerializableExtra("lounge_pass_claim");
        bookingMethod = claim.getSelectedMethod();
        setUpAirportList(new ActivityPresenter(this));
        initToolbar(false, StringResources.get("mpo.frmLoungeSelectPort.formHeader"));
        refreshToolbar();
    }

    private void setUpAirportList(final NotificationCallbacks viewHelper) {

        // setContentView both inflates the layout and returns the binding, so airportList can be
        // used only after this line.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lounge_pass_claim_select_airport);
        LoungePassClaimAirportAdapter airportAdapter = new LoungePassClaimAirportAdapter(this, claim, bookings);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.airportList.setLayoutManager(layoutManager);
        binding.airportList.setAdapter(airportAdapter);
    }

}
