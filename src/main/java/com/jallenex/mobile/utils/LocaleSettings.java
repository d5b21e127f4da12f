/*
 * Supplies fixed English strings for the locale selection screens by integer key. It keeps
 * app-wide locale and session defaults in mutable static fields. It also builds locale selector
 * items from two parallel string-array resources.
 */
package com.jallenex.mobile.utils;

import android.content.Context;
import android.content.res.Resources;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.viewModel.HighlightedLabelItem;

import java.util.ArrayList;

public class LocaleSettings {

   /**
    * These are the keys getMessageByKey accepts; any other int falls through to the placeholder
    * text.
    */
   public static final int KEY_FRM_APPTOUR_CONFIRM_AND_CONTINUE = 0;
   public static final int KEY_FRM_APPTOUR_LEGAL_ADVICE_CONTENT = 1;
   public static final int KEY_GENERAL_FRM_SETTINGS_LOCALE = 2;
   public static final int KEY_FRM_APPTOUR_LEGAL_ADVICE_TITLE = 3;
   public static final int KEY_GENERAL_FRMLOCALE_FORM_HEADER = 4;
   public static final int KEY_CANCEL = 5;

   /**
    * Any code may reassign these shared statics, and the values here apply until that happens.
    */
   public static String locale = "en_US";
   public static String cabinClassCode = "M";
   public static String helpType = "HKG";
   public static String lastUpdateDate = "";
   public static String appVersion = "";

   public static String getMessageByKey(int key) {
      // Returned unchanged when the key matches no case.
      String keyString = "[is empty]";
      switch (key) {
         case KEY_FRM_APPTOUR_CONFIRM_AND_CONTINUE:
            keyString = "Confirm";
            break;
         case KEY_FRM_APPTOUR_LEGAL_ADVICE_CONTENT:
            // The text holds HTML line breaks, so it shows correctly only in a view that renders
            // markup.
            keyString = "To see the most relevant information, choose the country or territory where you live. "
                    + "Please note that the applicable terms and privacy policy may change depending on your choice."
                    + "<br><br>If your country is not listed, Northwind Airways recommends choosing our flagship location, Hong Kong.";
            break;
         case KEY_GENERAL_FRM_SETTINGS_LOCALE:
            keyString = "Country/region - Language";
            break;
         case KEY_FRM_APPTOUR_LEGAL_ADVICE_TITLE:
            keyString = "Language and country/territory";
            break;
         case KEY_GENERAL_FRMLOCALE_FORM_HEADER:
            keyString = "Select country/region - language";
            break;
         case KEY_CANCEL:
            keyString = "Cancel";
            break;
      }
      return keyString;
   }

   public static ArrayList<HighlightedLabelItem> buildLocaleSelectorList(Context context) {
      ArrayList<HighlightedLabelItem> list = new ArrayList<>();
      Resources res = context.getResources();
      String[] localeValueArray = res.getStringArray(R.array.general_frmLocale_selectorLocale_value);
      String[] localeLabelArray = res.getStringArray(R.array.general_frmLocale_selectorLocale_label);
      // Values and labels are paired by index. The value array drives the loop, so the label array
      // must be at least as long, or an ArrayIndexOutOfBoundsException is thrown.
      for (int i = 0; i < localeValueArray.length; i++) {
         list.add(new HighlightedLabelItem(localeValueArray[i], localeLabelArray[i], context));
      }
      return list;
   }
}
