/*
 * Runs the online check-in hub, where each passenger's documents and seats are completed before
 * continuing. It reads an OlciPassengerModel from the launching intent, sorts its passengers, and
 * shows them in a passenger list and an e-ticket list. Travel-document and seat taps open other
 * screens with startActivityForResult, and onActivityResult writes the returned passenger, infant
 * or whole model back into the shared passengerModel and re-runs updateContinueButton. Staff and
 * normal check-in differ in the header help button and in what a seat tap opens. Continue lists
 * passengers with a RED ADC status or a name mismatch in a dialog before the notice dialog that
 * leads to the baggage notice screen.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.ixtafen.cxmobile.R;

import com.app.ui.databinding.OlciHubBinding;
import com.jallenex.mobile.adapter.HubPassengerAdapter;
import com.jallenex.mobile.adapter.PassengerListAdapter;
import com.jallenex.mobile.dataModel.api.RetrofitErrorModel;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.dataModel.common.SelectSeatTransportModel;
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.seat.MmbHubPassengerSeatModel;
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.seat.MmbHubSeatListModel;
import com.jallenex.mobile.dataModel.mmbHub.seatMap.SeatMapModel;
import com.jallenex.mobile.dataModel.olci.passenger.Flight;
import com.jallenex.mobile.dataModel.olci.passenger.FlightDidModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.HubPassenger;
import com.jallenex.mobile.dataModel.olci.passenger.OlciPassengerModel;
import com.jallenex.mobile.dataModel.olci.mibeNia.OlciSeatPrefModel;
import com.jallenex.mobile.helper.ActionLink;
import com.jallenex.mobile.helper.AlertDialogBuilder;
import com.jallenex.mobile.helper.ErrorHandler;
import com.jallenex.mobile.helper.JourneyHelper;
import com.jallenex.mobile.helper.StringResources;
import com.jallenex.mobile.listener.ActionCallback;
import com.jallenex.mobile.listener.ApiCallback3;
import com.jallenex.mobile.listener.DialogButtonListener;
import com.jallenex.mobile.listener.ItemClickListener;
import com.jallenex.mobile.listener.SeatClickListener;
import com.jallenex.mobile.decoration.SpacingItemDecoration;
import com.jallenex.mobile.api.OlciApiService;
import com.jallenex.mobile.util.AppUtils;
import com.jallenex.mobile.utils.EventTypes;
import com.jallenex.mobile.util.RequestBodyFactory;
import com.jallenex.mobile.util.ServiceLocator;
import com.jallenex.mobile.util.SessionManager;
import com.jallenex.mobile.viewmodel.ActionButtonModel;
import com.jallenex.mobile.viewmodel.ETicketViewModel;
import com.jallenex.mobile.viewmodel.PassengerItem;
import com.jallenex.mobile.ui.uiModel.HeaderViewModel;

import e.l;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ActionCallback so that HubPassengerAdapter, which receives this activity through
 * getCallback, can call back into openTravelDocument.
 */
@SuppressWarnings("unchecked")
public class OlciHubActivity extends BaseActivity implements ActionCallback {
    private static final String TAG = OlciHubActivity.class.getName();
    private OlciHubBinding binding;
    private HeaderViewModel header;
    /**
     * Created in loadPassengers. Its items are read by updateContinueButton and updated in place
     * by updateDataByUnlockAction.
     */
    private HubPassengerAdapter hubPassengerAdapter;
    /**
     * The one mutable model shared by every step. Seat results (codes 31 and 32) replace it
     * outright, while document results (codes 1 and 2) edit single entries. Each screen launched
     * from here receives it as the olciPassengerModel extra.
     */
    private OlciPassengerModel passengerModel;

    /**
     * whether this is a staff check-in, taken from the olciStaffCheckIn extra
     */
    private boolean staffCheckIn = false;

    /**
     * The e-ticket list. Document results rebuild its items from passengerModel.
     */
    private PassengerListAdapter passengerListAdapter;

    private Context context;

    private RecyclerView recyclerView;

