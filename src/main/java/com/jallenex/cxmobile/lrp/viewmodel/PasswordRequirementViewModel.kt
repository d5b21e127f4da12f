/*
 * Holds the display state of one password requirement row. The matched and unmatched accessibility
 * labels are built once at construction from a localized prefix plus the description, so later
 * changes to pwdRequirement leave them unchanged. isMeetRequirement starts false, and the regex is
 * kept for callers to test input against.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import kotlin.text.Regex
import localization.LocalizedStrings

class PasswordRequirementViewModel(
    application: Application, pwdRequirementDesc: String,
    val pwdRequirementRegx: Regex
) : AndroidViewModel(application) {
    val pwdRequirement: MutableLiveData<String> = MutableLiveData(pwdRequirementDesc)
    val pwdRequirementMatched: MutableLiveData<String> = MutableLiveData(
        LocalizedStrings.getLocalizedString("cxmobileAccessibility.matched") + " " + pwdRequirement.value.toString()
    )
    val pwdRequirementUnmatched: MutableLiveData<String> = MutableLiveData(
        LocalizedStrings.getLocalizedString("cxmobileAccessibility.unmatched") + " " + pwdRequirement.value.toString()
    )
    /**
     * Without this, Kotlin names the getter isMeetRequirement; the annotation renames it to
     * getIsMeetRequirement for Java callers.
     */
    @get:JvmName("getIsMeetRequirement")
    val isMeetRequirement: MutableLiveData<Boolean> = MutableLiveData(false)

}
