/*
 * Lets the user pick an offer destination from the list passed in "offerFaresDestinationList"
 * (along with "promotionCode") and returns the choice as "offerFareDestination" with RESULT_OK.
 * The Done button starts disabled and is enabled when the adapter's selected-destination
 * observable reports a change.
 */
package com.jallenex.mobile.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jallenex.mobile.adapters.FareDestinationAdapter;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.uicomponent.StatusBar;
import com.ixtafen.cxmobile.databinding.ActivityOfferDestinationSelectionBinding;

import java.util.ArrayList;

import cn.ixtafen.cxmobile.R;
import model.CtaModel;
import app.booking3.PageViewTrackingModel;
import listeners.CtaClickListener;

public class OfferDetailsDestinationSelectionActivity extends TLPlatformActivity {

    ActivityOfferDestinationSelectionBinding mBinding;

    protected CtaModel ctaButtonViewModel;

    @Override
    public PageViewTrackingModel getPageInfo() {
        return new PageViewTrackingModel("Offer",
                "frmOffersSelectAirport",
                "Offer Select Origin or Destination");
    }

    public void initView() {
        // Raw list handed straight to FareDestinationAdapter; its element type is left to the
        // adapter.
        ArrayList offerFaresDestinations = (ArrayList) getIntent().getSerializableExtra("offerFaresDestinationList");

        String promotionCode = getIntent().getStringExtra("promotionCode");

        statusBar = new StatusBar(mBinding.header);
        statusBar.setBackVisible(true);
        statusBar.setTitle(MessageHandler.getMessage("offers.frmOffersSelectAirport.formHeaderDestination"));
        // Back is routed through the dispatcher, so registered back callbacks still run.
        statusBar.setOnBackListener(this::onBackClicked);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        // Store the adapter, to access methods specific to it.
        FareDestinationAdapter offerDetailDestinationAdapter = new FareDestinationAdapter(offerFaresDestinations, promotionCode, this);
        mBinding.rvDestinationList.setLayoutManager(layoutManager);
        mBinding.rvDestinationList.setAdapter(offerDetailDestinationAdapter);

        ctaButtonViewModel = new CtaModel(new CtaClickListener() {
            @Override
            public void onSecondaryClick(View view, int actionId) {

            }

            @Override
            public void onPrimaryClick(View view, int actionId) {
                Intent resultIntent = new Intent();
                // Returns whatever the adapter currently holds as the selection.
                resultIntent.putExtra("offerFareDestination", offerDetailDestinationAdapter.getSelectedDestinationViewModel());
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            }
        }, MessageHandler.getMessage("common.done"));
        ctaButtonViewModel.isEnabled.set(false);
        offerDetailDestinationAdapter.selectedOfferDetailDestinationViewModel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Any property change with a non-null sender enables Done; it is never disabled
                // again here.
                ctaButtonViewModel.isEnabled.set(sender != null);
            }
        });
        mBinding.setCtaModel(ctaButtonViewModel);
    }

    private void onBackClicked(View v) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        genericTaggingToggle = false;
        super.onCreate(savedInstanceState);
        // The layout must be bound before initView, which reads mBinding.header and the list view.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_offer_details_destination_selection);
        initView();
    }
}
