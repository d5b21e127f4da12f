/*
 * Shows a vertical list of origins received through the launching Intent and returns the picked
 * one to the caller. onCreate inflates the layout into mBinding and then calls initView, which
 * needs that binding to already exist. initView wires the header's back action, binds an
 * OriginAdapter to the list, and attaches a Done button model. The button's primary click puts the
 * adapter's selected city code into a result Intent under "offerFareOrigin" and finishes with
 * RESULT_OK.
 */
package com.jallenex.mobile.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.adapters.OriginAdapter;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.uicomponent.StatusBar;
import com.ixtafen.cxmobile.databinding.OriginListBinding;

import java.util.ArrayList;

import cn.ixtafen.cxmobile.R;
import model.CtaModel;
import listeners.CtaClickListener;
import app.booking3.PageViewTrackingModel;

public class OfferDetailsOriginSelectionActivity extends TLPlatformActivity {
    // offer select origin or destination
    OriginListBinding mBinding;
    /**
     * Button model bound to the layout; it is built in initView and enabled straight away rather
     * than on selection.
     */
    protected CtaModel ctaButtonViewModel;

    @Override
    public PageViewTrackingModel getPageInfo() {
        return new PageViewTrackingModel("Offer", "frmOffersSelectAirport", "Offer Select Origin or Destination");
    }

    private void onBackClicked(View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    public void initView() {
        // The list arrives as a Serializable extra under "offerFaresOriginList" and is handed to
        // the adapter as is.
        ArrayList offerFaresList = (ArrayList) getIntent().getSerializableExtra("offerFaresOriginList");
        statusBar = new StatusBar(mBinding.header);
        statusBar.setBackVisible(true);
        statusBar.setTitle(MessageHandler.getMessage("offers.frmOffersSelectAirport.formHeaderOrigin"));

        statusBar.setOnBackListener(v -> onBackClicked(v));
        OriginAdapter offerDetailOriginAdapter = new OriginAdapter(offerFaresList);
        final LinearLayoutManager listLayoutManager
                = new LinearLayoutManager(OfferDetailsOriginSelectionActivity.this, RecyclerView.VERTICAL, false);
        mBinding.rvOriginList.setLayoutManager(listLayoutManager);
        mBinding.rvOriginList.setAdapter(offerDetailOriginAdapter);

        ctaButtonViewModel = new CtaModel(new CtaClickListener() {
            @Override
            public void onPrimaryClick(View view, int position) {
                Intent intent = new Intent();
                // The selection is read from the adapter at click time, so the result carries the
                // last row chosen before Done was tapped.
                intent.putExtra("offerFareOrigin", offerDetailOriginAdapter.getSelectedOriginViewModel().cityCode);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onSecondaryClick(View view, int position) {

            }
        }, MessageHandler.getMessage("common.done"));
        ctaButtonViewModel.isEnabled.set(true);

        // Configure button
        mBinding.setCtaModel(ctaButtonViewModel);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        super.genericTaggingToggle = false;
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_offer_details_origin_selection);
        initView();
    }
}
