package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard

import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.lrp.profile.TierType
import app.storage.PersistentStorage
import app.storage.StorageType
import app.storage.config.DefaultEncryptionConfig
import com.jallenex.centricloginauth.journey.StepUpJourney
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.Profile
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.utils.LrpJourneyHelper
import com.jallenex.cxmobile.lrp.utils.ScreenSection
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.composable.memberDashboard.YTDRolloverProgressBarState
import com.jallenex.cxmobile.lrp_profile_aos.model.alto.DashboardBannerModel
import com.jallenex.cxmobile.lrp_profile_aos.utils.wrapper.Event
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.BaseProfileViewModel
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import app.pages.TealiumUtils
import localization.LocalizedStrings
import rewards.voucher.InformationBannerState

/**
 * State of the member dashboard (profile landing): the member card, status points, miles and
 * banners, read from the cached member account detail. Scoped to the hosting activity, so the
 * passkey screen can reach the same instance.
 */
class MemberDashboardViewModel(application: Application) : BaseProfileViewModel(application) {

    val persistentManager = PersistentStorage(application, StorageType.SHARE_PREFERENCE, DefaultEncryptionConfig(true))
    val informationBannerState: MutableState<InformationBannerState?> = mutableStateOf(null)
    val landingUrl: String
        get() = String.format("%s/MEMBER/LANDING", TealiumUtils.instanceDelegate.appId)
    val ytdProgressBarState: MutableState<YTDRolloverProgressBarState?> = mutableStateOf(null)
    val isLoading = MutableLiveData<Event<Boolean>>()

    val memberName = mutableStateOf("")
    val memberNumber = mutableStateOf("")
    val memberShipStatus = mutableStateOf("")
    val tierType = mutableStateOf(TierType.GR)
    val hasNextTier = mutableStateOf(false)
    val currentMilaNex = mutableStateOf(0)
    val isStatusPointRolloverEnable = mutableStateOf(false)
    val statusPointRolloverContent = mutableStateOf("")
    val statusPeriod = mutableStateOf("")
    val progressBarViewModel = MemberTierProgressBarViewModel(application)
    var announcementBannerList: List<DashboardBannerModel> = emptyList()
        private set

    private val currentMiles = mutableStateOf(0)
    private val milesExpiryReminder = mutableStateOf("")
    private val isShowMilesPage = mutableStateOf(false)

    val membershipNumberLabel: String
        get() = LocalizedStrings.getLocalizedString("general.Profile.MembershipNumber") + " " + memberNumber.value
    val copyMembershipLabel: String
        get() = LocalizedStrings.getLocalizedString("general.Profile.MembershipNumber.CopyButton")
    val openMembershipCardLabel: String
        get() = LocalizedStrings.getLocalizedString("general.Profile.InAppMembershipCardHeader")
    val milaNexLabel: String
        get() = LocalizedStrings.getLocalizedString("profile.statusPointSection.title")
    val viewDetailsLabel: String
        get() = LocalizedStrings.getLocalizedString("profile.statusPointSection.viewDetails")

    // Background and text colour of the member card follow the tier.
    val tierBackgroundRes: Int
        get() = when (tierType.value) {
            TierType.SL -> R.drawable.bg_member_dashboard_sliver_tier
            TierType.GO -> R.drawable.bg_member_dashboard_gold_tier
            TierType.DM -> R.drawable.bg_member_dashboard_diamond_tier
            TierType.DX -> R.drawable.bg_member_dashboard_diamond_exec_tier
            TierType.DP -> R.drawable.bg_member_dashboard_diamond_plus_tier
            else -> R.drawable.bg_member_dashboard_green_tier
        }
    val tierTextColor: Int
        get() = when (tierType.value) {
            TierType.DM, TierType.DX, TierType.DP -> android.R.color.white
            else -> android.R.color.black
        }

    init {
        loadFromProfile(LrpMemberAccountDetailProvider.getData(application)?.profile)
    }

    private fun loadFromProfile(profile: Profile?) {
        val record = profile?.customerRecord
        memberName.value = record?.memberName?.embossedName.orEmpty()
        memberNumber.value = record?.memberNumber.orEmpty()
        memberShipStatus.value = record?.tierName.orEmpty()
        tierType.value = TierType.values().firstOrNull { it.tierTypeValue == record?.tierCode } ?: TierType.GR
        currentMiles.value = record?.account?.totalMilesAvailable?.toInt() ?: 0
        currentMilaNex.value = record?.account?.mpoClubPts?.mpoClubPtsBalance ?: 0
        hasNextTier.value = (record?.account?.pointsDifference ?: 0) > 0
    }

    fun getCurrentMiles(): MutableState<Int> = currentMiles

    fun getMilesExpiryReminder(): MutableState<String> = milesExpiryReminder

    fun getIsShowMilesPage(): MutableState<Boolean> = isShowMilesPage

    fun getAsiaMilesTitle(): String = LocalizedStrings.getLocalizedString("profile.asiaMilesSection.title")

    fun copyToClipboard() {
        val clipboard = getApplication<Application>().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("membershipNumber", memberNumber.value))
    }

    /** Reloads the dashboard from the member account detail; false when none could be read. */
    fun refreshAndCheck(): Boolean {
        val profile = LrpMemberAccountDetailProvider.getData(getApplication())?.profile ?: return false
        loadFromProfile(profile)
        refreshInfoBanner(getApplication())
        return true
    }

    fun onLifecycleEvent(event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            refreshInfoBanner(getApplication())
        }
    }

    fun openWebOrSso(activity: Activity, url: String, isExternal: Boolean) {
        if (isExternal) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } else {
            activity.startActivity(CxWebViewActivity.newIntent(context = activity, url = url))
        }
    }

    /** Starts the stay-signed-in journey for the given section, reporting loading through [isLoading]. */
    fun observeAppState(context: Activity, owner: LifecycleOwner, section: ScreenSection) {
        LrpJourneyHelper.startJourney(
            StepUpJourney.StepUpType.StaySignInTransit,
            TaggingContext.create { setPillar("MEMBER"); setName("LANDING") },
            context.application,
            owner,
            this,
            JourneyStartCallback(context, this, section)
        )
    }
}
