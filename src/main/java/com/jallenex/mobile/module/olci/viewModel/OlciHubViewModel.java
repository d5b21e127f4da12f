/*
 * Android view model for the check-in hub screen. It reads picked passengers from
 * PassengerBookingManager, then builds flight detail rows (a booking reference row followed by one
 * row per distinct segment) and passenger card view models. These feed FlightDetailsAdapter and
 * PassengerAdapter, while CTA state, CTA title and notice visibility go out through LiveData.
 * initFlightDetails sets the eligibility flags that passenger cards read, and
 * setSelectSeatCallback is read only when cards are built, so both belong before
 * setupPassengerAdapter. refreshPassengers uses the adapter that setupPassengerAdapter creates.
 */
package com.jallenex.mobile.module.olci.viewModel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.mobile.adapters.PassengerAdapter;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.module.olci.adapter.FlightDetailsAdapter;
import com.jallenex.mobile.module.olci.dataModel.FlightDetailItem;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentOD;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingTransportation;
import com.jallenex.mobile.uicomponent.CXButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.session.PassengerBookingManager;
import seatselect.SeatSelectListener;
import callback.CxMobileCallback;
import app.mmb.passenger.BookingPassenger;

public class OlciHubViewModel extends AndroidViewModel {
  private Context mContext;
  private boolean mOcciEligible;
  private boolean mCarrierConnectEligible;
  private PassengerAdapter mOlciHubPassengerAdapter;
  private FlightDetailsAdapter mFlightDetailsAdapter;
  /**
   * Each buildFlightDetailItems call appends to this list, and nothing in this class clears it.
   */
  private ArrayList<FlightDetailItem> flightDetailItems = new ArrayList<>();
  private SeatSelectListener mSelectSeatCallback;
  private CxMobileCallback mCxCallback;
  /**
   * Returned by getFirstIncompletePaxIndex when the list is empty or every passenger is ready.
   */
  public static final int INVALID_ERROR_INDEX = -1;
  public MutableLiveData<Boolean> isCoverViewUnderFlightListShown = new MutableLiveData<>();
  public MutableLiveData<CXButton.State> mCTAState = new MutableLiveData<>();
  public MutableLiveData<String> mCTATitle = new MutableLiveData<>();
  public MutableLiveData<Boolean> isCtaDisabled = new MutableLiveData<>();
  public MutableLiveData<Boolean> isShowNoticeView = new MutableLiveData<>();
  /**
   * The same list instance is handed to PassengerAdapter; it is filled by buildPassengerItems and
   * cleared only by refreshPassengers.
   */
  private List<PassengerItemViewModel> mOlciPassengerItemViewModels = new ArrayList<>();

  public OlciHubViewModel(@NonNull Application application) {
    super(application);
    // The application context outlives any activity, so holding it in a view model does not pin a
    // screen.
    mContext = application.getApplicationContext();
  }

  /**
   * If this runs before any passenger cards exist, getFirstIncompletePaxIndex returns -1 inside
   * updateCtaState, so only hasUncheckedPassengers decides the CTA.
   */
  public void initFlightDetails(boolean carrierConnectEligible) {
    mOcciEligible = PassengerBookingManager.getInstance().hasOcciEligible();
    mCarrierConnectEligible = carrierConnectEligible;
    buildFlightDetailItems();
    updateCtaState();
    mFlightDetailsAdapter = new FlightDetailsAdapter(mContext, getFlightDetailItems());
  }

  /**
   * The callback is stored before building because addPassengerItem hands mCxCallback to each
   * card.
   */
  public void setupPassengerAdapter(CxMobileCallback cxCallback) {
    mCxCallback = cxCallback;
    buildPassengerItems();
    mOlciHubPassengerAdapter = new PassengerAdapter(mContext, mOlciPassengerItemViewModels, cxCallback);
  }

  public ArrayList<FlightDetailItem> getFlightDetailItems() {
    return flightDetailItems;
  }

  public FlightDetailsAdapter getFlightDetailsAdapter() {
    return mFlightDetailsAdapter;
  }

  public PassengerAdapter getOlciHubPassengerAdapter() {
    return mOlciHubPassengerAdapter;
  }

