/*
 * Builds the flight header fields shown on the confirmation screen from one booking segment. It
 * joins the flight date and display departure time into one string, parses it with the shared
 * confirmation pattern, and reformats it twice with localized month and day formats. It also sets
 * the segment key and the origin and destination airport codes.
 */
package app.bookingui;

import androidx.databinding.ObservableField;

import com.jallenex.mobile.core.utils.DateFormatPattern;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.helper.SegmentKeys;

import app.error2.DateFormatHandler;

import localization.LocalizedStrings;

import java.util.Locale;

public class FlightSummaryModel {

  public ObservableField<String> month;
  public ObservableField<String> day;
  public ObservableField<String> flightNumber;
  public ObservableField<String> origin;
  public ObservableField<String> destination;

  public FlightSummaryModel(BookingSegment currentBookingSegment) {
    month = new ObservableField<>();
    day = new ObservableField<>();
    flightNumber = new ObservableField<>();
    origin = new ObservableField<>();
    destination = new ObservableField<>();
    // The date and time are joined with a single space, so the pattern used below must expect that
    // layout.
    String formattedDate = currentBookingSegment.getTransportInfo().getFlightDate()
      + " "
      + currentBookingSegment.getTransportInfo().getDisplayDepartureTime();
    // The month text is upper-cased using the device's default locale, so the casing rules follow
    // the user's locale.
    String m =
        DateFormatHandler.formatDate(
                DateFormatPattern.DATE_FORMAT_OLCI_CONFIRMATION_FLIGHT_TIME_FORMAT.getFormat(),
                formattedDate,
                LocalizedStrings.getString("olci.frmOlciSavedMBP.monthFormat"),
                null)
            .toUpperCase(Locale.getDefault());
    month.set(m);
    day.set(
        DateFormatHandler.formatDate(
            DateFormatPattern.DATE_FORMAT_OLCI_CONFIRMATION_FLIGHT_TIME_FORMAT.getFormat(),
            formattedDate,
            LocalizedStrings.getString("olci.frmOlciSavedMBP.dayFormat"),
            null));
    // The flight number shown is whatever segment key SegmentKeys derives for the segment.
    flightNumber.set(SegmentKeys.getSegmentKey(currentBookingSegment));
    origin.set(currentBookingSegment.getOdPair().getOrigin().getCode());
    destination.set(currentBookingSegment.getOdPair().getDestination().getCode());
  }
}