    /**
     * Model for the continue button. The layout init methods create it, and updateContinueButton
     * and the token callback enable or disable it.
     */
    ActionButtonModel hubAdapter;

    @Override
    protected PageViewTrackingModel createPageViewTracking() {
        return new PageViewTrackingModel("Check in", "frmOlciRequireInfo", "Hub page");
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_olci_hub);
        initBaseViews();
        context = this;
        // The layout must be set up before loadPassengers, because loadPassengers attaches its
        // adapter to recyclerView and calls updateContinueButton, which uses hubAdapter. The
        // staffCheckIn field is only set afterwards, so loadPassengers gets the flag as a
        // parameter.
        if (getIntent().getBooleanExtra("olciStaffCheckIn", false)) {
            initStaffLayout();
            loadPassengers(true);
            staffCheckIn = true;
        } else {
            initNormalLayout();
            loadPassengers(false);
            staffCheckIn = false;
        }
        // If a token is present, the usual readiness check runs. Without one, continue is disabled
        // whatever the passengers' state.
        setBaseActivityCallback(new BaseActivityCallback() {
            @Override
            public void onResult(final boolean hasToken) {
                if (hasToken) {
                    updateContinueButton();
                } else {
                    hubAdapter.button.setEnabled(false);
                }
            }
        });
    }


    /**
     * Event bus handler run on the main thread. The map carries "eventType" and "eventData". For
     * UPDATE_UNLOCK_DATA, every list item whose unique customer id equals the event passenger's id
     * is updated. Items with a null id are skipped, and if ids repeat, each matching item is
     * updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataByUnlockAction(Map<String, Object> map) {
        EventTypes.UpdateEventType eventType = (EventTypes.UpdateEventType) map.get("eventType");
        HubPassenger passenger = (HubPassenger) map.get("eventData");
        if (EventTypes.UpdateEventType.UPDATE_UNLOCK_DATA == eventType) {
            ArrayList<PassengerItem> hubPassengers = hubPassengerAdapter.getItems();
            for (int i = 0; i < hubPassengers.size(); i++) {
                String customid = hubPassengers.get(i).getPassenger().getUniqueCustomerId();
                if (null != customid && passenger.getUniqueCustomerId().equals(customid)) {
                    hubPassengers.get(i).updatePassenger(passenger);
                }
            }
        }
    }


    /**
     * Enables continue only when every item is complete and at least one passenger is not blocked.
     * Each adult with a RED ADC status or a name mismatch counts once, and its first infant counts
     * once more, and each first infant also adds one to the total. For example, 3 adults and one
     * infant where one adult and the infant are blocked gives count 2, 4 > 2, so the button is
     * enabled. If nothing is complete, or passengerModel is null, the button
     * is left as it was.
     */
    final void updateContinueButton() {
        if (allPassengersReady(hubPassengerAdapter.getItems())) {
            if (passengerModel != null) {
                int count = 0;
                // total starts at the number of adults, and count starts at zero.
                List<HubPassenger> passengers = passengerModel.getPassengers();
                int total = passengers.size();
                for (HubPassenger passenger : passengers) {
                    List<HubPassenger> infants = passenger.getInfant();
                    // Only whether an infant exists matters here. Extra infants beyond the first
                    // add nothing.
                    if (infants.size() > 0) {
                        total++;
                    }
                    if (infants.size() > 0 && (JourneyHelper.getAdcStatus(infants.get(0)).equals(JourneyHelper.AdcStatus.RED) || JourneyHelper.getNameMismatch(infants.get(0)) != null)) {
                        count++;
                    }
                    if (JourneyHelper.getAdcStatus(passenger).equals(JourneyHelper.AdcStatus.RED) || JourneyHelper.getNameMismatch(passenger) != null) {
                        count++;
                    }
                }
                // First infants add to both count and total, so the button stays enabled while
                // anyone can still check in.
                hubAdapter.button.setEnabled(total > count);
            }

        }
    }

    /**
     * Normal check-in header: back finishes the screen and help opens openHelp. Continue starts
     * disabled until updateContinueButton runs.
     */
    private void initNormalLayout() {
        View view = findViewById(R.id.olciHubHeader);
        if (view != null) {
            header = new HeaderViewModel(view);
        }
        header.setBackVisible(true);
        header.setShareVisible(false); //disable share button
        header.setHelpVisible(true);
        header.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        header.setHelpClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openHelp();
            }
        });
        header.setTitle(StringResources.getString("olci.frmOlciRequireInfo.formHeader"));
        // On continue, the names of blocked passengers are collected using the same
        // RED-or-name-mismatch test as updateContinueButton. Each adult's first infant comes
        // before the adult, and each name is followed by "<br/>".
        hubAdapter = new ActionButtonModel(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String content = "";
                for (HubPassenger passenger : passengerModel.getPassengers()) {
                    List<HubPassenger> infants = passenger.getInfant();
                    if (infants.size() > 0 && (JourneyHelper.getAdcStatus(infants.get(0)).equals(JourneyHelper.AdcStatus.RED) || JourneyHelper.getNameMismatch(infants.get(0)) != null)) {
                        content += infants.get(0).getPassengerName() + "<br/>";
                    }
                    if (JourneyHelper.getAdcStatus(passenger).equals(JourneyHelper.AdcStatus.RED) || JourneyHelper.getNameMismatch(passenger) != null) {
                        content += passenger.getPassengerName() + "<br/>";
                    }
                }
                // With nobody blocked, the flow goes straight to the notice dialog with no
                // warning.
                if (content.length() == 0) {
                    showNoticeDialog();
                } else {

                    // The names replace the {{paxname}} placeholder, with a leading break. For
                    // example, blocked passengers A and B give "<br/>A<br/>B<br/>" in place of the
                    // placeholder.
                    content = StringResources.getString("olci.frmOlciRequireInfo.adcAqqPopupContent").replace("{{paxname}}", "<br/>" + content);

                    // Confirm goes on to the notice dialog anyway. Go back runs no action.
                    new AlertDialogBuilder(context).init()
                            .setTitle(StringResources.getString("olci.frmOlciRequireInfo.adcAqqPopupTitle"))
                            .setPositiveButton(StringResources.getString("olci.frmOlciSolleBex.adcPopupConfirm"))
                            .setNegativeButton(StringResources.getString("olci.frmOlciSolleBex.adcPopupGoBack"))
                            .setButtonListener(new DialogButtonListener() {
                                @Override
                                public void onPositiveClick(View v) {
                                    showNoticeDialog();
                                }

                                @Override
                                public void onNegativeClick(View v) {

                                }
                            }).setMessage(content).show();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }, StringResources.getString("olci.frmOlciBaggageSummary.continue"));
        hubAdapter.button.setEnabled(false);
        binding.setActionButton(hubAdapter);
        // Set here so that loadPassengers can attach the hub adapter to this list.
        recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    /**
     * Same as initNormalLayout except that the help button is hidden and gets no listener.
     * Continue also starts disabled.
     */
    private void initStaffLayout() {
        View view = findViewById(R.id.olciHubHeader);
        if (view != null) {
            header = new HeaderViewModel(view);
        }
        header.setBackVisible(true);
        header.setShareVisible(false);
        header.setHelpVisible(false);
        header.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        header.setTitle(StringResources.getString("olci.frmOlciRequireInfo.formHeader"));

        hubAdapter = new ActionButtonModel(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String content = "";
                for (HubPassenger passenger : passengerModel.getPassengers()) {
                    List<HubPassenger> infants = passenger.getInfant();
                    if (infants.size() > 0 && (JourneyHelper.getAdcStatus(infants.get(0)).equals(JourneyHelper.AdcStatus.RED) || JourneyHelper.getNameMismatch(infants.get(0)) != null)) {
                        content += infants.get(0).getPassengerName() + "<br/>";
                    }
                    if (JourneyHelper.getAdcStatus(passenger).equals(JourneyHelper.AdcStatus.RED) || JourneyHelper.getNameMismatch(passenger) != null) {
                        content += passenger.getPassengerName() + "<br/>";
                    }
                }
                if (content.length() == 0) {
                    showNoticeDialog();
                } else {
                    content = StringResources.getString("olci.frmOlciRequireInfo.adcAqqPopupContent").replace("{{paxname}}", "<br/>" + content);

                    new AlertDialogBuilder(context).init()
                            .setTitle(StringResources.getString("olci.frmOlciRequireInfo.adcAqqPopupTitle"))
                            .setPositiveButton(StringResources.getString("olci.frmOlciSolleBex.adcPopupConfirm"))
                            .setNegativeButton(StringResources.getString("olci.frmOlciSolleBex.adcPopupGoBack"))
                            .setButtonListener(new DialogButtonListener() {
                                @Override
                                public void onPositiveClick(View v) {
                                    showNoticeDialog();
                                }

                                @Override
                                public void onNegativeClick(View v) {

                                }
                            }).setMessage(content).show();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }, StringResources.getString("olci.frmOlciBaggageSummary.continue"));
        hubAdapter.button.setEnabled(false);
        binding.setActionButton(hubAdapter);

        recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * notice dialog: the link opens OlciPassengerResponsibilityActivity, confirming opens OlciBaggageNoticeActivity
     */
    private void showNoticeDialog() {
        new AlertDialogBuilder(context).init().setLinkClickListener(new ActionLink.LinkClickListener() {
            @Override
            public void onLinkClick(String label, String didNumber, String eTicketNumber) {
                Intent passengerResponsibilityIntent = new Intent(context, OlciPassengerResponsibilityActivity.class);
                // Both targets get passengerModel as it stands when the tap happens, including
                // edits made on this screen.
                passengerResponsibilityIntent.putExtra("olciPassengerModel", passengerModel);
                startActivity(passengerResponsibilityIntent);
            }
        }).setMessage(StringResources.getString("olci.frmOlciRequireInfo.noticeMessage")).setPositiveButton(StringResources.getString("olci.frmOlciSelectPassengers.confirm")).setNegativeButton(StringResources.getString("olci.frmOlciRequireInfo.cancel")).setCancelable(true).setButtonListener(new DialogButtonListener() {
            @Override
            public void onPositiveClick(View v) {
                Intent intent = new Intent(context, OlciBaggageNoticeActivity.class);
                intent.putExtra("olciPassengerModel", passengerModel);
                context.startActivity(intent);
            }

            @Override
            public void onNegativeClick(View v) {

            }
        }).show();

    }

    /**
     * Each passenger gets a sort index from JourneyHelper.getSortIndex, keyed by unique customer
     * id, and the list is then sorted in place with Collections.sort, using HubPassenger's own
     * ordering. Everything that uses a passenger position relies on this sorted order.
     */
    private void loadPassengers(boolean staffCheckIn) {
        passengerModel = (OlciPassengerModel) getIntent().getSerializableExtra("olciPassengerModel");
        for (HubPassenger passenger : passengerModel.getPassengers()) {
            passenger.setSortIndex(JourneyHelper.getSortIndex(this, passenger.getUniqueCustomerId()));
        }
        Collections.sort(passengerModel.getPassengers());
        if (passengerModel != null) {
            hubPassengerAdapter = new HubPassengerAdapter(context, passengerModel, staffCheckIn, new SeatClickListener() {
                @Override
                public void onSeatClick(boolean staffCheckIn, int passengerPosition, int flightPosition) {
                    Flight flight = passengerModel.getPassengers().get(passengerPosition).getFlights().get(flightPosition);
                    // Because && binds tighter than ||, a tap is refused when the flight is CX/KA
                    // with a paid seat, or when it is not CX/KA and already has a non-empty seat
                    // number. For example, a non-CX/KA flight with seat 12A shows the validation
                    // message.
                    if (flight.isCxKa() && flight.getHasPaidSeat() || !flight.isCxKa() && flight.getSeat() != null && !AppUtils.isEmpty(flight.getSeat().getSeatNum())) {
                        new AlertDialogBuilder(context).init().setMessage(StringResources.getString("olci.frmOlciRequireInfo.seatClientSideValidationMsg")).setPositiveButton(StringResources.getString("olci.frmOlciRequireInfo.ok")).setCancelable(true).show();
                    } else if (staffCheckIn) {
                        selectSeat(passengerPosition, flightPosition);
                    } else {
                        // In normal check-in, the preference screen opens only while the flight's
                        // MibeNia value is empty. Otherwise the tap does nothing.
                        if (AppUtils.isEmpty(flight.getMibeNia())) {
                            openMibeNia(passengerPosition, flightPosition);
                        }
                    }
                }

            }, getCallback());
            recyclerView.setAdapter(hubPassengerAdapter);
            final ArrayList<ETicketViewModel> eTicketViewModels = JourneyHelper.getETicketViewModels(this, passengerModel);
            passengerListAdapter = new PassengerListAdapter(this, eTicketViewModels);

            SpacingItemDecoration itemDecoration = new SpacingItemDecoration(this, 1) {
                @Override
                public void a(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.u state) {
                    //don't display divider in the last one
                    if (parent.f(view) == parent.getAdapter().a() - 1) {
                        outRect.setEmpty();
                    } else {
                        super.a(outRect, view, parent, state);
                    }
                }
            };
            // The gray divider drawable is drawn between e-ticket rows.
            itemDecoration.setDivider(android.support.v4.a.a_2.a(this, R.drawable.gray_divider));
            binding.passengerRecyclerView.a(itemDecoration);
            binding.passengerRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.passengerRecyclerView.setAdapter(passengerListAdapter);
            // Sets the starting state of the continue button from the freshly loaded items.
            updateContinueButton();

        }

    }

    /**
     * Only action 1 with an ArrayList of PassengerItem is handled. Any other action or data is
     * ignored.
     */
    @Override
    public void openTravelDocument(int action, Object data, String title, int position, boolean isInfant) {
        if (action == 1 && data != null && data instanceof ArrayList) {

            ArrayList<PassengerItem> passengers = (ArrayList<PassengerItem>) data;

            Intent intent = new Intent(context, TravelDocumentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("olciStaffCheckIn", staffCheckIn);
            intent.putExtras(bundle);
            intent.putExtra("position", position);
            // olci_is_first_passenger is true only for position 0.
            if (position == 0) {
                intent.putExtra("olci_is_first_passenger", true);
            } else {
                intent.putExtra("olci_is_first_passenger", false);
            }
            // For an infant, the adult's first infant is sent and request code 2 is used. For an
            // adult, the first passenger is also sent, and request code 1 is used.
            // onActivityResult uses these codes and reads "position" from the result to find the
            // entry.
            if (isInfant) {
                intent.putExtra("olciPassengerModel", (Serializable) passengers.get(position).getPassenger().getInfant().get(0));
                intent.putExtra("olci_is_infant", true);
                startActivityForResult(intent, 2);
            } else {
                intent.putExtra("travel_document_first_passenger", passengers.get(0).getPassenger());
                intent.putExtra("olciPassengerModel", passengers.get(position).getPassenger());
                intent.putExtra("olci_is_infant", false);
                startActivityForResult(intent, 1);
            }
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        switch (requestCode) {
            // Codes 31 and 32 are results from openMibeNia and loadSeatMap. A successful result
            // replaces the whole model and hands it to the hub adapter.
            case 31:
            case 32: {
                if (resultCode == Activity.RESULT_OK) {
                    passengerModel = (OlciPassengerModel) data.getSerializableExtra("olciPassengerModel");
                    hubPassengerAdapter.setPassengerModel(passengerModel);
                }
            }
            break;

            case 1: {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    if (data.hasExtra("olciPassengerModel")) {
                        HubPassenger hubPassenger = (HubPassenger) data.getSerializableExtra("olciPassengerModel");
                        int position = data.getIntExtra("position", -1);
                        // The old entry's infant list is read before the adult is replaced. It is
                        // put back only when it is non-empty, so the infant survives the
                        // replacement.
                        List<HubPassenger> updateInfant = passengerModel.getPassengers().get(position).getInfant();
                        passengerModel.getPassengers().set(position, hubPassenger);
                        if (null != updateInfant && updateInfant.size() > 0) {
                            passengerModel.getPassengers().get(position).setInfant(updateInfant);
                        }
                        // Both lists are refreshed so that the hub rows and the e-ticket list
                        // reflect the updated model.
                        hubPassengerAdapter.updatePassengers(passengerModel);
                        hubPassengerAdapter.notifyItemsChanged();
                        passengerListAdapter.setItems(JourneyHelper.getETicketViewModels(this, passengerModel));
                    }
                }
            }
            break;

            case 2: {
                if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("olciPassengerModel")) {
                    HubPassenger hubInfant = (HubPassenger) data.getSerializableExtra("olciPassengerModel");
                    int position = data.getIntExtra("position", -1);
                    // The returned infant replaces only the first infant of the adult at that
                    // position.
                    passengerModel.getPassengers().get(position).getInfant().set(0, hubInfant);
                    hubPassengerAdapter.updatePassengers(passengerModel);
                    hubPassengerAdapter.notifyItemsChanged();
                    passengerListAdapter.setItems(JourneyHelper.getETicketViewModels(this, passengerModel));
                }
            }
            break;
        }
        // Runs for every request code and result, including cancelled and unhandled ones.
        updateContinueButton();
    }

    /**
     * Returns false at the first incomplete item. An empty list returns true.
     */
    private boolean allPassengersReady(final ArrayList<PassengerItem> items) {
        for (final PassengerItem passengerItem : items) {
            if (!passengerItem.isComplete()) {
                return false;
            }
        }
        return true;
    }


    /**
     * Builds one preference entry for every passenger on the flight at flightPosition, not only
     * for the tapped passenger. Each passenger therefore needs a flight at that index. The screen
     * is launched with request code 31.
     */
    public void openMibeNia(int passengerPosition, int flightPosition) {
        ArrayList<OlciSeatPrefModel> seatPrefs = new ArrayList<>();
        for (HubPassenger passenger : passengerModel.getPassengers()) {
            Flight flight = passenger.getFlights().get(flightPosition);
            seatPrefs.add(new OlciSeatPrefModel(passenger.getUniqueCustomerId(), flight.getMibeNia()));
        }
        Intent mIntent = new Intent(context, OlciMibeNiaActivity.class);
        mIntent.putExtra("passenger_index", passengerPosition);
        mIntent.putExtra("olciPassengerModel", passengerModel);
        mIntent.putExtra("seat_list_model", seatPrefs);
        mIntent.putExtra("flightPosition", flightPosition);
        mIntent.putExtra("flightDid", buildFlightDidList(flightPosition));
        ((Activity) context).startActivityForResult(mIntent, 31);
    }

    public void selectSeat(int passengerPosition, int flightPosition) {

        loadSeatMap(passengerPosition, flightPosition);
    }

    /**
     * Shows loading, and onBeforeHandling hides it again. The transport model uses the tapped
     * passenger's flight JID, carrier code and rloc, plus the contact number mapped to the
     * flight's origin port. Map.get gives null when that port is absent.
     */
    private void loadSeatMap(final int passengerPosition, final int flightPosition) {
        showLoading();
        final Flight flight = passengerModel.getPassengers().get(passengerPosition).getFlights().get(flightPosition);
        final String rloc = passengerModel.getPassengers().get(passengerPosition).getRloc();
        final SelectSeatTransportModel transportModel = new SelectSeatTransportModel(flight.getProductIdentifierJID(), flight.getCarrierCode(), rloc, SessionManager.getContactNumberMap().get(flight.getOriginPort()));
        ApiCallback3<SeatMapModel> callback = new ApiCallback3<>(new ApiCallback3.ApiCallbackListener<SeatMapModel>() {
            @Override
            public void onBeforeHandling() {
                hideLoading();
            }

            @Override
            public void onSuccess(l<SeatMapModel> data) {
                // Opens SelectSeatActivity with request code 32 and seat map entry point 1. It
                // passes the seat map, a per-passenger seat list and the DID list for the same
                // flight index.
                SeatMapModel seatMapModel = data.e();
                Intent mIntent = new Intent(context, SelectSeatActivity.class);
                mIntent.putExtra("seat_map_model", seatMapModel);
                mIntent.putExtra("selectSeatTransportModel", transportModel);
                mIntent.putExtra("passenger_index", passengerPosition);
                mIntent.putExtra("seat_list_model", buildSeatListModel(passengerPosition, flightPosition));
                mIntent.putExtra("seatMapEntryPoint", 1);
                mIntent.putExtra("olciPassengerModel", passengerModel);
                mIntent.putExtra("flightPosition", flightPosition);
                mIntent.putExtra("flightDid", buildFlightDidList(flightPosition));
                ((Activity) context).startActivityForResult(mIntent, 32);
            }

            @Override
            public void onError(RetrofitErrorModel error) {
                ErrorHandler.showError(context, error);
            }

            @Override
            public void onSpecialHandleError(l response) {

            }

            @Override
            public void onTechIssueError(Throwable e) {
                ErrorHandler.showTechError(context);
            }
        });
        // The request body is built from all passengers and this flight. The language comes from
        // JourneyHelper.getLanguage.
        ServiceLocator.getInstance().getService(OlciApiService.class).getSeatMap("v3", "", JourneyHelper.getLanguage(context), RequestBodyFactory.createRequestBody(JourneyHelper.buildSeatMapParams(context, passengerModel.getPassengers(), flight))).a(callback);
    }


    /**
     * Makes one seat entry per passenger for the flight at flightPosition. Selection is allowed
     * when the passenger is not inhibited and the flight either allows a seat change or has no
     * seat yet. For example, no seat with no change allowed is selectable, but seat 12A with no
     * change allowed is not. With no seat, the location is "".
     */
    private MmbHubSeatListModel buildSeatListModel(final int passengerPosition, final int flightPosition) {
        final List<MmbHubPassengerSeatModel> passengerSeatModels = new ArrayList<>();
        for (HubPassenger passenger : passengerModel.getPassengers()) {
            Flight flight = passenger.getFlights().get(flightPosition);
            MmbHubPassengerSeatModel seatModel = new MmbHubPassengerSeatModel();
            seatModel.setPassengerID(passenger.getUniqueCustomerId());
            seatModel.setSeatMapSelectionAllowed(!passenger.isInhibitChangeSeat() && (flight.getCanChangeSeat() || null == flight.getSeat()));
            seatModel.setSeatLocation(null == flight.getSeat() ? "" : flight.getSeat().getSeatNum());
            seatModel.setMessage("");
            passengerSeatModels.add(seatModel);
        }
        MmbHubSeatListModel seatListModel = new MmbHubSeatListModel();
        seatListModel.setPassengers(passengerSeatModels);
        return seatListModel;
    }

    /**
     * Pairs each passenger's unique customer id with the DID of their flight at flightPosition,
     * keeping passenger order.
     */
    private ArrayList<FlightDidModel> buildFlightDidList(final int flightPosition) {
        final ArrayList<FlightDidModel> flightDidModels = new ArrayList<>();
        for (HubPassenger passenger : passengerModel.getPassengers()) {
            Flight flight = passenger.getFlights().get(flightPosition);
            flightDidModels.add(new FlightDidModel(passenger.getUniqueCustomerId(), flight.getProductIdentifierDID()));
        }
        return flightDidModels;
    }

    /**
     * Returns this activity as the ActionCallback for HubPassengerAdapter.
     */
    private ActionCallback getCallback() {
        return this;
    }
}
