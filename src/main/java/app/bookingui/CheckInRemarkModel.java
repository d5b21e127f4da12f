/*
 * Picks the check-in remark message for a booking segment and publishes it through an observable
 * field. The constructor and any later caller both go through updateRemark, so the same rules
 * apply on every refresh.
 */
package app.bookingui;

import androidx.databinding.ObservableField;

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.utils.BookingUtils;

import localization.LocalizedStrings;

public class CheckInRemarkModel {
  public ObservableField<String> remark;

  public CheckInRemarkModel(BookingSegment bookingSegment, boolean isDownloadSuccess) {
    remark = new ObservableField<>();
    updateRemark(bookingSegment, isDownloadSuccess);
  }

  public void updateRemark(BookingSegment bookingSegment, boolean isDownloadSuccess) {
    String remarkStr;
    // The branches are tried in order, so a segment where any passenger is not allowed a mobile
    // boarding pass gets the not-available message even if others are allowed. The download
    // outcome matters only when some passenger is allowed and none is unavailable.
    if (BookingUtils.anyPassengerMbpNotAllowed(bookingSegment)) {
      remarkStr = LocalizedStrings.getString("olci.frmOlciConfirmation.mbpNotAvailableMsg");
    } else if (BookingUtils.anyPassengerMbpAllowed(bookingSegment) && !BookingUtils.anyPassengerMbpUnavailable(bookingSegment)) {
      if (isDownloadSuccess) {
        remarkStr = LocalizedStrings.getString("olci.frmOlciConfirmation.autoDownloadSuccessMsg");
      } else {
        remarkStr = LocalizedStrings.getString("olci.frmOlciConfirmation.autoDownloadFailedMsg");
      }
    } else if (BookingUtils.anyPassengerMbpUnavailable(bookingSegment)) {
      remarkStr = LocalizedStrings.getString("olci.frmOlciConfirmation.usMobileBoardingPassMsgHrs");
    } else {
      // Reached when no passenger is allowed, not allowed or unavailable, and it falls back to the
      // same message as the first branch.
      remarkStr = LocalizedStrings.getString("olci.frmOlciConfirmation.mbpNotAvailableMsg");
    }
    remark.set(remarkStr);
  }
}
