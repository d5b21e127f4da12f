/*
 * Loads the localized header and body of the version-one miles bottom sheet, plus the same four
 * version-two strings and keys that MilesBottomSheetVersionTwoViewModel reads. All are fetched
 * once, when the view model is built. The view reads them through getters, except content, which
 * it reads as a public property.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import android.app.Application
import localization.LocalizedStrings

class MilesBottomSheetViewModel(application: Application) : BaseProfileViewModel(application) {

    private val contentBold: String =
        LocalizedStrings.getLocalizedString("newProfile.milesbottomsheetversionone.header")

    /**
     * This is the only public field here; it has no getter, so callers read the property directly.
     */
    val content: String =
        LocalizedStrings.getLocalizedString("newProfile.milesbottomsheetversionone.content")

    private val versionTwoContentBold: String =
        LocalizedStrings.getLocalizedString("newProfile.milesbottomsheetversiontwo.header")

    private val versionTwoContentBulletOne: String =
        LocalizedStrings.getLocalizedString("newProfile.milesbottomsheetversiontwo.contentone")

    private val versionTwoContentBulletTwo: String =
        LocalizedStrings.getLocalizedString("newProfile.milesbottomsheetversiontwo.contenttwo")

    private val versionTwoContentBUlletThree: String =
        LocalizedStrings.getLocalizedString("newProfile.milesbottomsheetversiontwo.contentthree")

    fun getContentBold(): String {
        return contentBold
    }

    fun getVersionTwoContentBulletThree(): String {
        return versionTwoContentBUlletThree
    }

    fun getVersionTwoContentBold(): String {
        return versionTwoContentBold
    }

    fun getVersionTwoContentBulletOne(): String {
        return versionTwoContentBulletOne
    }

    fun getVersionTwoContentBulletTwo(): String {
        return versionTwoContentBulletTwo
    }
}
