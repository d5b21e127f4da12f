/*
 * Holds the observable display state for one passenger row on the check-in confirmation screen.
 * The constructor resolves the passenger, its booking segment and the CPR passenger records
 * through the PassengerBookingManager singleton, using the current journey id. It then fills every
 * field once, partly through the public update methods, which callers may run again to refresh the
 * seat, cabin, single-token and tab state. Feature switches are read as localized strings. Error
 * popups and press-reader eligibility are computed on demand from the stored records.
 */
package app.bookingui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CprJourney;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CprPassenger;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CprPassengerSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.OlssError;
import com.jallenex.mobile.olss.olci.confirmation.OlciConfirmationActivity;
import com.jallenex.mobile.olss.utils.OlssHelper;
import com.jallenex.mobile.tl.uicomponent.handler.CustomErrorDialog;

import app.session.PassengerBookingManager;

import app.valviza.OlciRequestHelper;

import app.booking3.AppUtils;

import localization.LocalizedStrings;

import com.jallenex.mobile.olss.utils.SingleTokenHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

public class PassengerStatusModel {

  public ObservableField<String> passengerIndex;
  public ObservableBoolean isCheckedIn;
  public ObservableBoolean isStandby;
  public ObservableBoolean isCabinClassEmpty;
  public ObservableField<String> checkInStatus;
  public ObservableField<String> paxName;
  public ObservableField<String> infantName;
  public ObservableField<String> requestSeatNumber;
  public ObservableField<String> seatNumber;
  public ObservableField<String> cabinClass;
  public ObservableField<String> cabinPreference;
  public ObservableField<String> mbp;
  public ObservableField<String> securityNumber;
  public ObservableBoolean isSeatVisible;
  public ObservableBoolean isSeatTappable;
  public ObservableBoolean isMbpVisible;
  public ObservableBoolean isMbpAvailable;
  public ObservableBoolean isMbpClickable;
  public ObservableBoolean isMaskingPaxName;
  public ObservableBoolean isMaskingInfantName;
  public ObservableField<String> pressReaderTitleStr;
  public ObservableField<String> pressReaderStr;
  public ObservableBoolean isStaffBooking;
  public ObservableBoolean isTwoLineSingleTokenTabVisible;
  public ObservableBoolean passengerHasSingleTokenError;
  public ObservableField<String> flightTokenTitle;
  public ObservableField<String> flightTokenContent;
  public ObservableBoolean singleTokenAvailable;
  public ObservableBoolean singleTokenEligible;

  public ObservableBoolean isFlightTokenTabVisible;
  public ObservableBoolean isZendeBexTabVisible;

  private final BookingSegmentPassenger mCurrentBookingSegmentPassenger;
  private final BookingSegment mCurrentBookingSegment;
  private final Context mContext;
  private final CprPassengerSegment mCprPaxSegment;
  private final CprPassenger mCprPax;

