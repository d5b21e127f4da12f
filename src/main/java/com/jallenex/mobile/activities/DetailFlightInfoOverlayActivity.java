/*
 * Shows a full-screen overlay with the details of one flight quote passed in through the launching
 * intent, and returns the user's choice to the caller. initView reads the model and trip flags
 * from the intent, copies quote-level values onto every segment, binds a view model holding the
 * price and labels, and hands the model to a list adapter. A tap on select sends the same model
 * back with RESULT_OK and a flag telling the caller whether another page should follow. Cancel or
 * close only call finish, with no result set here.
 */
package com.jallenex.mobile.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.ixtafen.cxmobile.R;

import app.booking3.PageViewTrackingModel;

import com.jallenex.mobile.adapters.FlightDetailAdapter;
import com.jallenex.mobile.dataModel.bookingPanel.FlightQuoteFlightSegments;
import com.jallenex.mobile.dataModel.bookingPanel.FlightQuoteFlightsModel;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.tl.uicomponent.utils.StatusBarUtils2;
import com.jallenex.mobile.viewModel.FareOptionViewModel;
import com.ixtafen.cxmobile.databinding.DetailFlightInfoOverlayBinding;

public class DetailFlightInfoOverlayActivity  extends TLPlatformActivity implements View.OnClickListener{
    private DetailFlightInfoOverlayBinding binding;
    private FlightQuoteFlightsModel flightModel;
    private boolean isRoundTrip, isReturning, isTaxInclude, isFromSummary;
    private FlightDetailAdapter adapter;

    @Override
    public PageViewTrackingModel getPageInfo() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        genericTaggingToggle = false;
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_flight_selection_overlay);
        StatusBarUtils2.setStatusBarColor2(this, getResources().getColor(R.color.sign_out_background));
        initView();
    }

    private void initView() {
        binding.btnFlightSelectionOverlayCtaCancel.setOnClickListener(this);
        binding.llFlightSelectionOverlayCtaSelect.setOnClickListener(this);
        binding.ctvDetailFlightOverlayClose.setOnClickListener(this);
        Intent intent = getIntent();
        // The view is bound only when the caller supplied the flight model; otherwise the buttons
        // are wired but nothing is shown and flightModel stays null.
        if (intent != null && intent.hasExtra("flight_quote_flight_model")) {
            flightModel = (FlightQuoteFlightsModel) intent.getSerializableExtra("flight_quote_flight_model");
            isRoundTrip = intent.getBooleanExtra("is_round_trip", false);
            isReturning = intent.getBooleanExtra("is_returning", false);
            isTaxInclude = intent.getBooleanExtra("is_tax_include", false);
            isFromSummary = intent.getBooleanExtra("is_from_flight_summary", false);
            FareOptionViewModel viewModel = new FareOptionViewModel();
            viewModel.setSelectText(MessageHandler.getText("flightstatus.frmFlightStatusSearch.selectflightdate"));
            // Currency and amount are joined with no separator, so a currency of "HKD" and a
            // formatted amount of "1,234" give "HKD1,234".
            viewModel.setPrice(flightModel.getCurrency() + flightModel.getRtxtTotalAmount().getFormattedAmount());
            viewModel.setFromSummary(isFromSummary);
            // The close label is set only when the overlay is opened from the flight summary; in
            // other cases it is left unset on the view model.
            if (isFromSummary) {
                viewModel.setCloseText(MessageHandler.getText("ibe.popIbeFlightDetail.close"));
            }
            binding.setData(viewModel);
            // Every segment receives the same quote-level values before the adapter is created;
            // the transit flag is true only when the quote's transit list is non-null and
            // non-empty.
            for (FlightQuoteFlightSegments obj : flightModel.getFlightSegments()) {
                obj.setRoundTrip(isRoundTrip);
                obj.setVisaRequired(flightModel.isVisaRequired());
                obj.setFromSummary(isFromSummary);
                obj.setTransitInfoExist(flightModel.getTransitInfo() != null && flightModel.getTransitInfo().size() > 0);
            }
            adapter = new FlightDetailAdapter(this, flightModel, isRoundTrip, isTaxInclude);
            binding.rvFlightSelectionOverlay.setLayoutManager(new LinearLayoutManager(this));
            binding.rvFlightSelectionOverlay.setAdapter(adapter);

        }
    }
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnFlightSelectionOverlayCtaCancel || id == R.id.ctvDetailFlightOverlayClose) {
            finish();
        }
        if (id == R.id.llFlightSelectionOverlayCtaSelect) {
            Intent intent = new Intent();
            intent.putExtra("flight_quote_flight_model", flightModel);
            // The two conditions are exact opposites, so exactly one of them puts the flag. A
            // round trip that is not yet returning gives true; a one-way trip or the return leg
            // gives false.
            if (isRoundTrip && !isReturning) {
                intent.putExtra("needToshowNewPage", true);
            }
            if (!isRoundTrip || isReturning) {
                intent.putExtra("needToshowNewPage", false);
            }
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
}
