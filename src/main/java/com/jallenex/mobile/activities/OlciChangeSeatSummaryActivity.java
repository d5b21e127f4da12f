/*
 * Reviews a pending seat change for one flight and submits it. onCreate reads the fromOlci flag,
 * the seat-change data, the acceptance model and the flight position from the intent, and the seat
 * list shows the pending selection. Continue sends the request JSON built by ChangeSeatDataModel,
 * together with cookies from JourneyHelper. On success the chosen seats are written into the
 * flight's passengers, that flight replaces the one at flightPosition, and both models go to
 * OlciChangeSeatConfirmationActivity. Errors go to ErrorHandler, and this screen stays on the back
 * stack either way.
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

import com.app.generated.databinding.OlciChangeSeatSummaryBinding;
import com.jallenex.mobile.CXMobileApplication;
import com.jallenex.mobile.utils.AppCacheUtils;
import com.jallenex.mobile.adapter.SeatChangeAdapter;
import com.jallenex.mobile.dataModel.api.RetrofitErrorModel;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.dataModel.mmbHub.seatMap.SeatMapJsSeatModel;
import com.jallenex.mobile.dataModel.olci.ChangeSeatDataModel;
import com.jallenex.mobile.olss.bookingService.dataModel.AcceptancePassenger;
import com.jallenex.mobile.dataModel.olci.acceptance.OlciAcceptanceModel;
import com.jallenex.mobile.dataModel.olci.passenger.OlciPassengerModel;
import com.jallenex.mobile.helper.ErrorHandler;
import com.jallenex.mobile.helper.StringResources;
import com.jallenex.mobile.helper.JourneyHelper;
import com.jallenex.mobile.listener.ItemClickListener;
import com.jallenex.mobile.listener.ApiCallback3;
import com.jallenex.mobile.api.OlciApiService;
import com.jallenex.mobile.util.RequestBodyFactory;
import com.jallenex.mobile.util.ServiceLocator;
import com.jallenex.mobile.viewmodel.ActionButtonModel;
import com.jallenex.mobile.ui.uiModel.HeaderViewModel;

import network.ApiResponse;

public class OlciChangeSeatSummaryActivity extends BaseActivity {

    private HeaderViewModel headerModel;

    private OlciChangeSeatSummaryBinding binding;

    private RecyclerView seatList;

    /**
     * Pending change: the flight being changed, its seat selection keyed by unique customer id,
     * and the request JSON.
     */
    private ChangeSeatDataModel changeSeatData;

    /**
     * Acceptance model whose flight at flightPosition is replaced after a successful change.
     */
    private OlciAcceptanceModel acceptanceModel;

    /**
     * Index in acceptanceModel's flights that the changed flight replaces; 0 when the extra is
     * absent.
     */
    private int flightPosition;

    /**
     * Passed on to the seat adapter; false when the extra is absent.
     */
    boolean fromOlci;

    private Context context;

    ActionButtonModel footerButtons;

    @Override
    protected PageViewTrackingModel getPageViewTrackingModel() {
        return new PageViewTrackingModel("Change seat", "frmOlciChangeSeatConfirmation", "Change seat confirmation");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_olci_change_seat_summary);
        setupBaseViews();
        fromOlci = getIntent().getBooleanExtra("fromOlci", false);
        changeSeatData = (ChangeSeatDataModel) getIntent().getSerializableExtra("changeSeatViewModel");
        acceptanceModel = (OlciAcceptanceModel) getIntent().getSerializableExtra("olciAcceptanceModel");
        flightPosition = getIntent().getIntExtra("flightPosition", 0);
        context = this;
        // setupHeader also creates footerButtons, so it must run before the connection callback is
        // registered.
        setupHeader();
        setupSeatList();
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

    private void setupHeader() {
        View headerView = findViewById(R.id.changeSeatSummaryHeader);
        if (headerView != null) {
            headerModel = new HeaderViewModel(headerView);
        }

        headerModel.setBackButtonVisible(true);
        headerModel.setRightButtonVisible(false);
        headerModel.setHomeButtonVisible(!AppCacheUtils.getStoredUserProfile().isStaffBooking());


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
                submitSeatChange();
            }

            @Override
            public void onSecondaryClick(View view, int position) {

            }
        }, StringResources.getString("olci.frmOlciBaggageSummary.continue"));

        footerButtons.buttonEnabled.set(true);

        binding.setActionButtonModel(footerButtons);
    }

    private void setupSeatList() {
        seatList = binding.seatRecyclerView;
        // This screen passes true where the confirmation screen passes false, and it also forwards
        // fromOlci.
        SeatChangeAdapter seatChangeAdapter = new SeatChangeAdapter(context, changeSeatData, true, fromOlci);
        seatList.setAdapter(seatChangeAdapter);
        seatList.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * The loader is shown here and hidden in onBeforeHandling once the response arrives.
     */
    private void submitSeatChange() {
        showLoading();

        ApiCallback3<OlciPassengerModel> apiCallback = new ApiCallback3<OlciPassengerModel>(new ApiCallback3.ApiCallbackListener<OlciPassengerModel>() {
            @Override
            public void onBeforeHandling() {
                hideLoading();
            }

            @Override
            public void onSuccess(ApiResponse<OlciPassengerModel> response) {
                // The local models change only after the server accepts the change, so a failed
                // request leaves acceptanceModel and the passengers' seats as they were.
                applySeatSelections(); //update acceptance model
                Intent i = new Intent(context, OlciChangeSeatConfirmationActivity.class);
                i.putExtra("olciAcceptanceModel", acceptanceModel);
                i.putExtra("changeSeatViewModel", changeSeatData);
                startActivity(i);
            }

            @Override
            public void onError(RetrofitErrorModel errorModel) {
                ErrorHandler.showApiError(context, errorModel);
            }

            @Override
            public void onTechIssueError(Throwable t) {
                ErrorHandler.showTechIssueError(context);
            }

            @Override
            public void onSpecialHandleError(ApiResponse apiResponse) {

            }
        });

        // Positional arguments to changeSeat, in order: the version "v3", an empty string, the
        // cookies from JourneyHelper, then the body built from the request JSON string.
        ServiceLocator.getInstance().create(OlciApiService.class).changeSeat("v3", "", JourneyHelper.getOlciCookies(context),
                RequestBodyFactory.create(changeSeatData.getSeatChangeRequestJsonString())).enqueue(apiCallback);
    }

    /**
     * For each passenger on the changed flight whose unique customer id is a key in the seat
     * selection, replaces the seat number with the selected seat's number; other passengers keep
     * theirs. For example, a selection {C1: 32A} over C1 (40K) and C2 (40J) gives C1 32A and C2
     * 40J. Each selection value is cast to SeatMapJsSeatModel.
     */
    private void applySeatSelections() {
        for (AcceptancePassenger passenger : changeSeatData.getFlight().getPassengers()) {
            if (changeSeatData.getSeatSelection().containsKey(passenger.getUniqueCustomerId())) {
                String newSeat = ((SeatMapJsSeatModel) changeSeatData.getSeatSelection().get(passenger.getUniqueCustomerId())).getSeatNo();
                passenger.getSeat().setSeatNum(newSeat);
            }
        }
        // Writes the changed flight back at flightPosition; for example, position 1 in a
        // two-flight list replaces the second flight. set fails if the position is outside the
        // list.
        acceptanceModel.getFlights().set(flightPosition, changeSeatData.getFlight());
    }
}
