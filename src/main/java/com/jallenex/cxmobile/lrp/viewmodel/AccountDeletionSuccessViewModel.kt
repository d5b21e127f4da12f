/*
 * Reuses the password result screen model for the account deletion success page: at construction
 * it hides the close button and sets the image, title, message and button label from localized
 * strings.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import com.jallenex.cxmobile.lrp.R
import localization.LocalizedStrings.getLocalizedString

class AccountDeletionSuccessViewModel(application: Application):
    PasswordResultViewModel(application) {

    init {
        showCloseBtn.value = false
        imgSrc.value = R.drawable.img_account_deletion_success
        title.value = getLocalizedString("accountdeletion.successfulpage.title")
        message.value = getLocalizedString("accountdeletion.successfulpage.message")
        cta.value = getLocalizedString("accountdeletion.successfulpage.gotohome.CTA")
    }
}
