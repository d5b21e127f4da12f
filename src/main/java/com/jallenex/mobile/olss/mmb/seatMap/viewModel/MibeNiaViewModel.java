/*
 * Holds the seat-preference screen state for one booking segment and turns the user's picks into a
 * seat change request. The constructor first fills the observable notice and exit-row disclaimer
 * fields from the segment's operating carrier. It then copies each tappable passenger's current
 * seat preference into a map keyed by passenger identifier. updateMibeNia edits the map entry for
 * the passenger at the index given by setCurrentTabIndex, so that call must come first or
 * passenger 0 is edited. buildChangeRequest sends only the entries whose preference now differs
 * from the passenger's stored one.
 */
package com.jallenex.mobile.olss.mmb.seatMap.viewModel;

import androidx.databinding.ObservableField;

import com.jallenex.mobile.olss.bookingService.dataModel.requestModel.OlssSeatChangeRequestModel;
import com.jallenex.mobile.olss.bookingService.dataModel.requestModel.SeatChangePaxSeatDetail;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentSeat;
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.seatList.MibeNiaCodeListModel;
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.viewBooking.MibeNiaTransportModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.booking3.AppUtils;
import localization.LocalizedStrings;

public class MibeNiaViewModel implements Serializable {

  private static final long serialVersionUID = 6070165117667526636L;
  /**
   * Matched exactly and case-sensitively against a seat's status code; a null status code does not
   * match.
   */
  private static final String TAB_STATUS_CONFIRMED = "Confirmed";

  public ObservableField<String> displayPreferenceNotice = new ObservableField<>();

  public ObservableField<String> exitRowDisclaimer = new ObservableField<>();

  /**
   * Starts false; updateDisplayNotice sets it true for a Uo operating carrier or when
   * shouldShowOaDisclaimer holds.
   */
  public ObservableField<Boolean> showExitRowDisclaimer = new ObservableField<>(false);

  public ObservableField<Boolean> isDisplayOptions = new ObservableField<>(true);

  /**
   * Working copy of preference picks keyed by passenger identifier. Only passengers whose seat is
   * tappable get an entry, and each entry carries that passenger's id from creation.
   */
  private Map<String, SeatChangePaxSeatDetail> preferenceSelectionMapping = new HashMap<>();

  private final MibeNiaTransportModel mTransportModel;

  private final BookingSegment mCurrentSegment;

  private final List<BookingSegmentPassenger> mPassengersList;

  /**
   * Index into mPassengersList of the passenger being edited; stays 0 until setCurrentTabIndex is
   * called, and an index past the list end makes updateMibeNia throw.
   */
  private int mCurrentTabIndex;

  /**
   * Both fields must be assigned before the two calls below, because both calls read the segment
   * and the passenger list. A null segment throws at getSegmentPassengers.
   */
  public MibeNiaViewModel(
      MibeNiaTransportModel transportModel, BookingSegment currentSeg) {
    mTransportModel = transportModel;
    mPassengersList = currentSeg.getSegmentPassengers();
    mCurrentSegment = currentSeg;
    updateDisplayNotice();
    initPreferenceSelections();
  }

  /**
   * Picks one of four localized reminders: confirmed or not, crossed with Uo or interline carrier.
   * A null or any other status code gets the unconfirmed message for its carrier kind.
   */
  public String getSeatReminder(int index) {
    String statusCode = mPassengersList.get(index).getSeat().getStatusCode();
    if (TAB_STATUS_CONFIRMED.equals(statusCode)) {
      if (isUoCompany()) {
        return LocalizedStrings.getLocalizedString("mmb.seat.uo.confirmed.reminder");
      } else {
        return LocalizedStrings.getLocalizedString("mmb.seat.interline.confirmed.reminder");
      }
    } else {
      if (isUoCompany()) {
        return LocalizedStrings.getLocalizedString("mmb.seat.uo.Business.reminder.msg");
      }
      return LocalizedStrings.getLocalizedString("mmb.seat.interline.reminder");
    }
  }

  public List<BookingSegmentPassenger> getPassengersList() {
    return mPassengersList;
  }

  /**
   * Adds only the changed preferences to the booking reference and segment id, so an untouched
   * screen yields a request with an empty detail list.
   */
  public OlssSeatChangeRequestModel buildChangeRequest() {
    OlssSeatChangeRequestModel olssSeatChangeRequestModel = buildBaseRequest();
    olssSeatChangeRequestModel.setPaxSeatDetails(collectChangedPaxDetails());
    return olssSeatChangeRequestModel;
  }

  public final OlssSeatChangeRequestModel buildBaseRequest() {
    OlssSeatChangeRequestModel model = new OlssSeatChangeRequestModel();
    model.setRloc(mTransportModel.getBookingReference());
    model.setSegmentId(mCurrentSegment.getSegmentId());
    return model;
  }

