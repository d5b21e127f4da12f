/*
 * Fills the display fields of one lounge pass row from a LoungePassSummary: tier name, first-class
 * flag, member name, earliest expiry and unused-pass count. Fixed texts come from
 * LocalizedStrings. The expiry and count texts are Mustache templates, each filled with a single
 * placeholder by renderI18nTemplate. LoungePassCardViewModel creates one instance per pass, calls
 * updateFromSummary, and then sets the click listeners.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock

import android.annotation.SuppressLint
import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver as y_2
import com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses.LoungePassSummary
import com.jallenex.cxmobile.lrp_profile_aos.utils.CachedMemberNames
import com.jallenex.mobile.core.utils.DateFormatPattern
import com.jallenex.mobile.core.utils.DateFormatUtils
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.BasePageItemViewModel
import com.samskivert.mustache.Mustache
import localization.LocalizedStrings

class LoungePassSummaryViewModel(application: Application) : BasePageItemViewModel(application),
    y_2 {
    private var mApplication: Application = application
    /**
     * These defaults stay in place until updateFromSummary runs.
     */
    val expireSoon = MutableLiveData(true)
    val displayName = MutableLiveData("")
    val passesCountTextForCta = MutableLiveData("")
    val expireTime = MutableLiveData("")
    val passInfoClickListener = MutableLiveData<View.OnClickListener>()
    val shareClickListener = MutableLiveData<View.OnClickListener>()
    val tvLoungeName = MutableLiveData<String>()
    val isFirstClassPass = MutableLiveData(false)
    val isPaxNameMasked = MutableLiveData(true)

    @SuppressLint("UnusedParameter")
    fun updateFromSummary(loungePassSummary: LoungePassSummary?, isSharable: Boolean?) {
        // A null summary or a null flag gives false.
        expireSoon.value = loungePassSummary?.isUnusedPassExpireSoon ?: false
        // Matches cabinType against the enum's value. Any other cabinType, including null, gets
        // the business tier text.
        tvLoungeName.value = if (loungePassSummary?.cabinType == CabinType.FIRST_CLASS_LOUNGE_PASS.value
        )
            LocalizedStrings.getLocalizedString("newLoungePass.passSummary.myPass.tier.first")
        else
            LocalizedStrings.getLocalizedString("newLoungePass.passSummary.myPass.tier.business")

        val firstClass = loungePassSummary?.cabinType == CabinType.FIRST_CLASS_LOUNGE_PASS.value
        if (firstClass) {
            isFirstClassPass.value = true
        } else {
            isFirstClassPass.value = false
        }

        // Last name comes first, then a space, then the first name, both taken from the cached
        // member names.
        displayName.value = CachedMemberNames.getCachedLastName() + " " + CachedMemberNames.getCachedFirstName()
        // Set only when an expiry string is present. Otherwise expireTime keeps its earlier value,
        // which starts as "". The date placeholder receives a leading space followed by the
        // formatted date.
        if (!loungePassSummary?.earliestUnusedPassExpiry.isNullOrEmpty())
            expireTime.value = renderI18nTemplate(
                "newLoungePass.passSummary.myPass.expiryDate",
                CabinType.DATE_PLACEHOLDER.value,
                " " + (loungePassSummary?.earliestUnusedPassExpiry?.let {
                    formatExpiryDate(it)
                })
            )

        // A null unusedPasses list counts as 0. With 3 unused passes, " 3" fills the numOfPass
        // placeholder.
        val passCount = loungePassSummary?.unusedPasses?.size ?: 0

        passesCountTextForCta.value = renderI18nTemplate(
            "newLoungePass.passSummary.myPass.viewLoungePassButton",
            CabinType.NUM_OF_PASS_PLACEHOLDER.value,
            " " + passCount.toString()
        )
    }

    /**
     * Parses with the full-date pattern and re-formats the same instant with the full-month
     * pattern. Only the exact ".000Z" text is removed.
     */
    @SuppressLint("SimpleDateFormat")
    fun formatExpiryDate(rawDate: String): String {
        // The raw value carries a ".000Z" suffix that the source pattern does not expect
        val expiryDate = DateFormatUtils.createDateFormat(
            DateFormatPattern.DATE_FORMAT_FULL_DATE_VALUE
        ).parse(rawDate.replace(".000Z", ""))
        return DateFormatUtils.createDateFormat(
            DateFormatPattern.DATE_FORMAT_FULL_DATE_WITH_FULL_MONTH
        ).format(expiryDate)
    }

    /**
     * Compiles the localized string as a Mustache template. defaultValue("") makes any placeholder
     * other than keyLabel render empty, because the context holds that one key only.
     */
    fun renderI18nTemplate(i18nLabelKey: String, keyLabel: String, replaceLabel: String): String {
        val i18nTemplate = LocalizedStrings.getLocalizedString(i18nLabelKey)
        val template = Mustache.compiler().defaultValue("").compile(i18nTemplate)
        val labelContext = HashMap<String, String>()
        labelContext[keyLabel] = replaceLabel
        return template.execute(labelContext)
    }

    /**
     * Comparisons use value, the string passed to the constructor, such as
     * "FCL", not the constant name.
     */
    enum class CabinType(val value: String) {
        /**
         * The DATE and NUM_OF_PASS values are the Mustache variable names that renderI18nTemplate
         * fills in.
         */
        DATE_PLACEHOLDER("date"),
        NUM_OF_PASS_PLACEHOLDER("numOfPass"),
        FIRST_CLASS_LOUNGE_PASS("FCL")
    }
}
