/*
 * Read-only final page of a seat change. It lists the selected passengers and the seat changes,
 * then moves on to the check-in confirmation. onCreate reads the seat-change data and acceptance
 * model from the intent and the selected passengers from JourneyHelper, then builds the header,
 * footer and both lists. bindViews must assign the RecyclerView fields before the lists are set
 * up. The Done button starts OlciConfirmationActivity with the acceptance model that
 * OlciChangeSeatSummaryActivity passed in after applying the new seats.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.ixtafen.cxmobile.R;

import com.app.generated.databinding.OlciChangeSeatConfirmationBinding;
import com.jallenex.mobile.CXMobileApplication;
import com.jallenex.mobile.adapter.SeatChangeAdapter;
import com.jallenex.mobile.adapter.ChangeSeatPassengerAdapter;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.dataModel.olci.ChangeSeatDataModel;
import com.jallenex.mobile.dataModel.olci.acceptance.OlciAcceptanceModel;
import com.jallenex.mobile.dataModel.olci.checkInResponse.PassengerSelectionItemDataModel;
import com.jallenex.mobile.helper.StringResources;
import com.jallenex.mobile.helper.JourneyHelper;
import com.jallenex.mobile.listener.ItemClickListener;
import com.jallenex.mobile.viewmodel.ActionButtonModel;
import com.jallenex.mobile.ui.uiModel.HeaderViewModel;

import java.util.List;

public class OlciChangeSeatConfirmationActivity extends BaseActivity {


    /**
     * Header model built from the changeSeatConfirmationHeader view.
     */
    private HeaderViewModel headerModel;

    private OlciChangeSeatConfirmationBinding binding;

    private RecyclerView passengerList;

    private RecyclerView seatList;

    /**
     * Acceptance model with the changed flight already in place; it is forwarded as is to
     * OlciConfirmationActivity.
     */
    private OlciAcceptanceModel acceptanceModel;

    private List<PassengerSelectionItemDataModel> passengers;

    private ChangeSeatDataModel changeSeatData;

    /**
     * The activity itself, kept so the anonymous listeners and adapters can use it as a Context.
     */
    private Context context;

    ActionButtonModel footerButtons;


    @Override
    protected PageViewTrackingModel getPageViewTrackingModel() {
        return new PageViewTrackingModel("Change seat", "frmOlciChangeSeatReconfirm", "Reconfirm seat change");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_olci_change_seat_confirmation);
        setupBaseViews();
        context = this;

        changeSeatData = (ChangeSeatDataModel) getIntent().getSerializableExtra("changeSeatViewModel");
        acceptanceModel = (OlciAcceptanceModel) getIntent().getSerializableExtra("olciAcceptanceModel");
        // The passenger list comes from JourneyHelper rather than the intent, unlike the two other
        // models.
        passengers = JourneyHelper.getSelectedPassengers(context);

        setupHeaderAndFooter();
        // Must come before setupPassengerList and setupSeatList, which use the RecyclerView fields
        // assigned here.
        bindViews();
        setupPassengerList();
        setupSeatList();
        // Registered after setupHeaderAndFooter has created footerButtons. The button is disabled
        // while offline and enabled again when the connection returns.
        setBaseActivityCallback(new BaseActivity.BaseActivityCallback() {
            @Override
            public void onConnectionChanged(boolean isConnected) {
                if (isConnected) {
                    footerButtons.buttonEnabled.set(true);
                } else {
                    footerButtons.buttonEnabled.set(false);
                }
            }
        });
    }

    private void setupHeaderAndFooter() {
        View headerView = findViewById(R.id.changeSeatConfirmationHeader);
        if (headerView != null) {
            headerModel = new HeaderViewModel(headerView);
        }

        // Back is hidden and its listener would only finish. The home button's visibility here is
        // read from CXMobileApplication.session, while the other screens read it from the stored
        // user profile.
        headerModel.setBackButtonVisible(false);
        headerModel.setRightButtonVisible(false);
        headerModel.setHomeButtonVisible(!CXMobileApplication.session.isStaffBooking());

        headerModel.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        headerModel.setHomeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goHome();
            }
        });

        headerModel.setTitle(StringResources.getString("olci.frmOlciChangeSeatReconfirm.formHeader"));

        footerButtons = new ActionButtonModel(new ItemClickListener() {

            @Override
            public void onPrimaryClick(View view, int position) {
                // This screen is not finished, so going back from the confirmation returns here.
                Intent i = new Intent(context, OlciConfirmationActivity.class);
                i.putExtra("olciAcceptanceModel", acceptanceModel);
                startActivity(i);
            }

            @Override
            public void onSecondaryClick(View view, int position) {

            }
        }, StringResources.getString("olci.frmOlciChangeSeatConfirmation.done"));

        // Only the enabled state is set; button visibility keeps ActionButtonModel's defaults.
        footerButtons.buttonEnabled.set(true);

        binding.setActionButtonModel(footerButtons);
    }

    private void bindViews() {
        passengerList = binding.passengerRecyclerView;
        seatList = binding.seatRecyclerView;
    }

    private void setupPassengerList() {
        ChangeSeatPassengerAdapter passengerAdapter = new ChangeSeatPassengerAdapter(this, passengers);
        passengerList.setAdapter(passengerAdapter);
        passengerList.setLayoutManager(new LinearLayoutManager(this));
    }

    private void setupSeatList() {
        // Built with false, where the summary screen passes true, so the two screens use the same
        // adapter in different modes.
        SeatChangeAdapter seatChangeAdapter = new SeatChangeAdapter(context, changeSeatData, false);
        seatList.setAdapter(seatChangeAdapter);
        seatList.setLayoutManager(new LinearLayoutManager(context));
    }
}
