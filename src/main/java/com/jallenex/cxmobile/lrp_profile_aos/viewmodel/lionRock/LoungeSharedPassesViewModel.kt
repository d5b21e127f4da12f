/*
 * View model for the shared-passes summary item. It renders the shared-pass button label by
 * filling a localized Mustache template with the pass count. It also picks a localized lounge name
 * from a landing key. Both results go out through LiveData fields.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock

import android.annotation.SuppressLint
import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver as y_2
import com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses.CabinClassSummaryItem
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.BasePageItemViewModel
import com.samskivert.mustache.Mustache
import com.samskivert.mustache.Template
import localization.LocalizedStrings

class LoungeSharedPassesViewModel(application: Application) :
    BasePageItemViewModel(application, layoutId),
    y_2 {

    private var pageActionListener: LoungePassPageViewModel.PageActionListener? = null
    /**
     * Holds the literal "displayClassType" until updateSharedPassButton runs; the private setter
     * lets outside code change only its value, not the LiveData itself.
     */
    var sharedPassButton = MutableLiveData("displayClassType")
        private set
    var passInfoClickListener = MutableLiveData<View.OnClickListener>()
        private set
    val tvLoungeName = MutableLiveData<String>()

    companion object {
        @SuppressLint("NonConstantResourceId")
        private val layoutId = R.layout.item_lion_rock_lounge_summary_shared_passes_lrp_profile
    }

    // Fills the localized Mustache template for the key with a single placeholder value.
    private fun renderLabel(i18nLabelKey: String, keyLabel: String, replaceLabel: String): String {
        // defaultValue("") makes any template variable missing from the map render as empty text
        // instead of failing the render.
        val compiler = Mustache.compiler().defaultValue("")
        val template: Template = compiler.compile(LocalizedStrings.getLocalizedString(i18nLabelKey))
        val value: MutableMap<String, String> = HashMap()
        value[keyLabel] = replaceLabel
        return template.execute(value)
    }

    /**
     * Sets the label twice: first with the fallback count, then, for a non-null summary, with its
     * shared pass count. For example, three shared passes render numOfPass as "3", while a null
     * summary leaves the fallback label in place.
     */
    fun updateSharedPassButton(loungePassSummary: CabinClassSummaryItem?) {
        // Placeholder count until a summary is available
        sharedPassButton.value =
            renderLabel(
                "newLoungePass.passSummary.sharedPass.button",
                "numOfPass",
                " 99",
            )
        if (loungePassSummary != null) {
            val label =
                renderLabel(
                    "newLoungePass.passSummary.sharedPass.button",
                    "numOfPass",
                    loungePassSummary.sharedPasses.size.toString(),
                )
            sharedPassButton.value = label
        }
    }

    fun updateLoungeName(landing: MutableLiveData<String>) {
        // Only the two landing keys below change tvLoungeName; a null or any other value leaves
        // its last value untouched.
        when (landing.value) {
            "louge_pass_landing_lion_rock_pass" -> {
                tvLoungeName.value =
                    LocalizedStrings.getLocalizedString(
                        "newLoungePass.passSummary.sharedPass.tier.business",
                    )
            }
            "louge_pass_landing_business_plus_pass" -> {
                tvLoungeName.value =
                    LocalizedStrings.getLocalizedString(
                        "newLoungePassBusinessPlus.passSummary.sharedPass.tier.business",
                    )
            }
        }
    }
}
