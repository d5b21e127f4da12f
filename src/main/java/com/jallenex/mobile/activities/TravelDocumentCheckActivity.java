/*
 * Shows one passenger's travel document check list. It reads the name and a segment passenger id
 * from the launching intent, fetches that passenger's entries from PassengerBookingManager and
 * binds them through TravelDocumentCheckAdapter in a vertical list. A disclaimer appears only when
 * no listed entry carries errors, and the continue button just closes the screen.
 */
package com.jallenex.mobile.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.adapters.TravelDocumentCheckAdapter;
import com.jallenex.mobile.dataModel.olci.passenger.TravelDocumentCheckModel;
import com.jallenex.mobile.tl.uicomponent.utils.StatusBarUtils2;
import com.ixtafen.cxmobile.databinding.TravelDocumentCheckBinding;

import app.session.PassengerBookingManager;

import java.util.List;

import app.booking3.PageViewTrackingModel;
import app.mmb.passenger.BookingPassenger;

public class TravelDocumentCheckActivity extends TLPlatformActivity {
    private Context mContext;
    private TravelDocumentCheckBinding mBinding;
    private TravelDocumentCheckAdapter mAdapter;

    @Override
    public PageViewTrackingModel getPageInfo() {
        return new PageViewTrackingModel(
                "Check in",
                "frmOlciSolleBex",
                "Travel document check");
    }

    public final boolean hasNoTravelDocuments(List<BookingPassenger> flights) {
        // True for a null list, for an empty one (allMatch on an empty stream is true), and when
        // every entry's getErrors() is null; a single entry with non-null errors makes it false.
        return flights == null || flights.stream().allMatch(p -> p.getErrors() == null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag already reads false while the base class's
        // onCreate runs.
        genericTaggingToggle = false;
        super.onCreate(savedInstanceState);
        mContext = this;

        Intent intent = getIntent();
        TravelDocumentCheckModel model = new TravelDocumentCheckModel();
        // Without extras the model keeps no name and no flights, so the adapter gets a bare model
        // and the disclaimer is shown.
        if (intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            model.setName(extras.getString("name"));
            model.setIsMaskingName(true);
            String segmentPaxID = extras.getString("selected_booking_segment_pax_id");
            model.setFlights(PassengerBookingManager.getInstance().getPickPassengers().get(segmentPaxID));
        }


        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_travel_document_check);
        StatusBarUtils2.setStatusBarColor2(this, getResources().getColor(R.color.cx_grey_light_2));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        mAdapter = new TravelDocumentCheckAdapter(mContext, model);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mBinding.rvTravelDocumentCheck.setLayoutManager(linearLayoutManager);
        mBinding.rvTravelDocumentCheck.setAdapter(mAdapter);
        mBinding.cxbtnContinue.setOnClickListener(this::onCloseClicked);
        // Visibility is decided once, at creation, from the model's passenger list.
        mBinding.ctvDocumentCheckDisclaimer.setVisibility(hasNoTravelDocuments(model.getFlights()) ? View.VISIBLE : View.GONE);
    }

    private void onCloseClicked(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
