/*
 * Fills the confirmation screen once the travel document check finishes. updateResult stores the
 * match flag and uses it to choose between confirmation and mismatch texts for the title,
 * description and CTA. The document labels, the holder's name and the nationality/number line are
 * set the same way in both cases. showCtaLoading starts true and showTDCheckResultTextView starts
 * false, and this class never changes either of them.
 */
package com.jallenex.mobile.olss.olci.exbd.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import localization.getKeyValue
import localization.getLocalisedString

class SolleBexConfirmViewModel(application: Application) : AndroidViewModel(application) {
    val isTDMatch = MutableLiveData(true)
    val title = MutableLiveData("")
    val descriptionContent1 = MutableLiveData("")
    val descriptionContent2 = MutableLiveData("")
    val tdTitle = MutableLiveData("")
    val tdVerified = MutableLiveData("")
    val tdMemberName = MutableLiveData("")
    val tdCountryAndNumber = MutableLiveData("")
    val tdMismatchError = MutableLiveData("")
    val ctaContent = MutableLiveData("")
    val showCtaLoading = MutableLiveData(true)
    val showTDCheckResultTextView = MutableLiveData(false)

    fun updateResult(
        surname: String,
        givenName: String,
        nationality: String,
        number: String,
        checkResult: Boolean
    ) {
        // The flag is stored first because each text choice below reads it back from isTDMatch.
        isTDMatch.value = checkResult

        //update text view content
        title.value = if (isTDMatch.value == true)
            "singleToken.confirmationPage.title".let {
                it.getLocalisedString()
            }
        else
            "singleToken.mismatchPage.title".let {
                it.getLocalisedString()
            }
        if (isTDMatch.value == true) {
            descriptionContent1.value =
                "singleToken.confirmationPage.description1".let { it.getLocalisedString() }
            descriptionContent2.value =
                "singleToken.confirmationPage.description2".let { it.getLocalisedString() }
        } else {
            descriptionContent1.value =
                "singleToken.mismatchPage.description".let { it.getLocalisedString() }
        }

        // These three labels are set on every call whatever the result, so the layout can pick
        // between the verified and the error text.
        tdTitle.value =
            "singleToken.confirmationPage.travelDocument".let { it.getLocalisedString() }
        tdVerified.value = "singleToken.confirmationPage.travelDocument.verified".let {
            it.getLocalisedString()
        }
        tdMismatchError.value =
            "singleToken.mismatchPage.travelDocument.error".let { it.getLocalisedString() }
        ctaContent.value = if (isTDMatch.value == true) "singleToken.confirmationPage.travelDocument.status.CTA".let {
            it.getLocalisedString()
        }
        else "singleToken.mismatchPage.CTA".let { it.getLocalisedString() }
        // Example: surname "Doe", givenName "Jane" gives "Doe Jane", joined by one space.
        tdMemberName.value =
            surname + " " + givenName
        // The nationality is passed through getKeyValue on the nationality key, and the number
        // follows after " | ".
        tdCountryAndNumber.value = "olci.frmOlciSolleBex.nationality".getKeyValue(nationality) + " | " +
                number
    }
}
