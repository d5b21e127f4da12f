/*
 * Displays one offer together with a collapsible booking panel inherited from
 * BookingPanelActivity. The offer arrives as a serialized BFFOfferCardOfferItemModel under the
 * "offerItem" extra. initialize reads the offer, stores a new OfferDetailsViewModel in the
 * inherited viewModel field and inflates the layout. setupTabs then binds the image, item list,
 * terms link, header and search button. Dates picked elsewhere return through onActivityResult
 * into viewModel.setDates, and both results and status changes re-check the search button through
 * updateSearchEnabled.
 */
package com.jallenex.mobile.activities;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.method.LinkMovementMethod;
import android.view.View;

import cn.ixtafen.cxmobile.R;

import com.app.ui.databinding.ActivityOfferDetailsBinding;
import com.jallenex.mobile.adapter.OfferItemAdapter;
import com.jallenex.mobile.dataModel.common.BFFOfferCardOfferItemModel;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.helper.StringResources;
import com.jallenex.mobile.listener.ItemClickListener;
import com.jallenex.mobile.ui.uiModel.HeaderViewModel;
import com.jallenex.mobile.viewModel.OfferDetailsViewModel;
import com.jallenex.mobile.viewModel.BookingPanelViewModel;
import com.jallenex.mobile.viewModel.ActionButtonModel;

public class OfferDetailsActivity extends BookingPanelActivity {
    public static final String CLASS_NAME = "com.jallenex.mobile.activities.OfferDetailsActivity";
    private Context activityContext;
    private ActivityOfferDetailsBinding offerDetailsBinding;
    private BFFOfferCardOfferItemModel offerItem;
    /**
     * Whether the booking panel is open; it starts collapsed and flips on each tap of the expand
     * row.
     */
    private boolean expanded = false;

    public OfferDetailsActivity() {
        // Sets the inherited backAllowed flag in the constructor, before any lifecycle callback
        // runs.
        backAllowed = true;
    }

    @Override
    public BookingPanelViewModel getViewModel() {
        return bindTabLayout();
    }

    /**
     * Casts the inherited viewModel field. This is valid only after initialize has assigned an
     * OfferDetailsViewModel, and getViewModel depends on the same cast.
     */
    public OfferDetailsViewModel bindTabLayout() {
        return (OfferDetailsViewModel) viewModel;
    }

    @Override
    protected PageViewTrackingModel getPageViewTrackingModel() {
        return new PageViewTrackingModel("Offer", "frmOffersDetail",
                "Offers detail page");
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        offerItem = (BFFOfferCardOfferItemModel) getIntent().getSerializableExtra("offerItem");

        viewModel = new OfferDetailsViewModel(this, offerItem);
        offerDetailsBinding = DataBindingUtil.setContentView(this, R.layout.activity_offer_details);
        activityContext = this;
        initBaseView();
        // setupTabs reads offerItem and viewModel, so it must run after both are assigned above.
        setupTabs();
        // A true status recomputes the search button through updateSearchEnabled. Any other status
        // hands false straight to the button's enabled property, whatever the dates are.
        setStatusCallback(new BaseActivityCallback() {
            @Override
            public void onStatusChanged(boolean status) {
                if (status) {
                    updateSearchEnabled();
                } else {
                    searchButtonModel.enabled.a(false);
                }
            }
        });
    }

    private void setupTabs() {
        offerDetailsBinding.setViewModel(bindTabLayout());
        offerDetailsBinding.tvOfferDetails.setMovementMethod(LinkMovementMethod.getInstance());
        offerDetailsBinding.layoutExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One toggle drives two views together: the booking panel becomes VISIBLE or GONE,
                // and the arrow shows up when open and dropdown when closed.
                expanded = !expanded;
                offerDetailsBinding.getViewModel().bookingPanelVisibility.a(expanded ? View.VISIBLE : View.GONE);
                offerDetailsBinding.ivArrow.setImageResource(expanded ? R.drawable.general_arrowup_button : R.drawable.general_dropdown_button);
            }
        });
        offerDetailsBinding.ivOfferImage.setImageURI(Uri.parse(offerItem.getImagePath()));
        offerDetailsBinding.tvTermsAndConditions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activityContext, OfferDetailsTncActivity.class);
                intent.putExtra("tncContent", offerItem.getOfferTermsAndConditions());
                startActivity(intent);
            }
        });
        OfferItemAdapter adapter = new OfferItemAdapter(offerItem);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        offerDetailsBinding.rvOfferItems.setLayoutManager(layoutManager);
        offerDetailsBinding.rvOfferItems.setAdapter(adapter);
        View headerV = findViewById(R.id.header);
        if (headerV != null) {
            headerModel = new HeaderViewModel(headerV);
        }
        headerModel.setBackVisible(true);
        headerModel.setHomeVisible(false);
        headerModel.setTitle(StringResources.getString("offers.frmOffersDetail.formHeader"));
        headerModel.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Tapping search delegates to the view model's search; long clicks do nothing.
        searchButtonModel = new ActionButtonModel(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                offerDetailsBinding.getViewModel().search();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }, StringResources.getString("ibe.frmIbeFlightSearchPanel.search"));
        offerDetailsBinding.setButtonModel(searchButtonModel);

        ((OfferDetailsViewModel) viewModel).selectedDate.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                offerDetailsBinding.scrollView.scrollTo(0, offerDetailsBinding.tvTermsAndConditions.getBottom());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled, so a cancelled picker leaves the dates and the button
        // untouched.
        if (resultCode == RESULT_OK) {
            // Date selection result
            if (requestCode == 14) {
                viewModel.setDates(data.getStringExtra("departing_date"), data.getStringExtra("returning_date"));
            }
            // Runs for any OK result, not only request 14.
            updateSearchEnabled();
        }
    }

    /**
     * Only shows the loading indicator. It is paired with handleRefreshResult, which hides it.
     */
    public void setupSearchButton() {
        showLoading();
    }

    public void handleRefreshResult() {
        hideLoading();
    }

    @Override
    public void updateSearchEnabled() {
        super.updateSearchEnabled();
        final OfferDetailsViewModel viewModel = (OfferDetailsViewModel) this.viewModel;
        // This override can only add a restriction. It runs the base rules first, then hands false
        // to the button's enabled property when the view model's dateRequired and selectedDate
        // checks both hold. A missing required date therefore overrides whatever the base class
        // decided.
        if (viewModel.dateRequired.a() && viewModel.selectedDate.a() == null) {
            searchButtonModel.enabled.a(false);
        }
    }

}