  /**
   * For each map entry, scans every passenger and adds the entry once for each passenger with the
   * same identifier whose stored preference differs. If two passengers shared an identifier, the
   * one surviving entry could be added twice. Result order follows HashMap key order, not
   * passenger order.
   */
  public final List<SeatChangePaxSeatDetail> collectChangedPaxDetails() {
    SeatChangePaxSeatDetail changedPaxDetail;
    List<SeatChangePaxSeatDetail> paxSeatDetails = new ArrayList<>();
    for (String id : preferenceSelectionMapping.keySet()) {
      for (int i = 0; i < mPassengersList.size(); i++) {
        changedPaxDetail = preferenceSelectionMapping.get(id);
        if (changedPaxDetail == null) {
          break;
        } else {
          if (isPreferenceChanged(id, i, changedPaxDetail)) {
            paxSeatDetails.add(changedPaxDetail);
          }
        }
      }
    }
    return paxSeatDetails;
  }

  /**
   * Returns false when passenger i is not the one with this id. Nulls on both sides count as empty
   * strings, so a stored null against a selected empty string is unchanged, while a stored null
   * against a selected code is a change.
   */
  public final boolean isPreferenceChanged(
      String id, int i, SeatChangePaxSeatDetail changedPaxSeatDetail) {
    BookingSegmentPassenger originPaxDetail;
    boolean isChanged;
    originPaxDetail = mPassengersList.get(i);
    if (id.equals(originPaxDetail.getIdentifier())) {
      isChanged = !getPassengerSeatPref(i).equals(getDetailSeatPref(changedPaxSeatDetail));
    } else {
      isChanged = false;
    }
    return isChanged;
  }

  /**
   * Replaces the map, so calling it again discards every pick made through updateMibeNia.
   * Non-tappable seats are skipped and can never appear in a request.
   */
  public void initPreferenceSelections() {
    preferenceSelectionMapping = new HashMap<>();
    for (BookingSegmentPassenger p : mPassengersList) {
      BookingSegmentSeat seat = p.getSeat();
      if (seat.getIsTappable()) {
        SeatChangePaxSeatDetail changePaxSeatDetail = new SeatChangePaxSeatDetail();
        changePaxSeatDetail.setPassengerId(p.getPassengerId());
        changePaxSeatDetail.setMibeNia(seat.getSeatPref());
        preferenceSelectionMapping.put(p.getIdentifier(), changePaxSeatDetail);
      }
    }
  }

  /**
   * Turns a null stored preference into an empty string, so the equals check in
   * isPreferenceChanged never sees null.
   */
  public final String getPassengerSeatPref(int index) {
    return (mPassengersList.get(index).getSeat().getSeatPref() != null)
        ? mPassengersList.get(index).getSeat().getSeatPref()
        : "";
  }

  public final String getDetailSeatPref(SeatChangePaxSeatDetail item) {
    return (item.getMibeNia() != null) ? item.getMibeNia() : "";
  }

  /**
   * Replaces {{FlightNumber}} with the marketing company and segment number joined directly, so AB
   * and 123 give AB123. The Uo disclaimer wins, and shouldShowOaDisclaimer already excludes Uo, so
   * at most one disclaimer text is set. exitRowDisclaimer stays unset when the flag is false.
   */
  public final void updateDisplayNotice() {
    String notice =
        isUoCompany()
            ? LocalizedStrings.getLocalizedString("mmb.seat.uo.flightnumbermsg")
            : LocalizedStrings.getLocalizedString("mmb.seat.interline.flightnumbermsg");
    notice = notice.replace("{{FlightNumber}}",
        mCurrentSegment.getMarketCompany() + mCurrentSegment.getMarketSegmentNo());
    displayPreferenceNotice.set(notice);
    showExitRowDisclaimer.set(isUoCompany() || shouldShowOaDisclaimer());
    if (showExitRowDisclaimer.get()) {
      if (isUoCompany()) {
        exitRowDisclaimer.set(LocalizedStrings.getLocalizedString("mmb.seat.uo.exitRowDisclaimer"));
      } else if (shouldShowOaDisclaimer()) {
        exitRowDisclaimer.set(LocalizedStrings.getLocalizedString("mmb.seat.oa.exitRowDisclaimer"));
      } else {
        showExitRowDisclaimer.set(false);
      }
    }
  }

  /**
   * True only when the operating carrier fails both AppUtils.isCxOrKa and the Uo check.
   */
  public final boolean shouldShowOaDisclaimer() {
    String opCarrier = mCurrentSegment.getTransportInfo().getOperatingCompany();
    return !AppUtils.isCxOrKa(opCarrier) && !isUoCompany();
  }

  public boolean isUoCompany() {
    String opCarrier = mCurrentSegment.getTransportInfo().getOperatingCompany();
    return AppUtils.isUoCode(opCarrier);
  }

  public void setCurrentTabIndex(int currentTabIndex) {
    mCurrentTabIndex = currentTabIndex;
  }

  /**
   * Overwrites the preference of the map entry for the passenger at mCurrentTabIndex with the
   * list's code, changing that entry object in place. A passenger with no entry, because the seat
   * is not tappable, is left as it was.
   */
  public void updateMibeNia(MibeNiaCodeListModel currentList) {
    String id = mPassengersList.get(mCurrentTabIndex).getIdentifier();
    for (String s : preferenceSelectionMapping.keySet()) {
      if (id.equals(s)) {
        SeatChangePaxSeatDetail detail = preferenceSelectionMapping.get(s);
        detail.setMibeNia(currentList.getMibeNiaCode());
        preferenceSelectionMapping.put(id, detail);
      }
    }
  }
}
