/*
 * Lets the user pair the lounge passes of one booking with its passengers before going on to the
 * claim summary. onCreate first attaches each booking passenger to the pass passenger entries that
 * have the same ID, then builds the pass list, the toolbar and the Continue button. Pairing
 * results come back through onActivityResult, which updates the booking's passes and the list item
 * view models and then decides again whether Continue is enabled. Continue forwards only the
 * passes that have a paired passenger to LoungePassClaimSummaryActivity, together with the
 * segment, journey, booking type, cookie and claim.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.ixtafen.cxmobile.R;

import com.mobile.ui.databinding.LoungePassClaimSelectLoungePassBinding;
import com.jallenex.mobile.adapter.LoungePassClaimLoungePassAdapter;
import com.jallenex.mobile.dataModel.benefit.LoungePassClaim;
import com.jallenex.mobile.dataModel.benefit.response.Booking;
import com.jallenex.mobile.dataModel.benefit.response.DepartingSegment;
import com.jallenex.mobile.dataModel.benefit.response.LoungePass;
import com.jallenex.mobile.dataModel.benefit.response.LoungePassPassenger;
import com.jallenex.mobile.dataModel.benefit.response.Passenger;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.common.StringResources;
import com.jallenex.mobile.listener.ItemClickListener;
import com.jallenex.mobile.listener.NotificationCallbacks;
import com.jallenex.mobile.util.BookingTypeHelper;
import com.jallenex.mobile.viewmodel.ActionButtonModel;
import com.jallenex.mobile.viewmodel.ActivityPresenter;
import com.jallenex.mobile.viewmodel.BookingViewModel;

import java.util.ArrayList;

public class LoungePassClaimSelectLoungePassActivity extends BaseActivity {

    private static final String TAG = LoungePassClaimSelectLoungePassActivity.class.getSimpleName();
    private Booking booking;
    private LoungePassClaimSelectLoungePassBinding binding;
    private ActionButtonModel continueViewModel;
    private LoungePassClaim claim;

    private int bookingMethod;

    @Override
    protected PageViewTrackingModel getPageViewTrackingModel() {
        return new PageViewTrackingModel("MPO", "", BookingTypeHelper.getTrackingName(bookingMethod, this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        booking = (Booking) getIntent().getSerializableExtra("selected_booking_for_lpc");
        claim = (LoungePassClaim) getIntent().getSerializableExtra("lounge_pass_claim");
        bookingMethod = claim.getSelectedMethod();
        // Links every pass passenger entry to its full Passenger object by matching IDs. With N
        // passes, M entries each and P passengers, this checks N*M*P pairs. An entry with no
        // matching passenger keeps whatever passenger it already had.
        for (LoungePass pass : booking.getLoungePasses()) {
            for (LoungePassPassenger passPassenger : pass.getPassengerList()) {
                for (Passenger passenger : booking.getPassengers()) {
                    if (passenger.getPassengerID().equals(passPassenger.getPassengerID())) {
                        passPassenger.setPassenger(passenger);
                    }
                }
            }
        }
        // The layout and binding are created inside setUpLoungePassList, so it has to run before
        // binding.setContinueButton below.
        setUpLoungePassList(new ActivityPresenter(this));
        initToolbar(false, StringResources.get("mpo.frmLoungeSelectPass.formHeader"));
        refreshToolbar();

        continueViewModel = new ActionButtonModel(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Only passes with a paired passenger are sent on. For example, with three passes
                // of which one is paired, the summary receives a list of one.
                ArrayList<LoungePass> passes = new ArrayList<>();
                for (LoungePass pass : booking.getLoungePasses()) {
                    if (pass.getPairedPax() != null) {
                        passes.add(pass);
                    }
                }
                DepartingSegment segment = booking.getDepartingSegment();
                String journeyId = claim.getJourneyId();
                int bookingType = claim.getSelectedMethod();
                String olciCookie = claim.getOlciCookie();
                Intent intent = new Intent(LoungePassClaimSelectLoungePassActivity.this,
                        LoungePassClaimSummaryActivity.class);
                // These keys match the ones LoungePassClaimSummaryActivity reads in
                // readIntentExtras.
                intent.putExtra("lounge_pass_list", passes);
                intent.putExtra("departing_segment", segment);
                intent.putExtra("journey_id", journeyId);
                intent.putExtra("booking_type", bookingType);
                intent.putExtra("olci_cookie", olciCookie);
                intent.putExtra("lounge_pass_claim", claim);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View v, int position) {

            }
        }, StringResources.get("common.continueCta"));
        binding.setContinueButton(continueViewModel);
    }

    private void setUpLoungePassList(final NotificationCallbacks viewHelper) {

        binding = DataBindingUtil.setContentView(this, R.layout.activity_lounge_pass_claim_select_loungepass);
        binding.bookingHeader.setBooking(new BookingViewModel(booking));
        LoungePassClaimLoungePassAdapter passAdapter = new LoungePassClaimLoungePassAdapter(this, booking);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.loungePassList.setLayoutManager(layoutManager);
        binding.loungePassList.setAdapter(passAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only request code 33 with result code 1; any other result leaves the pairing and
        // the button as they are.
        if (requestCode == 33 && resultCode == 1) {
            LoungePass selectedPass = (LoungePass) data.getSerializableExtra("selected_lounge_pass_for_lpc");
            String passengerId = selectedPass.getPairedPax().getPassengerID();
            Passenger selectedPassenger = null;
            // There is no break, so if several passengers share the ID the last one wins. With no
            // match nothing is paired, but the button state is still refreshed.
            for (Passenger passenger : booking.getPassengers()) {
                if (passenger.getPassengerID().equals(passengerId)) {
                    selectedPassenger = passenger;
                }
            }
            if (selectedPassenger != null) {
                for (int i = 0; i < booking.getLoungePasses().size(); i++){
                    LoungePass pass = booking.getLoungePasses().get(i);
                    // Every entry for the chosen passenger is marked paired on every pass, but the
                    // passenger becomes the paired one only on the pass whose entitlement ID
                    // equals that of the returned pass. Example: passes A and B both list
                    // passenger P2, and B comes back paired with P2. P2's entries in A and B are
                    // both flagged, B gets P2 as its paired passenger, and row 1 of the list shows
                    // P2.
                    for (LoungePassPassenger passPassenger : pass.getPassengerList()) {
                        if (passPassenger.getPassengerID().equals(selectedPassenger.getPassengerID())) {
                            passPassenger.setPaired(true);
                            if (pass.getEntitlementID().equals(selectedPass.getEntitlementID())) {
                                booking.getLoungePasses().get(i).setPairedPax(passPassenger);
                                LoungePassClaimLoungePassAdapter adapter = (LoungePassClaimLoungePassAdapter) binding.loungePassList.getAdapter();
                                // Row i of the adapter is taken to match
                                // booking.getLoungePasses().get(i), since the adapter was built
                                // from the same booking.
                                adapter.getItemViewModel(i).pairedPassenger.set(selectedPassenger);
                            }
                        }
                    }
                }
            }
            updateContinueButton();
        }
    }

    /**
     * Enables Continue as soon as one pass has a paired passenger and disables it when none do.
     * onActivityResult calls it after each result it handles.
     */
    public void updateContinueButton() {
        boolean enableButton = false;
        for (LoungePass pass : booking.getLoungePasses()) {
            if (pass.getPairedPax() != null) {
                enableButton = true;
                break;
            }
        }
        continueViewModel.enabled.set(enableButton);
    }

}
