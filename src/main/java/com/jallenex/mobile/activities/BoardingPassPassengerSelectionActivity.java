/*
 * Lets the user pick which checked-in passengers to fetch mobile boarding passes for, then opens
 * the boarding pass hub with those picks. onCreate builds a BoardingPassSelectionViewModel from
 * the journey id, flight segments and passenger list in the launching intent. initView then binds
 * the segment list, the two passenger lists and the continue button. One item-click listener
 * recomputes the button state from the tick boxes; it runs after setup and again whenever the
 * network comes back, and going offline disables the button. Continue warns when not every
 * eligible passenger is ticked, and startHubPage forwards only the ticked ones.
 */
package com.jallenex.mobile.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jallenex.mobile.adapters.BoardingPassAdapter;
import com.jallenex.mobile.adapters.FlightSegmentAdapter;
import com.jallenex.mobile.basePresentation.BaseActivity;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.tl.uicomponent.handler.CustomErrorDialog;
import com.jallenex.mobile.uicomponent.StatusBar;
import com.jallenex.mobile.viewModel.BoardingPassPassenger;
import com.jallenex.mobile.viewModel.BoardingPassSelectionViewModel;
import com.ixtafen.cxmobile.databinding.ActivityBoardingPassPassengerSelectionBinding;

import java.util.ArrayList;

import model.CtaModel;
import listeners.CtaClickListener;
import listeners.CustomErrorDialogCallback;
import app.booking3.PageViewTrackingModel;

public class BoardingPassPassengerSelectionActivity extends TLPlatformActivity {

    ActivityBoardingPassPassengerSelectionBinding mBinding;
    private BoardingPassSelectionViewModel activityViewModel;
    protected CtaModel ctaButtonViewModel;
    /**
     * Carrier-connect flag read from the launching intent, defaulting to false, and passed on
     * unchanged to the hub page.
     */
    private boolean mIsCarrierConnect;
    /**
     * Null unless there is at least one boarding-pass passenger; the end of initView and the
     * network listener both check for null before calling it.
     */
    private BoardingPassAdapter.OnItemClickListener onPassengerItemClickListener;

    /**
     * Sends the header back arrow through the back dispatcher so it behaves like the system back
     * action.
     */
    private void onBackClicked(View v) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public PageViewTrackingModel getPageInfo() {
        return new PageViewTrackingModel("Check in", "frmOlciSelectPassengers", "Select passenger");
    }