  public PassengerStatusModel(
      Context applicationContext,
      String segmentId,
      String passengerId,
      int index) {
    passengerIndex = new ObservableField<>();
    isCheckedIn = new ObservableBoolean(false);
    isStandby = new ObservableBoolean(false);
    isCabinClassEmpty = new ObservableBoolean(false);
    checkInStatus = new ObservableField<>();
    paxName = new ObservableField<>();
    infantName = new ObservableField<>();
    requestSeatNumber = new ObservableField<>();
    // "-" stays as the seat text unless updateSeatNumber finds a seat for a checked-in passenger.
    seatNumber = new ObservableField<>("-");
    cabinClass = new ObservableField<>();
    cabinPreference = new ObservableField<>();
    mbp = new ObservableField<>();
    securityNumber = new ObservableField<>();
    isSeatVisible = new ObservableBoolean(false);
    isSeatTappable = new ObservableBoolean(false);
    isMbpVisible = new ObservableBoolean(false);
    isMbpAvailable = new ObservableBoolean(false);
    isMbpClickable = new ObservableBoolean(false);
    // Names start masked, and nothing in this class changes either masking flag.
    isMaskingPaxName = new ObservableBoolean(true);
    isMaskingInfantName = new ObservableBoolean(true);
    pressReaderTitleStr = new ObservableField<>(LocalizedStrings.getString("olci.frmOlciConfirmation.inflightReadingTitle"));
    pressReaderStr = new ObservableField<>(LocalizedStrings.getString("olci.frmOlciConfirmation.inflightReadingPressreader"));
    isStaffBooking = new ObservableBoolean(false);
    isTwoLineSingleTokenTabVisible = new ObservableBoolean(false);
    passengerHasSingleTokenError = new ObservableBoolean(false);
    flightTokenTitle = new ObservableField<>();
    flightTokenContent = new ObservableField<>();
    singleTokenAvailable = new ObservableBoolean(false);
    singleTokenEligible = new ObservableBoolean(false);
    isFlightTokenTabVisible = new ObservableBoolean(false);
    isZendeBexTabVisible = new ObservableBoolean(false);

    // The segment passenger must be found, because the CPR lookups below dereference it without a
    // null check. Both CPR lookups are keyed by its passenger and segment ids.
    mCurrentBookingSegmentPassenger =
        PassengerBookingManager.getInstance().findSegmentPassenger(segmentId, passengerId);

    mCurrentBookingSegment =
        PassengerBookingManager.getInstance()
            .findBookingSegment(PassengerBookingManager.getInstance().getJourneyId3(), segmentId);

    mContext = applicationContext;

    mCprPax =
        PassengerBookingManager.getInstance()
            .findCprPassenger(
                PassengerBookingManager.getInstance().getJourneyId3(),
                mCurrentBookingSegmentPassenger.getPassengerId());

    mCprPaxSegment =
        PassengerBookingManager.getInstance()
            .findCprPassengerSegment(
                PassengerBookingManager.getInstance().getJourneyId3(),
                mCurrentBookingSegmentPassenger.getSegmentId(),
                mCurrentBookingSegmentPassenger.getPassengerId());

    // Passenger
    passengerIndex.set(OlciRequestHelper.getPassengerDisplayName(mContext, passengerId, index));

    // Check in status
    isCheckedIn.set(mCprPaxSegment.getCheckedIn());
    // checkInStatus gives checked-in priority over standby. A passenger flagged as both shows as
    // checked in.
    isStandby.set(mCprPaxSegment.getCheckInStandBy());
    checkInStatus.set(
        LocalizedStrings.getString(
            isCheckedIn.get()
                ? "olci.frmOlciConfirmation.checkedIn"
                : isStandby.get()
                    ? "olci.frmOlciConfirmation.standBy"
                    : "olci.frmOlciConfirmation.notCheckedIn"));

    // Pax name
    paxName.set(
        AppUtils.formatName(
            mCurrentBookingSegmentPassenger.getTitle(),
            mCurrentBookingSegmentPassenger.getGivenName(),
            mCurrentBookingSegmentPassenger.getFamilyName()));

    // Only the first infant's display name is shown. Without infants, infantName stays null.
    if (mCurrentBookingSegmentPassenger.getInfants() != null
        && !mCurrentBookingSegmentPassenger.getInfants().isEmpty()) {
      infantName.set(
          mCurrentBookingSegmentPassenger.getInfants().get(0).getDisplayName());
    }

    // Seat number
    updateSeatNumber();

    // Cabin class / preference
    updateCabinClass();
    updateCabinPreference();
    // Must run after updateCabinClass. A null cabin class counts as empty.
    isCabinClassEmpty.set(
        Optional.ofNullable(cabinClass.get())
            .orElse("")
            .isEmpty());

    // Mbp
    if (mCprPax.isMbpIsAllowed()) {
      if (mCprPax.isMbpIsAvailable()) {
        mbp.set(LocalizedStrings.getString("olci.frmOlciConfirmation.available"));
      } else {
        mbp.set(
            LocalizedStrings.getString("olci.frmOlciConfirmation.mbpAvailableBeforeDeparture"));
      }
    } else {
      mbp.set(LocalizedStrings.getString("olci.frmOlciConfirmation.notAvailable"));
      isMbpClickable.set(true);
    }

    // Security number
    securityNumber.set(mCprPaxSegment.getSecurityNumber());

    // show/hide displaying view
    isSeatVisible.set(mCprPaxSegment.getCheckedIn());
    isSeatTappable.set(
        OlciConfirmationActivity.canSelectSeat(
            mCurrentBookingSegment, mCprPax, mCurrentBookingSegmentPassenger));
    isMbpVisible.set(mCprPaxSegment.getCheckedIn());
    isMbpAvailable.set(mCprPax.isMbpIsAvailable());

    isStaffBooking.set(PassengerBookingManager.getInstance().isStaffBooking());

    updateSingleTokenTab();
    updateZendeBexTab();
  }

