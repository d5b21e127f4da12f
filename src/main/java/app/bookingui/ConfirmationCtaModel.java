/*
 * Chooses one of seven call-to-action types for the check-in confirmation screen when constructed,
 * then turns that type into the localized button label. The type is worked out once from the
 * segment's passenger states, the session's check-in results, and the download outcome. getCtaText
 * also reads whether the session has a boarding guide. isBoardingPassCta groups the three types
 * that lead to boarding passes.
 */
package app.bookingui;

import android.text.TextUtils;

import androidx.databinding.ObservableInt;

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.utils.BookingUtils;

import app.session.PassengerBookingManager;

import app.log2.LoggerKt;

import localization.LocalizedStrings;

public class ConfirmationCtaModel {

  public static final int CTA_TYPE_MBP_NOT_ALLOWED = 1;
  public static final int CTA_TYPE_ALLOWED_NOT_AVAILABLE = 2;
  public static final int CTA_TYPE_ONE_MBP = 3;
  public static final int CTA_TYPE_MULTIPLE_MBP = 4;
  public static final int CTA_TYPE_MBP_DOWNLOAD_FAIL = 5;
  public static final int CTA_TYPE_ALL_PAX_CHECK_IN_FAIL = 6;
  public static final int CTA_TYPE_ALL_STAFF_CHECK_IN_FAIL = 7;
  /**
   * Set once in the constructor and only read afterwards, so the type does not follow later
   * changes to the booking.
   */
  private final ObservableInt ctaType = new ObservableInt();

  public ConfirmationCtaModel(
      BookingSegment currentBookingSegment,
      boolean isAutoDownloadSuccess,
      boolean allSegmentsHaveMbp) {
    int type;

    // Check-in failure takes precedence over every boarding-pass state. A staff booking gets its
    // own type so that the label can differ from a passenger booking.
    if (BookingUtils.allPassengersNotCheckedIn(currentBookingSegment)
        || PassengerBookingManager.getInstance().isAllPassengersCheckInFailed(currentBookingSegment.getSegmentId())) {

      if (PassengerBookingManager.getInstance().isStaffBooking()) {
        type = CTA_TYPE_ALL_STAFF_CHECK_IN_FAIL;
      } else {
        type = CTA_TYPE_ALL_PAX_CHECK_IN_FAIL;
      }

    } else if (BookingUtils.anyPassengerMbpAllowed(currentBookingSegment) && !BookingUtils.anyPassengerMbpUnavailable(currentBookingSegment)) {
      if (isAutoDownloadSuccess) {
        // With a successful download, allSegmentsHaveMbp set to false gives CTA_TYPE_ONE_MBP (3),
        // and set to true gives CTA_TYPE_MULTIPLE_MBP (4).
        type = (!allSegmentsHaveMbp) ? CTA_TYPE_ONE_MBP : CTA_TYPE_MULTIPLE_MBP;
      } else {
        type = CTA_TYPE_MBP_DOWNLOAD_FAIL;
      }
    } else if (BookingUtils.anyPassengerMbpNotAllowed(currentBookingSegment)) {

      type = CTA_TYPE_MBP_NOT_ALLOWED;
    } else {
      BookingUtils.anyPassengerMbpUnavailable(currentBookingSegment);
      // Reached when no passenger is not allowed, and it is not the case that some passenger is
      // allowed while none is unavailable.
      type = CTA_TYPE_ALLOWED_NOT_AVAILABLE;
    }
    LoggerKt.logDebug("mType", Integer.toString(type));
    ctaType.set(type);
  }

  /**
   * Picks a string key from the stored type and then looks it up. When a boarding guide exists,
   * every type except the staff failure uses the boarding-guide entry title. isMoreThanOneMbp is
   * used only for the download-failure type.
   */
  public String getCtaText(boolean isMoreThanOneMbp) {
    // This default key survives for the staff failure type, and for the passenger failure type
    // when there is no boarding guide.
    String text = "common.takeMeBack";
    final boolean isBgFlow = PassengerBookingManager.getInstance().isBoardingGuideAvailable();

    switch (ctaType.get()) {
      case CTA_TYPE_ONE_MBP:
        {
          if (isBgFlow) {
            text = "mmb.boardingguide.entryPointTitle";
          } else {
            text = "olci.frmOlciConfirmation.viewBoardingPass";
          }
        }
        break;
      case CTA_TYPE_MULTIPLE_MBP:
        {
          if (isBgFlow) {
            text = "mmb.boardingguide.entryPointTitle";
          } else {
            text = "olci.frmOlciConfirmation.viewBoardingPasses";
          }
        }
        break;
      case CTA_TYPE_MBP_NOT_ALLOWED:
      case CTA_TYPE_ALLOWED_NOT_AVAILABLE:
        {
          if (isBgFlow) {
            text = "mmb.boardingguide.entryPointTitle";
          } else {
            text = "olci.frmOlciConfirmation.done";
          }
        }
        break;
      case CTA_TYPE_MBP_DOWNLOAD_FAIL:
        {
          if (isBgFlow) {
            text = "mmb.boardingguide.entryPointTitle";
          } else {
            text = isMoreThanOneMbp
                ? "olci.frmOlciConfirmation.viewBoardingPasses"
                : "olci.frmOlciConfirmation.viewBoardingPass";
          }
        }
        break;
      case CTA_TYPE_ALL_PAX_CHECK_IN_FAIL:
        {
          if (isBgFlow) {
            text = "mmb.boardingguide.entryPointTitle";
          }
        }
        break;
      case CTA_TYPE_ALL_STAFF_CHECK_IN_FAIL:
        break;
      default:
        // An unknown type gives an empty key, and its lookup is then caught by the emptiness check
        // below.
        text = "";
        break;
    }

    // An empty or null localized value is returned as an empty string rather than passed through.
    if (TextUtils.isEmpty(LocalizedStrings.getString(text))) {
      return "";
    }
    return LocalizedStrings.getString(text);
  }

  public int getCtaType() {
    return ctaType.get();
  }

  public boolean isBoardingPassCta() {
    return ctaType.get() == CTA_TYPE_ONE_MBP
        || ctaType.get() == CTA_TYPE_MULTIPLE_MBP
        || ctaType.get() == CTA_TYPE_MBP_DOWNLOAD_FAIL;
  }
}
