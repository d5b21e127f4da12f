/*
 * Fills the failed page's observable texts from an error code and an optional message. showError
 * first picks the error text, then sorts the code into a back or a retry case. That one choice
 * drives the title, the description and the button text, and it is kept in isBack so callers can
 * read which case applies.
 */
package com.jallenex.mobile.olss.olci.exbd.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import localization.LocalizedStrings
import kotlin.math.abs

class FailedPageViewModel(application: Application) : AndroidViewModel(application) {

    val title = MutableLiveData("")
    val content = MutableLiveData("")
    val errorMessage = MutableLiveData("")
    val ctaText = MutableLiveData("")

    var isBack = false
        private set

    fun showError(errorCode: Int, errorMsg: String) {
        // An empty message falls back to a localized key ending in the code's absolute value, so
        // -4 and 4 both look up the key with suffix "4".
        val errMsg = if (errorMsg.isEmpty())
            LocalizedStrings.getLocalizedString("singleToken.failedPage.Aaerrormessage" + abs(errorCode))
        else
            errorMsg
        errorMessage.value = errMsg

        // Only -1, -2, -4 and -6 give the back case; any other code, such as -3 or 0, gives retry.
        // This must run before the three lookups below, which all branch on it.
        isBack = setOf(-1, -2, -4, -6).contains(errorCode)
        val titleText = LocalizedStrings.getLocalizedString(if (isBack) "singleToken.failedPage.backTitle" else "singleToken.failedPage.retryTitle")
        title.value  = titleText
        val contentText = LocalizedStrings.getLocalizedString(if (isBack) "singleToken.failedPage.backDescription" else "singleToken.failedPage.retryDescription")
        content.value = contentText
        val cta = LocalizedStrings.getLocalizedString(if (isBack) "singleToken.failedPage.backCTA" else "singleToken.failedPage.retryCTA")
        ctaText.value = cta

    }
}
