package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.j0_2
import com.jallenex.cxmobile.lrp.R
import localization.LocalizedStrings

/**
 * View model class for entry page fragment
 */
class LrpEntryViewModel(application: Application) :AndroidViewModel(application) {
    val header = j0_2("")
    val message = j0_2("")
    val registerCta = j0_2("")
    val signinCta = j0_2("")
    val continueWithoutSignin = j0_2("")
    val imageUrl = j0_2("")
    val imageResource = j0_2(-1)
    val isShowBackButton = j0_2(true)
    val isPromptSignIn = j0_2(false)

    /**
     * Lifestyle content takes priority over the sign-in prompt; the sign-in flags are set first in
     * every case.
     */
    fun loadEntryContent(isShowBackBtn: Boolean, isLifeStyle: Boolean, isSignIn : Boolean) {
        isShowBackButton.r(isShowBackBtn)
        isPromptSignIn.r(isSignIn)
        if (isLifeStyle) {
            header.r(LocalizedStrings.getLocalizedString("lrp.lifestyle.entry.header"))
            message.r(LocalizedStrings.getLocalizedString("lrp.lifestyle.entry.message"))
            registerCta.r(LocalizedStrings.getLocalizedString("lrp.lifestyle.entry.registerCTA"))
            signinCta.r(LocalizedStrings.getLocalizedString("lrp.lifestyle.entry.signInCTA"))
            // This branch sets a drawable, not an image URL, and leaves the continue-as-guest text
            // untouched.
            imageResource.r(R.drawable.lifestyle_welcome_page_image)
        } else if (isSignIn) {
            header.r(LocalizedStrings.getLocalizedString("lrp.entry.header.testa"))
            message.r(LocalizedStrings.getLocalizedString("lrp.entry.message.testa"))
            registerCta.r(LocalizedStrings.getLocalizedString("lrp.entry.registerCTA"))
            signinCta.r(LocalizedStrings.getLocalizedString("lrp.entry.signInCTA"))
            // Only the sign-in variant sets the continue-without-sign-in text; other branches keep
            // its previous value.
            continueWithoutSignin.r(LocalizedStrings.getLocalizedString("lrp.entry.continuewithguest"))
            imageUrl.r(LocalizedStrings.getLocalizedString("lrp.entry.image.url"))
        } else {
            header.r(LocalizedStrings.getLocalizedString("lrp.entry.header"))
            message.r(LocalizedStrings.getLocalizedString("lrp.entry.message"))
            registerCta.r(LocalizedStrings.getLocalizedString("lrp.entry.registerCTA"))
            signinCta.r(LocalizedStrings.getLocalizedString("lrp.entry.signInCTA"))
            // Values from an earlier call are not cleared, so calling again with other flags can
            // leave stale text or images.
            imageUrl.r(LocalizedStrings.getLocalizedString("lrp.entry.image.url"))
        }
    }
}
