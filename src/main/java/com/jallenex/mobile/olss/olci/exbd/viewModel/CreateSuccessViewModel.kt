/*
 * Backs the success screen after a token is created. It defaults the header drawable, shows the
 * baggage tap and hides the register-next CTA.
 */
package com.jallenex.mobile.olss.olci.exbd.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.jallenex.mobile.olss.R
import localization.getLocalisedString

class CreateSuccessViewModel(application: Application) : AndroidViewModel(application) {
    val headerImage = MutableLiveData(R.drawable.single_token_create_success_header)
    val title = MutableLiveData("")
    val content = MutableLiveData("")
    val ctaText = MutableLiveData("")
    val ctaTextRegisterNext = MutableLiveData("")
    val showBaggageTap = MutableLiveData(true)
    val showRegisterNextCTA = MutableLiveData(false)

    /**
     * Runs after the property initializers above, so every LiveData exists when the localized
     * title, description and both CTA labels are written here once on creation.
     */
    init {
        title.value = "singleToken.nextStepPage.title".let { it.getLocalisedString() }
        content.value = "singleToken.nextStepPage.description".let { it.getLocalisedString() }
        ctaText.value = "singleToken.nextStepPage.CTA".let { it.getLocalisedString() }
        ctaTextRegisterNext.value =
            "singleToken.createSuccessPage.registerForNextPax.cta".let { it.getLocalisedString() }
    }
}