  public BookingSegmentPassenger getBookingSegmentPassenger() {
    return mCurrentBookingSegmentPassenger;
  }

  /**
   * Does nothing unless the localized toggle equals "TRUE", ignoring case. In that case the tab is
   * visible only when the journey matches the time window, single token is available, and the
   * passenger is not flagged eligible. A missing booking model or an empty journey list counts as
   * not eligible.
   */
  public void updateZendeBexTab() {
    if (!LocalizedStrings.getString("singleToken.zendebex.toggle.AOS").equalsIgnoreCase("TRUE")) return;
    boolean isZendeBexShowTimeEligible =
            Optional.ofNullable(PassengerBookingManager.getInstance().getDisplayBookingModel())
                            .map(MmbBookingModel::getCprJourneys)
                            .filter(list -> !list.isEmpty())
                            .map(this::isZendeBexEligible)
                    .orElse(false);
    boolean singleTokenStatus = mCprPax.isSingleTokenEligibility();
    boolean singleTokenAvailable = mCprPax.isSingleTokenAvailability();
    isZendeBexTabVisible.set(isZendeBexShowTimeEligible && singleTokenAvailable && !singleTokenStatus);
  }

  public void updateSingleTokenTab() {

    // When the toggle is off, every single-token field keeps its constructor default of false or
    // null.
    if (!LocalizedStrings.getString("singleToken.toggle.AOS").equalsIgnoreCase("TRUE")) return;

    List<OlssError> singleTokenErrors = SingleTokenHelper.INSTANCE.filterSingleTokenErrors(mCprPax.getErrors());

    boolean passengerHasSingleTokenError =
            singleTokenErrors != null && !singleTokenErrors.isEmpty();

    boolean passengerHasSingleTokenEligible = mCprPax.isSingleTokenEligibility();

    boolean passengerHasSingleTokenAvailability = mCprPax.isSingleTokenAvailability();

    this.passengerHasSingleTokenError.set(passengerHasSingleTokenError);

    this.singleTokenEligible.set(passengerHasSingleTokenEligible);

    this.singleTokenAvailable.set(passengerHasSingleTokenAvailability);

    // Once the toggle is on, the two-line tab is always marked visible, whatever the passenger's
    // state.
    isTwoLineSingleTokenTabVisible.set(true);

    // The title is blank only when the token is neither available nor blocked by an error.
    String singleTokenTitleStr =
            (!passengerHasSingleTokenAvailability && !passengerHasSingleTokenError)
                    ? ""
                    : LocalizedStrings.getString("mmb.frmMmbManageFlight.singleToken");
    flightTokenTitle.set(singleTokenTitleStr);

    // Availability wins over an error, and an error wins over the register prompt. For example,
    // available=false and error=true gives the ineligibility text.
    String singleTokenContentStr =
            passengerHasSingleTokenAvailability
                    ? "olci.frmOlciConfirmation.singleToken.activated"
                    : passengerHasSingleTokenError
                    ? "olci.confirmationPage.singleToken.passengerIneligibility.itemContent"
                    : "mmb.frmMmbManageFlight.singleToken.register";

    flightTokenContent.set(LocalizedStrings.getString(singleTokenContentStr));

    // The flight token tab shows if any one of error, eligibility or availability holds.
    isFlightTokenTabVisible.set(
            passengerHasSingleTokenError
                    || passengerHasSingleTokenEligible
                    || passengerHasSingleTokenAvailability);
  }

  /**
   * Unlike the single-token toggles, this flag must equal "TRUE" exactly, with case counted. Only
   * the primary passenger of a non-staff booking on a CX or KA operated segment qualifies.
   */
  public boolean canShowPressReader() {

    boolean pressReaderFlag =
        TextUtils.equals(
            LocalizedStrings.getString("olci.confirmationPage.pressreader.toggle"), "TRUE");

    return !PassengerBookingManager.getInstance().isStaffBooking()
        && pressReaderFlag
        && AppUtils.isCxOrKa(mCurrentBookingSegment.getOperateCompany())
        && mCurrentBookingSegmentPassenger.getIsPrimaryPassenger();
  }

