/*
 * Shows the Korean consent only under a Korean locale, and only while preferences record that it
 * has not yet been shown.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain

import android.content.Context
import com.jallenex.cxmobile.tsp_aos.constants.LocaleHelper
import com.jallenex.cxmobile.tsp_aos.utils.TspPreferences

internal class ConsentVisibilityChecker {

    fun isConsentEnabled(context: Context): Boolean {
        return LocaleHelper.isKoreanLocale(context) && !TspPreferences.isKrConsentShown(context)
    }
}
