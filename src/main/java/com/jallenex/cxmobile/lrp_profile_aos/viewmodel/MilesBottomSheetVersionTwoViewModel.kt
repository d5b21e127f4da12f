/*
 * Loads the four localized strings of the version-two miles bottom sheet once, when the view model
 * is built, and returns them unchanged through plain getters. There is a header and three bullet
 * texts, read with the same keys as the version-two fields of MilesBottomSheetViewModel. A
 * language change after construction is not reflected until a new instance is made.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import android.app.Application
import localization.LocalizedStrings

class MilesBottomSheetVersionTwoViewModel(application: Application) : BaseProfileViewModel(application) {
    
    private val versionTwoContentBold: String =
        LocalizedStrings.getLocalizedString("newProfile.milesbottomsheetversiontwo.header")

    private val versionTwoContentBulletOne: String =
        LocalizedStrings.getLocalizedString("newProfile.milesbottomsheetversiontwo.contentone")

    private val versionTwoContentBulletTwo: String =
        LocalizedStrings.getLocalizedString("newProfile.milesbottomsheetversiontwo.contenttwo")

    private val versionTwoContentBUlletThree: String =
        LocalizedStrings.getLocalizedString("newProfile.milesbottomsheetversiontwo.contentthree")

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
