/*
 * Shows the result of a cancelled check-in: a success message above the passengers from the
 * journey passed in by the cancel screen. The journey extra is read before the views are built
 * because the passenger adapter takes it at construction. For profiles that are not
 * isStaffBooking, the Done button posts an UPDATE_CANCEL_CHECK_IN event with the listed passenger
 * ids on the default EventBus and then closes; for staff profiles it goes back home. The header's
 * buttons follow the same staff split.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.ixtafen.cxmobile.R;

import com.app.generated.databinding.OlciCancelCheckInConfirmationBinding;
import com.jallenex.mobile.CXMobileApplication;
import com.jallenex.mobile.utils.AppCacheUtils;
import com.jallenex.mobile.adapter.ConfirmedPassengerAdapter;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.dataModel.olci.checkInResponse.JourneyDataModel;
import com.jallenex.mobile.helper.StringResources;
import com.jallenex.mobile.listener.ItemClickListener;
import com.jallenex.mobile.util.AppUtils;
import com.jallenex.mobile.utils.EventTypes;
import com.jallenex.mobile.viewmodel.ActionButtonModel;
import com.jallenex.mobile.ui.uiModel.HeaderViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OlciCancelCheckInConfirmationPageActivity extends BaseActivity {

    private OlciCancelCheckInConfirmationBinding binding;

    /**
     * Journey from the cancel response. It is null when the journeyResponseModel extra is absent.
     */
    private JourneyDataModel journey;

    private ConfirmedPassengerAdapter passengerAdapter;

    ActionButtonModel footerButtons;

    @Override
    protected PageViewTrackingModel getPageViewTrackingModel() {
        return new PageViewTrackingModel("Cancel check in", "frmOlciCancelCheckInConfirm", "Confirmation");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_olci_cancel_check_in_confirmation_page);

        // Must come before setupViews, because setupPassengerList builds the adapter from journey.
        readJourneyExtras();
        setupViews();
    }

    private void readJourneyExtras() {
        journey = (JourneyDataModel) getIntent().getSerializableExtra("journeyResponseModel");
    }

    private void setupViews() {
        setupHeader();
        setupBaseViews();
        setupFooter();
        setupPassengerList();
        // The message key switches to the standby success text for staff bookings.
        binding.successMessageText.setText(StringResources.getString(AppCacheUtils.getStoredUserProfile().isStaffBooking()?"olci.frmOlciCancelCheckInConfirm.cancelStandbySuccess":"olci.frmOlciCancelCheckInConfirm.cancelCheckInSuccess"));
    }

    private void setupPassengerList() {
        binding.passengerRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        passengerAdapter = new ConfirmedPassengerAdapter(journey, this);
        binding.passengerRecyclerView.setAdapter(passengerAdapter);
    }

    private void setupFooter() {
        //Set footer button event
        footerButtons = new ActionButtonModel(new ItemClickListener() {

            @Override
            public void onPrimaryClick(View view, int position) {
                // The non-staff path reports the result by posting a map on the default EventBus
                // rather than returning an activity result. For example, it posts {eventType:
                // UPDATE_CANCEL_CHECK_IN, passengerIds: [P1, P2]}, and any subscriber to Map
                // events can react.
                if(!AppCacheUtils.getStoredUserProfile().isStaffBooking()) {
                    List<String> passengerIds = passengerAdapter.getPassengerIds();

                    Map<String, Object> eventData = new HashMap<>();
                    eventData.put("eventType", EventTypes.EventType.UPDATE_CANCEL_CHECK_IN);
                    eventData.put("passengerIds", passengerIds);
                    EventBus.getDefault().post(eventData);
                    finish();
                } else {
                    // Staff bookings post no event and leave through AppUtils.backToHome.
                    AppUtils.backToHome(OlciCancelCheckInConfirmationPageActivity.this, true);
                }
            }

            @Override
            public void onSecondaryClick(View view, int position) {
                // no use
            }
        }, StringResources.getString("common.done"));


        // Only the primary Done button is shown, and it is enabled from the start.
        footerButtons.secondaryButtonVisible.set(false);
        footerButtons.buttonVisible.set(true);
        footerButtons.buttonEnabled.set(true);

        binding.setActionButtonModel(footerButtons);
    }

    private void setupHeader() {
        View headerView = findViewById(R.id.header);
        if (headerView != null) {
            headerModel = new HeaderViewModel(headerView);
        }
        // The back button is hidden. Its listener below finishes only for non-staff profiles, so
        // for staff bookings a back click does nothing.
        headerModel.setBackButtonVisible(false);
        headerModel.setHomeButtonVisible(!AppCacheUtils.getStoredUserProfile().isStaffBooking());
        headerModel.setTitle(StringResources.getString(AppCacheUtils.getStoredUserProfile().isStaffBooking()?"olci.frmOlciCancelCheckInConfirm.formHeaderStandby":"olci.frmOlciCancelCheckInConfirm.formHeader"));
        headerModel.setHomeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goHome();
            }
        });
        headerModel.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!AppCacheUtils.getStoredUserProfile().isStaffBooking()) {
                    finish();
                }
            }
        });
    }
}
