/*
 * Drives the success screen shown after a Gold companion nomination or a Diamond membership
 * upgrade, choosing strings and analytics tags by membershipType. The factory passes the screen's
 * arguments into the constructor. trackScreen builds the tagging context on first use, then sends
 * a page view followed by a conversion with the matching tags. updateUiState reads the localized
 * title, description, image and button text, fills the nominee name and end-date placeholders, and
 * publishes the result through uiState for the UI to observe. close only forwards to the listener.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.myRewards

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dependencies.AppDependencies
import app.member.tracking.TaggingTags
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.model.overrideWithConfig
import com.jallenex.cxmobile.lrp.utils.trackConversion
import com.jallenex.cxmobile.lrp.utils.trackPageView
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.BaseProfileViewModel
import localization.LocalizedStrings

class NominationSuccessViewModel(
    application: Application,
    private val dependencies: AppDependencies,
    private val membershipType: MembershipType,
    private val nomineeFullName: String?,
    private val complimentaryStatusEndDate: String?,
    private val delegate: NominationSuccessListener
) : BaseProfileViewModel(application){
    /**
     * Built on first access, so the page view and the conversion in trackScreen share one context
     * instance.
     */
    private val taggingContext by lazy {
        buildTaggingContext()
    }

    private fun buildTaggingContext(): TaggingContext {

        // Starts from the app's base context and overrides only the pillar and the name segments
        // for this screen.
        val taggingContext = dependencies.baseTaggingContext.overrideWithConfig {

            // Both branches use the MEMBER pillar; only the two name segments differ by membership
            // type.
            when (membershipType) {
                MembershipType.GOLD -> {
                    setPillar("MEMBER")
                    setName(*arrayOf( "GO_COMPANION_MEMBERSHIP", "NOMINATION_SUCCESS"))
                }
                MembershipType.DIAMOND -> {
                    setPillar("MEMBER")
                    setName(*arrayOf( "DM_MEMBERSHIP", "UPGRADE_SUCCESS"))
                }
            }
        }
        return taggingContext
    }
    fun close() {
        delegate.onClose()
    }

    fun trackScreen() {
        // Track page view
        dependencies.tagger.trackPageView(taggingContext)

        // Select conversion tags for the membership type
        val trackingTags = when (membershipType) {
            MembershipType.GOLD -> TaggingTags.getGoCompanionNominationConversion()
            MembershipType.DIAMOND -> TaggingTags.getDmMembershipUpgradeConversion()
        }

        // Track conversion
        dependencies.tagger.trackConversion(taggingContext, trackingTags)
    }

    val uiState = mutableStateOf(NominationSuccessData())

    fun updateUiState() {
        val title: String
        var description: String
        val imageURL: String

        // GOLD gets the companion keys; every other type, here DIAMOND, falls to the diamond keys.
        when(this.membershipType) {
            MembershipType.GOLD -> {
                title = LocalizedStrings.getLocalizedString("profile.rewards.goldCompanionMembership.success.title")
                description = LocalizedStrings.getLocalizedString("profile.rewards.goldCompanionMembership.success.desc")
                imageURL = LocalizedStrings.getLocalizedString("profile.rewards.goldCompanionMembership.success.img")
            }
            else -> {
                title = LocalizedStrings.getLocalizedString("profile.rewards.diamondMembership.success.title")
                description = LocalizedStrings.getLocalizedString("profile.rewards.diamondMembership.success.desc")
                imageURL = LocalizedStrings.getLocalizedString("profile.rewards.diamondMembership.success.img")
            }
        }

        // A null name or date becomes an empty string, so the placeholder is removed rather than
        // shown; for example "for {{nomineeFullName}}" with a null name yields "for ".
        val memberName = this.nomineeFullName ?: ""
        description = description.replace("{{nomineeFullName}}", memberName)

        val nextYear = this.complimentaryStatusEndDate ?: ""
        description = description.replace("{{nextYear}}", nextYear)

        val ctaButton = LocalizedStrings.getLocalizedString("profile.rewards.common.success.cta")


        // copy keeps any fields not set here, and assigning a new value makes observing Compose
        // code recompose.
        uiState.value = uiState.value.copy(
            title = title,
            descriptionHTML = description,
            ctaButton = ctaButton,
            imageURLString = imageURL
        )
    }

    class NominationSuccessViewModelFactory(private val application: Application,
                                         private val dependencies: AppDependencies,
                                         private val membershipType: MembershipType,
                                         private val nomineeFullName: String?,
                                         private val complimentaryStatusEndDate: String?,
                                         private val delegate: NominationSuccessListener) : ViewModelProvider.Factory {

        override fun <T: ViewModel> create(modelClass: Class<T>): T {
            // Only NominationSuccessViewModel or a supertype is served; the cast to T is
            // unchecked.
            if (modelClass.isAssignableFrom(NominationSuccessViewModel::class.java)) {
                return NominationSuccessViewModel(application,
                    dependencies,
                    membershipType,
                    nomineeFullName,
                    complimentaryStatusEndDate,
                    delegate) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    interface NominationSuccessListener {
        /**
         * The default body is empty, so a listener that does not override it makes close do
         * nothing.
         */
        fun onClose() {}
    }

    /**
     * These empty defaults are what uiState holds before updateUiState first runs.
     */
    data class NominationSuccessData(
        val title: String = "",
        val descriptionHTML: String = "",
        val ctaButton: String = "",
        val imageURLString: String = ""
    )
}