    /**
     * Needs mBinding and activityViewModel to be set first, as onCreate does, since every step
     * reads them.
     */
    public void initView() {
        statusBar = new StatusBar(mBinding.header);
        statusBar.setBackVisible(true);
        statusBar.setTitle(MessageHandler.getMessage("olci.frmOlciSelectPassengers.formHeaderGetBoardingPasses"));
        statusBar.setOnBackListener(this::onBackClicked);

        FlightSegmentAdapter flightSegmentAdapter = new FlightSegmentAdapter(activityViewModel.flightSegments, false, false);
        mBinding.rvFlightList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvFlightList.setAdapter(flightSegmentAdapter);

        // Passengers in mbpPassengerList get tickable rows wired to the listener; when that list
        // is empty, neither the adapter nor the listener is created and the button stays disabled.
        if (activityViewModel.mbpPassengerList.size() > 0) {
            mBinding.rvCheckedInPaxList.setLayoutManager(new LinearLayoutManager(this));
            onPassengerItemClickListener = new BoardingPassAdapter.OnItemClickListener() {
                @Override
                public void onItemClick() {
                    if (isNetworkConnected()) {
                        boolean anySelected = false;
                        boolean allSelected = true;
                        for (BoardingPassPassenger pax : activityViewModel.mbpPassengerList) {
                            if (pax.isSelected.get()) {
                                anySelected = true;
                            } else {
                                allSelected = false;
                            }
                        }

                        ctaButtonViewModel.isEnabled.set(anySelected);
                        activityViewModel.isAllMBPPassengersSelected.set(allSelected);
                    } else {
                        ctaButtonViewModel.isEnabled.set(false);
                    }
                }
            };
            mBinding.rvCheckedInPaxList.setAdapter(new BoardingPassAdapter(activityViewModel.mbpPassengerList, onPassengerItemClickListener));
        }

        if (activityViewModel.noMbpPassengerList.size() > 0) {
            mBinding.rvCheckedInPaxNoMBPList.setLayoutManager(new LinearLayoutManager(this));
            // Passengers without a mobile boarding pass are listed with a null click listener, and
            // startHubPage never forwards them.
            mBinding.rvCheckedInPaxNoMBPList.setAdapter(new BoardingPassAdapter(activityViewModel.noMbpPassengerList, null));
        }

        ctaButtonViewModel = new CtaModel(new CtaClickListener() {
            @Override
            public void onSecondaryClick(View v, int index) {

            }

            @Override
            public void onPrimaryClick(View v, int index) {
                // Relies on the flag last written by onItemClick.
                boolean isAllSelected = activityViewModel.isAllMBPPassengersSelected.get();
                if (!isAllSelected) {
                    // OK in this dialog and the fully-selected branch both end in startHubPage;
                    // cancel keeps the user here to change the selection.
                    new CustomErrorDialog(BoardingPassPassengerSelectionActivity.this).createBuilder()
                            .setTitle(MessageHandler.getMessage("olci.frmOlciSelectPassengers.incompletePassengersTitle"))
                            .setContent(
                                    MessageHandler.getMessage("olci.frmOlciSelectPassengers.incompletePassengersMsg"),
                                    BoardingPassPassengerSelectionActivity.this
                            )
                            .setPositiveText(MessageHandler.getMessage("common.ok"))
                            .setNegativeText(MessageHandler.getMessage("general.common.cancel"))
                            .setCallback(new CustomErrorDialogCallback() {
                                @Override
                                public void onNegativeClick(View v) {

                                }

                                @Override
                                public void onPositiveClick(View v) {
                                    startHubPage();
                                }
                            }).show();
                } else {
                    startHubPage();
                }
            }
        }, MessageHandler.getMessage("olci.frmOlciSelectPassengers.continue"));

        // Starts disabled; it is enabled only once a boarding-pass passenger is ticked.
        ctaButtonViewModel.isEnabled.set(false);
        // Must come after the CtaModel above is built, because onItemClick writes to
        // ctaButtonViewModel; it lets any existing ticks and the current network state set the
        // starting button state.
        if (onPassengerItemClickListener != null) {
            onPassengerItemClickListener.onItemClick();
        }
        mBinding.setCtaModel(ctaButtonViewModel);
    }

    /**
     * Sends only ticked passengers from the boarding-pass list, along with the journey id and all
     * flight segments, under the same extra keys this activity reads in onCreate.
     */
    public final void startHubPage() {
        Intent intent = new Intent(this, BoardingPassHubPageActivity.class);
        // put all selected passengers into the intent
        ArrayList<BoardingPassPassenger> selectedPassengerList = new ArrayList<BoardingPassPassenger>();
        for (BoardingPassPassenger pax : activityViewModel.mbpPassengerList) {
            if (pax.isSelected.get()) {
                selectedPassengerList.add(pax);
            }
        }

        intent.putExtra("getMbpJourneyId", activityViewModel.mbpJourneyId);
        intent.putExtra("getMbpFlightSegments", activityViewModel.flightSegments);
        intent.putExtra("getMbpPassengerList", selectedPassengerList);
        intent.putExtra("carrierConnectEligible", mIsCarrierConnect);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        genericTaggingToggle = false;
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, which reads the header and list views from it.
        mBinding = DataBindingUtil.setContentView(this, cn.ixtafen.cxmobile.R.layout.activity_boardingpass_passenger_selection);

        // The segment and passenger lists arrive as serializable extras and are handed to the view
        // model as raw ArrayLists.
        activityViewModel = new BoardingPassSelectionViewModel(this,
                getIntent().getStringExtra("getMbpJourneyId"),
                (ArrayList) getIntent().getSerializableExtra("getMbpFlightSegments"),
                (ArrayList) getIntent().getSerializableExtra("getMbpPassengerList")
        );
        mBinding.setActivityViewModel(activityViewModel);

        mIsCarrierConnect = getIntent().getBooleanExtra("carrierConnectEligible", false);
        initView();

        // Registered after initView, so ctaButtonViewModel is already built when a status change
        // arrives.
        addOnNetworkStatusChangedListener(new BaseActivity.OnNetworkStatusChangedListener() {
            @Override
            public void onNetworkStatusChanged(boolean isConnected) {
                if (isConnected) {
                    // the listener only exists when there are passengers with a boarding pass
                    if (onPassengerItemClickListener != null) {
                        onPassengerItemClickListener.onItemClick();
                    }
                } else {
                    ctaButtonViewModel.isEnabled.set(false);
                }
            }
        });
    }
}
