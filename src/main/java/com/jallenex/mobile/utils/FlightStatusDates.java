/*
 * Builds and caches the dates shown as flight status tabs. Each date holds an API date string, a
 * localized tab label and the raw day offset. getFlightStatusDates rebuilds the list through
 * generateDates when it was not built today. generateDates resets the list and the default
 * position, then passes each non-null session selector entry to addDateEntry, which appends to
 * that list and so needs generateDates to run first.
 */
package com.jallenex.mobile.utils;

import android.text.TextUtils;

import app.travel.model.SelectorModel;

import com.jallenex.mobile.core.utils.DateFormatPattern;
import com.jallenex.mobile.core.utils.DateFormatUtils;
import com.jallenex.mobile.dataModel.flightstatus.FlightDateListObject;
import com.jallenex.mobile.handlers.DateFormatHandler;
import com.jallenex.mobile.handlers.MessageHandler;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FlightStatusDates {
   private static FlightStatusDates instance = null;

   private ArrayList<FlightDateListObject> flightStatusDateList;

   /**
    * Index of the entry whose offset is 0, meaning today; it stays 0 when no such entry exists.
    */
   private int defaultPosition = 0;

   /**
    * Null until the first build, which makes isGeneratedOn false and forces generateDates on the
    * first read.
    */
   private LocalDate generatedDate;

   public int getDefaultPosition () {
      return defaultPosition;
   }

   public static FlightStatusDates getInstance() {
      if(instance == null) {
         instance = new FlightStatusDates();
      }
      return instance;
   }

   public ArrayList<FlightDateListObject> getFlightStatusDates() {
      // Regenerate the list if it was not generated today
      if (!isGeneratedOn(LocalDate.now())) {
         generateDates();
      }
      return flightStatusDateList;
   }

   public final boolean isGeneratedOn(LocalDate date) {
      // False when either date is null, so a list that was never built always counts as stale.
      return generatedDate != null && date != null &&
         date.compareTo(generatedDate) == 0;
   }

   public final void addDateEntry(SelectorModel entry) {
      try {
         String dateInApiCall = entry.getSelectedValue();
         // The selector value is a signed whole-day offset from today; a non-numeric value throws
         // here, and the catch below drops the entry.
         int dateDifference = Integer.parseInt(dateInApiCall);

         // Example: offsets "-1", "0", "1" arrive in that order, so the "0" entry is appended at
         // index 1 and defaultPosition becomes 1.
         if (dateDifference == 0) {
            defaultPosition = flightStatusDateList.size();
         }

         // Calendar for determining day
         Calendar calendar = Calendar.getInstance();
         calendar.add(Calendar.DATE, dateDifference);

         dateInApiCall =  DateFormatUtils.INSTANCE.createDateFormat(DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT, null).format(calendar.getTime());

         String dateInTabLayout = entry.getDisplayLabel();

         String month = DateFormatHandler.findPatternMatch(dateInTabLayout, DateFormatHandler.MONTH);
         String date = DateFormatHandler.findPatternMatch(dateInTabLayout, DateFormatHandler.DAY_IN_MONTH);
         String week = DateFormatHandler.findPatternMatch(dateInTabLayout, DateFormatHandler.WEEK);

         // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 gives a 0-based weekday
         // message index, while MONTH is already 0-based.
         if (!TextUtils.isEmpty(week)) {
            //current date display as full day 
            String dayValue = MessageHandler.getMessageAt("common.fullWeekdaySelector", calendar.get(Calendar.DAY_OF_WEEK) - 1);
            dateInTabLayout = dateInTabLayout.replace(week, dayValue);
         }
         if (!TextUtils.isEmpty(month)) {
            //current date display as short month 
            String monthValue = MessageHandler.getMessageAt("common.shortMonthSelectorMobile", calendar.get(Calendar.MONTH));
            dateInTabLayout = dateInTabLayout.replace(month, monthValue);
         }
         if (!TextUtils.isEmpty(date)) {
            // Pads the day of month to two digits, so 5 becomes "05".
            String dateValue = String.format(Locale.getDefault(), "%02d", calendar.get(Calendar.DATE));
            dateInTabLayout = dateInTabLayout.replace(date, dateValue);
         }

         FlightDateListObject flightDateObj = new FlightDateListObject();
         flightDateObj.setDateInApiCall(dateInApiCall);
         flightDateObj.setDateInTabLayout(dateInTabLayout);
         flightDateObj.setDateValue(entry.getSelectedValue());

         flightStatusDateList.add(flightDateObj);
      } catch (Exception e) {
         // Any failure, including a null list before generateDates has run, only prints the trace
         // and skips the entry.
         e.printStackTrace();
      }
   }

   public final void generateDates() {
      generatedDate = LocalDate.now();
      // The dates come from the session selectors under this key; if the key is absent the list
      // stays empty.
      Map<String, List<SelectorModel>> selectors = AppCacheUtils.getSessionInfo().getSelectors();
      List<SelectorModel> dateSelector = selectors.get("common.fullDayShortMonthFormatSelector");
      flightStatusDateList = new ArrayList<>();
      defaultPosition = 0;

      if (dateSelector != null) {
         for (int i = 0; i < dateSelector.size(); i++) {
            SelectorModel entry = dateSelector.get(i);
            if (entry != null) {
               addDateEntry(entry);
            }
         }
      }
   }
}
