/*
 * Supplies the text, image and flags for an entry page as LiveData, all filled by
 * loadEntryContent. It picks one of three localized sets: lifestyle text with a bundled image, a
 * sign-in variant that also sets the continue-as-guest text, or the default set. The last two load
 * an image from a localized URL. Fields a case does not set keep their earlier values, such as the
 * empty image URL in the lifestyle case or the image resource of -1 in the other two.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.jallenex.cxmobile.lrp.R
import localization.LocalizedStrings

/**
 * View model class for entry page fragment
 */
class LrpEntryViewModel(application: Application) :AndroidViewModel(application) {
    val header = MutableLiveData("")
    // The binding reads these under the names of its layout variables.
    @get:JvmName("getRRPMessage")
    val message = MutableLiveData("")
    val registerCta = MutableLiveData("")
    @get:JvmName("getSignInCta")
    val signinCta = MutableLiveData("")
    @get:JvmName("getPrompsigninMessages")
    val continueWithoutSignin = MutableLiveData("")
    val imageUrl = MutableLiveData("")
    val imageResource = MutableLiveData(-1)
    @get:JvmName("getIsShowBackButton")
    val isShowBackButton = MutableLiveData(true)
    @get:JvmName("getIsPromptSignIn")
    val isPromptSignIn = MutableLiveData(false)

    /**
     * Calling this again keeps values that an earlier case set and this one skips, so
     * continueWithoutSignin stays filled after a sign-in call followed by a default call.
     */
    fun loadEntryContent(isShowBackBtn: Boolean, isLifeStyle: Boolean, isSignIn : Boolean) {
        isShowBackButton.setValue(isShowBackBtn)
        isPromptSignIn.setValue(isSignIn)
        // Lifestyle content wins when both isLifeStyle and isSignIn are true, although
        // isPromptSignIn still takes the value of isSignIn.
        if (isLifeStyle) {
            header.setValue(LocalizedStrings.getLocalizedString("lrp.lifestyle.entry.header"))
            message.setValue(LocalizedStrings.getLocalizedString("lrp.lifestyle.entry.message"))
            registerCta.setValue(LocalizedStrings.getLocalizedString("lrp.lifestyle.entry.registerCTA"))
            signinCta.setValue(LocalizedStrings.getLocalizedString("lrp.lifestyle.entry.signInCTA"))
            imageResource.setValue(R.drawable.lifestyle_welcome_page_image)
        } else if (isSignIn) {
            header.setValue(LocalizedStrings.getLocalizedString("lrp.entry.header.testa"))
            message.setValue(LocalizedStrings.getLocalizedString("lrp.entry.message.testa"))
            registerCta.setValue(LocalizedStrings.getLocalizedString("lrp.entry.registerCTA"))
            signinCta.setValue(LocalizedStrings.getLocalizedString("lrp.entry.signInCTA"))
            continueWithoutSignin.setValue(LocalizedStrings.getLocalizedString("lrp.entry.continuewithguest"))
            imageUrl.setValue(LocalizedStrings.getLocalizedString("lrp.entry.image.url"))
        } else {
            header.setValue(LocalizedStrings.getLocalizedString("lrp.entry.header"))
            message.setValue(LocalizedStrings.getLocalizedString("lrp.entry.message"))
            registerCta.setValue(LocalizedStrings.getLocalizedString("lrp.entry.registerCTA"))
            signinCta.setValue(LocalizedStrings.getLocalizedString("lrp.entry.signInCTA"))
            imageUrl.setValue(LocalizedStrings.getLocalizedString("lrp.entry.image.url"))
        }
    }
}
