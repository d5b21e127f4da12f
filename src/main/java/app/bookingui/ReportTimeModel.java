/*
 * Builds the airport report-time message for a segment's origin. It first chooses a 60- or
 * 75-minute check-in time text based on whether the origin code matches a localized airport list.
 * It then places that text into a per-airport Mustache template, or falls back to a default
 * message. The result is computed once in the constructor and exposed read-only.
 */
package app.bookingui;

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.utils.OlssHelper;

import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;

import localization.LocalizedStrings;

import java.util.HashMap;
import java.util.Map;

public class ReportTimeModel {
  private final String reportTimeMsg;

  public ReportTimeModel(BookingSegment currentBookingSegment) {
    String airportCode = currentBookingSegment.getOdPair().getOrigin().getCode();
    String checkInTime = resolveCheckInTime(airportCode);
    reportTimeMsg = buildReportTimeMsg(airportCode, checkInTime);
  }

  /**
   * Defaults to the 60-minute text. The 75-minute text is used only when the code is non-empty and
   * the 75-minute list lookup returns a non-empty value.
   */
  public final String resolveCheckInTime(String airportCode) {
    String checkInTime = LocalizedStrings.getString("olci.frmOlciConfirmation.60minCheckInTime");
    if (!OlssHelper.isNullOrEmpty(airportCode)) {

      if (!OlssHelper.isNullOrEmpty(
          LocalizedStrings.findValueMatching("olci.frmOlciConfirmation.checkinTime75Countries", airportCode))) {
        checkInTime = LocalizedStrings.getString("olci.frmOlciConfirmation.75minCheckInTime");
      }
    }
    return checkInTime;
  }

  /**
   * checkInTimeMsg matters only when the airport has its own template. Otherwise the default
   * content is returned unchanged.
   */
  public final String buildReportTimeMsg(String airportCode, String checkInTimeMsg) {
    String reportTimeMsg = LocalizedStrings.getString("olci.frmOlciConfirmation.additionalContent.default");
    String additionalContent =
        LocalizedStrings.findValueMatching("olci.frmOlciConfirmation.additionalContentSelector", airportCode);
    if (!OlssHelper.isNullOrEmpty(additionalContent)) {
      // defaultValue("") makes the template render an empty string for any variable other than
      // checkInTime, instead of failing.
      final Template tpl = Mustache.compiler().defaultValue("").compile(additionalContent);
      final Map<String, String> hashmap = new HashMap<>();
      hashmap.put("checkInTime", checkInTimeMsg);
      reportTimeMsg = tpl.execute(hashmap);
    }

    return reportTimeMsg;
  }

  public String getReportTimeMsg() {
    return reportTimeMsg;
  }
}
