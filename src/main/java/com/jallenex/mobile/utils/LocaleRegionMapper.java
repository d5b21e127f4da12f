/*
 * Maps a locale code to a region index using seven locale-code lists read from string-array
 * resources when the mapper is built. getInstance keeps one shared mapper created from the first
 * context it receives. getRegionIndex checks the lists in a fixed order and returns the index of
 * the first list that contains the code.
 */
package com.jallenex.mobile.utils;

import android.content.Context;
import android.content.res.Resources;

import cn.ixtafen.cxmobile.R;

import java.util.Arrays;
import java.util.List;

/**
 * Map region index by locale code.
 */
public class LocaleRegionMapper {

   private static LocaleRegionMapper instance;

   private Resources resources;
   private List<String> regionChinaLocaleCodes;
   private List<String> regionAsiaLocaleCodes;
   private List<String> regionAfricaLocaleCodes;
   private List<String> regionAmericasLocaleCodes;
   private List<String> regionAustralasiaLocaleCodes;
   private List<String> regionEuropeLocaleCodes;
   private List<String> regionMidEastLocaleCodes;

   /**
    * Loads all seven lists up front, so a lookup only scans lists already in memory.
    */
   public LocaleRegionMapper(Context context) {
      resources = context.getResources();
      regionChinaLocaleCodes = Arrays.asList(resources.getStringArray(R.array.general_frmLocale_regionChina_locale));
      regionAsiaLocaleCodes = Arrays.asList(resources.getStringArray(R.array.general_frmLocale_regionAsia_locale));
      regionAfricaLocaleCodes = Arrays.asList(resources.getStringArray(R.array.general_frmLocale_regionAfrica_locale));
      regionAmericasLocaleCodes = Arrays.asList(resources.getStringArray(R.array.general_frmLocale_regionAmericas_locale));
      regionAustralasiaLocaleCodes = Arrays.asList(resources.getStringArray(R.array.general_frmLocale_regionAustralasia_locale));
      regionEuropeLocaleCodes = Arrays.asList(resources.getStringArray(R.array.general_frmLocale_regionEurope_locale));
      regionMidEastLocaleCodes = Arrays.asList(resources.getStringArray(R.array.general_frmLocale_regionMidEast_locale));
   }

   /**
    * Later calls ignore their context and return the mapper built from the first one.
    */
   public static LocaleRegionMapper getInstance(Context context) {
      if (instance == null) {
         instance = new LocaleRegionMapper(context);
      }

      return instance;
   }

   // Returns the region index for the locale code, or -1 if no region contains it.
   public int getRegionIndex(String locale) {
      int result = -1;
      // The order of checks decides codes that appear in several lists: a code in both the China
      // and Asia lists yields 0. The indices do not follow the check order; Africa maps to 6,
      // while Americas maps to 2.
      if (regionChinaLocaleCodes.contains(locale)) {
         result = 0;
      } else if (regionAsiaLocaleCodes.contains(locale)) {
         result = 1;
      } else if (regionAfricaLocaleCodes.contains(locale)) {
         result = 6;
      } else if (regionAmericasLocaleCodes.contains(locale)) {
         result = 2;
      } else if (regionAustralasiaLocaleCodes.contains(locale)) {
         result = 3;
      } else if (regionEuropeLocaleCodes.contains(locale)) {
         result = 4;
      } else if (regionMidEastLocaleCodes.contains(locale)) {
         result = 5;
      }
      return result;
   }
}