  public final boolean isSameJourney(CprJourney cprJourney) {
    return Objects.equals(mCurrentBookingSegment.getJourneyId(), cprJourney.getJourneyId());
  }

  /**
   * Uses the first journey whose id matches this segment's journey. No match, or a null window
   * flag, yields false.
   */
  public final Boolean isZendeBexEligible(final ArrayList<CprJourney> cprJourneys) {

    Optional<Boolean> zendeBexEligible =
        cprJourneys.stream()
            .filter(this::isSameJourney)
            .findFirst()
            .map(CprJourney::getZendeBexTimeWithinETDAndSTDRange);

    return zendeBexEligible.orElse(false);
  }

  /**
   * Reads only the first error on the CPR passenger. The dialog appears only when that error has
   * both a non-empty popup title and a non-empty message; otherwise nothing happens.
   */
  public void showErrorPopup(View view) {
    String title = "";
    String messageText = "";

    if (mCprPax.getErrors() != null && !mCprPax.getErrors().isEmpty()) {

      if (mCprPax.getErrors().get(0).getPopup() != null
          && mCprPax.getErrors().get(0).getPopup().getTitle() != null) {
        title = mCprPax.getErrors().get(0).getPopup().getTitle();
      }

      if (mCprPax.getErrors().get(0).getMessage() != null) {
        messageText = mCprPax.getErrors().get(0).getMessage();
      }
    }

    if (!OlssHelper.isNullOrEmpty(title) && !OlssHelper.isNullOrEmpty(messageText)) {
      new CustomErrorDialog(mContext)
          .createBuilder()
          .setTitle(title)
          .setContent(messageText, mContext)
          .setPositiveText(LocalizedStrings.getString("olci.frmOlciConfirmation.ok"))
          .setCancelable(true)
          .show();
    }
  }

  /**
   * Looks up the cabin class code in the localized class selector and falls back to the sub-class
   * when no match is found. For a CX or KA segment the looked-up sub-class label is used even if
   * it is empty. For other carriers the raw sub-class code is shown when no label exists.
   */
  public final void updateCabinClass() {

    String cabinClassStr =
        LocalizedStrings.findValueMatching(
            "olci.frmOlciSelectFlight.classSelector",
            mCurrentBookingSegment.getTransportInfo().getCabinClass());

    if (OlssHelper.isNullOrEmpty(cabinClassStr)) {
      boolean isCxKa = AppUtils.isCxOrKa(mCurrentBookingSegment.getOperateCompany());

      final String subClass = mCurrentBookingSegment.getTransportInfo().getSubClass();

      final String subCla = LocalizedStrings.findValueMatching("olci.frmOlciSelectFlight.classSelector", subClass);
      // For example, a non-CX/KA segment with sub-class "Y1" and no matching label shows "Y1",
      // while a CX segment in the same situation shows the empty lookup result.
      cabinClassStr = isCxKa || !OlssHelper.isNullOrEmpty(subCla) ? subCla : subClass;
    }
    cabinClass.set(cabinClassStr);
  }

  /**
   * An empty preference leaves the previous value in place instead of clearing it, so refreshing
   * never blanks the field.
   */
  public final void updateCabinPreference() {
    String cabinClassPreference = mCprPaxSegment.getDisplayCabinClassPreference();
    if (!TextUtils.isEmpty(cabinClassPreference)) {
      cabinPreference.set(cabinClassPreference);
    }
  }

  /**
   * The seat is shown only for a checked-in passenger with a non-empty seat. Otherwise the earlier
   * value, initially "-", remains.
   */
  public final void updateSeatNumber() {
    if (!TextUtils.isEmpty(mCprPaxSegment.getSeatNumber()) && mCprPaxSegment.getCheckedIn()) {
      seatNumber.set(mCprPaxSegment.getSeatNumber());

      // display original seat code as request seat number when it differs from the assigned seat
      if (mCprPaxSegment != null
          && !TextUtils.isEmpty(mCprPaxSegment.getOriginalSeatNumber())
          && !TextUtils.equals(
              mCprPaxSegment.getOriginalSeatNumber(), mCprPaxSegment.getSeatNumber())) {
        // For example, an assigned seat 12A with original seat 11C shows 11C as the requested
        // seat. Matching seats leave requestSeatNumber unchanged.
        requestSeatNumber.set(mCprPaxSegment.getOriginalSeatNumber());
      }
    }
  }
}