  public void updateCtaState() {
    //if All pax are not ready to Proceed OR if there is empty pax available -> CTA is Disabled
    boolean isDisabled = PassengerBookingManager.getInstance().hasUncheckedPassengers() || getFirstIncompletePaxIndex() >= 0;

    // The button state is always CTA_NORMAL here; being disabled is carried only by isCtaDisabled.
    // For example, no unchecked passengers and index -1 give an enabled button with the confirm
    // title.
    mCTAState.setValue(CXButton.State.CTA_NORMAL);
    //if CTA is disabled then we display Complete Information title
    mCTATitle.setValue(isDisabled ? MessageHandler.getString("olci.hubPage.cta.completeInformation")
          : MessageHandler.getString("olci.hubPage.cta.confirm"));
    isCtaDisabled.setValue(isDisabled);
  }

  public final void buildFlightDetailItems() {
    /** Booking reference */
    FlightDetailItem bookingReference = new FlightDetailItem();
    bookingReference.setBookingReference(PassengerBookingManager.getInstance().getBookingReference());
    // The first row carries only the booking reference, with every flight field left null; segment
    // rows follow it.
    flightDetailItems.add(bookingReference);
    // Map for keeping track of segment IDs
    HashMap<String, String> segmentIDMap = new HashMap<>();
    // Each map value is a list of BookingPassenger entries whose segments are read below.
    HashMap<String, ArrayList<BookingPassenger>> bookingPassengerHashMap =
          PassengerBookingManager.getInstance().getPickPassengers();
    Iterator<Map.Entry<String, ArrayList<BookingPassenger>>> iterator = bookingPassengerHashMap.entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry<String, ArrayList<BookingPassenger>> itemPassenger = iterator.next();
      ArrayList<BookingPassenger> bookingPassengers = itemPassenger.getValue();
      // Null or empty lists add nothing.
      if (bookingPassengers == null || bookingPassengers.size() <= 0) {
        continue;
      }
      // Rows are deduplicated by segment ID across all lists, so two lists that both cover
      // segments S1 and S2 give two rows, not four. The check uses bp.getSegmentId(), while the
      // key is stored from bookingSegment.getSegmentId(), so both must match.
      for (BookingPassenger bp : bookingPassengers) {
        // Skip this segment if we have seen it
        if (segmentIDMap.containsKey(bp.getSegmentId())) {
          continue;
        }

        BookingSegment bookingSegment = bp.getFlightInfo();
        // A segment without flight info is skipped and not recorded, so a later entry with the
        // same ID can still add it.
        if (bookingSegment == null) {
          continue;
        }
        FlightDetailItem flightDetailItem = new FlightDetailItem();
        // transportInfo, odPair and both port objects are dereferenced without checks.
        BookingTransportation transportInfo = bookingSegment.getTransportInfo();
        BookingSegmentOD odPair = bookingSegment.getOdPair();
        flightDetailItem.setArrivalTimeDayDiff(transportInfo.getDisplayArrivalTimeDayDiff());
        flightDetailItem.setCurrentTimeValue(
              (transportInfo.getDisplayFlightDate()) + " | " +
                    bookingSegment.getMarketCompany() + bookingSegment.getMarketSegmentNo());
        flightDetailItem.setArrivalTime(transportInfo.getDisplayArrivalTime());
        flightDetailItem.setDepartureTime(transportInfo.getDisplayDepartureTime());
        // The raw flight date goes here, not the display one; FlightDetailItem passes this value
        // to the travel bubble lookups.
        flightDetailItem.setDepartureDate(transportInfo.getFlightDate());
        flightDetailItem.setOriginPortCode(odPair.getOrigin().getCode());
        flightDetailItem.setDestinationPortCode(odPair.getDestination().getCode());
        flightDetailItem.setDestinationCityName(odPair.getDestinationCity());
        flightDetailItem.setOriginCityName(odPair.getOriginCity());
        flightDetailItem.setFlightNumber(bookingSegment.getMarketCompany() + bookingSegment.getMarketSegmentNo());
        flightDetailItem.setTheDayPassDeparture(transportInfo.getDisplayArrivalTimeDayDiff());
        flightDetailItems.add(flightDetailItem);
        segmentIDMap.put(bookingSegment.getSegmentId(), "");
      }
    }
  }

  public final void buildPassengerItems() {
    // One timestamp is read once and shared by every card built below.
    Long bookingTimeStamp = PassengerBookingManager.getInstance().getDisplayPassengerModel().getLastUpdateTimestamp();
    HashMap<String, ArrayList<BookingPassenger>> bookingPassengerHashMap =
          PassengerBookingManager.getInstance().getPickPassengers();
    // check if there is more than 1 Adult..
    final int[] adultCount = {0};
    // Counts only lists whose first entry is type "ADT"; one-element arrays let the lambdas change
    // counters that must stay effectively final.
    bookingPassengerHashMap.forEach((bookingRefId, paxList) -> {
      if (paxList.size() > 0) {
        BookingPassenger bookingPassenger = paxList.get(0);
        if (TextUtils.equals(bookingPassenger.getPassengerType(), "ADT")) {
          adultCount[0] = adultCount[0] + 1;
        }
      }
    });

    // if there is 2 or more adult, and booking is OCCI eligible, we show the notice view.
    if (adultCount[0] > 1 && mOcciEligible) {
      isShowNoticeView.setValue(true);
    } else {
      isShowNoticeView.setValue(false);
    }

    final int[] paxNumberIndex = {0};

    // HashMap iteration order, not insertion order, decides card order and passenger positions.
    bookingPassengerHashMap.forEach((bookingRefId, paxList) -> {
      // Build PassengerItemViewModel that will be shown as paxCard and also be used to pass to adapter
      addPassengerItem(paxNumberIndex, bookingPassengerHashMap, bookingTimeStamp, bookingRefId, paxList);
    });
    // Recomputed now that the cards exist, so incomplete passengers can disable the CTA.
    updateCtaState();
  }

  public final void addPassengerItem(int[] paxNumberIndex,
                                HashMap<String, ArrayList<BookingPassenger>> bookingPassengerHashMap,
                                Long bookingTimeStamp, String bookingRefId, ArrayList<BookingPassenger> paxList) {
    // Empty lists add no card and do not advance the counter.
    if (!paxList.isEmpty()) {
      BookingPassenger bookingPassenger = paxList.get(0);
      boolean isFirstPaxItem = paxNumberIndex[0] == 0;
      // Compared against the full map size, which counts infants and empty lists; with 3 entries,
      // index 2 is last.
      boolean isLastPaxItem = paxNumberIndex[0] == (bookingPassengerHashMap.size() - 1);
      // Infants get no position and do not advance the counter.
      if (!bookingPassenger.isInfantPassenger()) {
        bookingPassenger.setPaxPosition(paxNumberIndex[0]);
        paxNumberIndex[0]++;
      }
      // The number passed in is taken after the increment. A first adult gets position 0 and
      // number 1, and an infant that follows also gets number 1.
      PassengerItemViewModel passengerItem = new PassengerItemViewModel(
            mContext,
            paxNumberIndex[0],
            paxList,
            bookingPassenger.isInfantPassenger(),
            mSelectSeatCallback,
            mCxCallback,
            mOcciEligible,
            mCarrierConnectEligible,
            bookingTimeStamp, isFirstPaxItem);
      passengerItem.isFirstPaxItem.set(isFirstPaxItem);
      passengerItem.isLastPaxItem.set(isLastPaxItem);

      // isFirstPaxItem was taken before the index was advanced, so it still reflects position 0
      // for the first counted passenger.
      if (isShowNoticeView.getValue() && isFirstPaxItem && !passengerItem.isPassengerEligible()) {
          // Only the first card shows the notice, and only when it is not eligible; getValue() is
          // unboxed, so isShowNoticeView must already be set, as buildPassengerItems does.
          passengerItem.showNoticeView.set(true);
      }

      mOlciPassengerItemViewModels.add(passengerItem);
    }
  }

  /**
   * Loop thru list of Passengers and return the index of first incomplete pax i/f else return
   * error index
   *
   * @return index
   */
  public int getFirstIncompletePaxIndex() {
    // index starts at the size as a "not found" marker. The loop runs from the end toward 0, so
    // the last assignment is the smallest not-ready index: for ready, not ready, not ready it
    // returns 1, and an empty list gives -1.
    int index = mOlciPassengerItemViewModels.size();
    int listSize = mOlciPassengerItemViewModels.size();
    for (int i = mOlciPassengerItemViewModels.size() - 1; i >= 0; i--) {
      PassengerItemViewModel passengerItem = mOlciPassengerItemViewModels.get(i);
      if (!passengerItem.isReadyToProceed() && listSize > i) {
        index = i;
      }
    }
    return index == mOlciPassengerItemViewModels.size() ? INVALID_ERROR_INDEX : index;
  }

  public void setSelectSeatCallback(SeatSelectListener selectSeatCallback) {
    // Read only when cards are built in addPassengerItem.
    mSelectSeatCallback = selectSeatCallback;
  }

  //Refresh passenger list
  public void refreshPassengers() {
    // Cleared first because buildPassengerItems appends, which would otherwise duplicate every
    // card.
    mOlciPassengerItemViewModels.clear();
    buildPassengerItems();
   // The adapter from setupPassengerAdapter must already exist here.
   mOlciHubPassengerAdapter.updateData(mOlciPassengerItemViewModels);
  }
}
