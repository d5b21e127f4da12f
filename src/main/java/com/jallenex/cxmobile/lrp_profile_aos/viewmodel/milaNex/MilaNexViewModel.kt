/*
 * Backs a member status-points screen. It loads the member profile either from local storage
 * (loadProfile) or from the repository (fetchProfile, refreshProfile) and keeps it in profileData.
 * updateFromProfile then derives the screen state from that profile: tier, next tier, expiry date,
 * point balance, buckets, rollover and the milestone bottom sheet. Server time arrives through a
 * Retrofit callback and is posted to currentYear on the main dispatcher, while earn-tips cards,
 * tracking ids and toggles are read from LocalizedStrings keyed by the app channel. Link handling
 * picks between a deep link, an in-app web view and an external-browser SSO dialog according to
 * the destination type.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.milaNex

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.jallenex.centricloginauth.handler.CredentialManagerImpl
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.cxmobile.cxServiceMeta.dataModel.ServerTimeResponse
import com.jallenex.cxmobile.cxServiceProfile.dataModel.common.LrpProfileError
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailRequestDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailResponseDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.Profile
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.cxServiceProfile.repository.MemberAccountRepositoryImpl
import com.jallenex.cxmobile.lrp.activity.SSOInAppWebViewActivity
import com.jallenex.cxmobile.lrp.sso.SsoUrlLauncher
import com.jallenex.cxmobile.lrp.sso.SsoViewModel
import com.jallenex.cxmobile.lrp.utils.LrpInfoManager
import com.jallenex.cxmobile.lrp_profile_aos.extension.addThousandsSeparators
import com.jallenex.cxmobile.lrp_profile_aos.model.alto.EarnTipsModel
import com.jallenex.cxmobile.lrp_profile_aos.model.alto.MemberDashboardBannerModelFactory
import com.jallenex.cxmobile.lrp_profile_aos.model.alto.TipsToEarnUrlData
import com.jallenex.cxmobile.lrp_profile_aos.utils.FormatUtils
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.BaseProfileViewModel
import com.jallenex.cxmobile.router.Router
import com.jallenex.cxmobile.router.SignOutCallback
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.core.utils.ErrResult
import com.jallenex.mobile.core.utils.Ok
import com.jallenex.mobile.core.utils.Result2
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiHorizontalOverlayCards.LumiHorizontalOverlayCardsView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import app.api2.ApiUrls
import app.api2.UiState
import app.lrp.profile.TierType
import app.login.SessionStore
import localization.LocalizedStrings
import meta.ServerTimeService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rewards.voucher.FeatureFlag
import rewards.voucher.LinkDestinationType
import rewards.voucher.PersonalizedPromptsState
import rewards.voucher.ScrollUiState
import rewards.voucher.SpDetailsRolloverState
import rewards.voucher.MilaNexBucketState
import rewards.voucher.MilaNexNextMilestoneState
import rewards.voucher.TierMilestone
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Keeps profile-derived UI state as Compose MutableState, and the year and bottom-sheet visibility
 * as StateFlow; coroutines launched here run in viewModelScope, so they are cancelled when the
 * view model is cleared.
 */
class MilaNexViewModel(application: Application) : BaseProfileViewModel(application) {

    companion object {
        private fun createGson(): Gson {
            return Gson()
        }

        /**
         * Builds a CxWebViewActivity intent that carries the credential manager class and starts
         * it from the given activity. It serves as the completion callback of
         * SsoUrlLauncher.openWithSso, which supplies the resolved url.
         */
        private fun openCxWebView(activity: Activity, url: String, error: Exception?) {
            val intent = CxWebViewActivity.newIntent(
                activity,
                url = url,
                credentialManagerHandlerClass = CredentialManagerImpl::class.java
            )
            activity.startActivity(intent)
        }
    }

    // 当前会员等级
    val tierType = mutableStateOf(TierType.GR)

    // 下一个会员等级
    var nextTierType = TierType.SL
        private set

    // 当前积分
    private val _currentMilaNex = mutableIntStateOf(0)

    // 当前等级失效日期
    val expiryDate = mutableStateOf("")

    /**
     * Returns the balance written by setCurrentMilaNex during updateFromProfile; it is 0 before
     * any profile has been applied.
     */
    fun getCurrentMilaNex(): Int = _currentMilaNex.intValue

    /**
     * Uses the application context, so storing or passing it does not tie the view model to an
     * Activity lifetime.
     */
    fun getContext(): android.content.Context = getApplication<Application>().applicationContext

    fun getTierType2(): androidx.compose.runtime.MutableState<TierType> = tierType

    fun getTierName2(): String = tierType.value.tierName

    // 联名卡相关
    val canApplyCobrandCard = mutableStateOf(false)
    /**
     * Read once when the view model is constructed; an empty value keeps canApplyCobrandCard false
     * whatever the profile says.
     */
    val applyUrl = LocalizedStrings.getLocalizedString("profile.milaNexDetails.earnFrom.cobrandCard.applyNow.url")

    // Status Points 状态
    val milaNexBucketList = mutableStateOf<List<MilaNexBucketState>>(emptyList())

    // 下一等级积分状态
    var nextMilestoneState = mutableStateOf<MilaNexNextMilestoneState?>(null)
        private set

    // 个性化展示推广状态
    var promptsState = mutableStateOf<PersonalizedPromptsState?>(null)
        private set

    // SP 积分结转状态
    var spRolloverState = mutableStateOf<SpDetailsRolloverState?>(null)
        private set

    // 赚分小贴士数据
    private var earnTipsList = emptyList<EarnTipsModel>()

    // 年份
    private val _currentYear = MutableStateFlow<Int?>(null)
    /**
     * Stays null until fetchServerTime receives a response with a body.
     */
    val currentYear: StateFlow<Int?> = _currentYear

    // Bottom Sheet 显示状态
    private val _showBottomSheet = MutableStateFlow(false)
    /**
     * Exposed read-only, so only showBottomSheet and hideBottomSheet can change it; setting the
     * same value twice emits only once because StateFlow drops equal values.
     */
    val showBottomSheet: StateFlow<Boolean>
        get() = _showBottomSheet

    // 里程碑弹窗
    val bottomsheetItemList = mutableStateOf<List<TierMilestone>>(emptyList())

    /**
     * Refers to a shared object rather than a per-view-model instance.
     */
    private val profileRepository = MemberAccountRepositoryImpl

    /**
     * Created on first use, which is the first call to buildBottomSheetItems.
     */
    val gson: Gson by lazy { createGson() }

    /**
     * These getters re-read the localized string on every access rather than caching it; a null
     * lookup becomes an empty string.
     */
    val rolloverDesc: String
        get() = LocalizedStrings.getLocalizedString("profile.milaNexDetails.milaNexRollover.desc") ?: ""
    val rolloverHeader: String
        get() = LocalizedStrings.getLocalizedString("profile.milaNexDetails.milaNexRollover.header") ?: ""

    /**
     * Single source for updateFromProfile. loadProfile writes it from storage, and fetchProfile
     * writes it on a successful result that carries a profile.
     */
    var profileData: Profile? = null
        private set

    /**
     * Written together with currentYear from the same server response.
     */
    private var serviceTime: Date? = null

    // Compose 背景交互
    fun calculateBannerScroll(
        firstVisibleItemIndex: Int,
        firstVisibleItemScrollOffset: Int,
        firstItemPxHeight: Float
    ): ScrollUiState {
        // Treats every item before the first visible one as firstItemPxHeight tall. Example:
        // height 400, index 1, offset 100 gives 500 px scrolled, so alpha = 500 / 800 = 0.625 and
        // the header background moves up by 500. Alpha reaches 1 after two item heights; at the
        // top both alpha and offset are 0.
        val totalScrollPx = (firstVisibleItemIndex * firstItemPxHeight + firstVisibleItemScrollOffset)
        val alpha = (totalScrollPx / (firstItemPxHeight * 2f)).coerceIn(0f, 1f)
        val offsetY = (-totalScrollPx).coerceAtMost(0f)
        return ScrollUiState(alpha = alpha, headerBgOffset = offsetY)
    }

    // 显示 Bottom Sheet
    fun showBottomSheet() {
        _showBottomSheet.value = true
    }

    fun hideBottomSheet() {
        _showBottomSheet.value = false
    }

    /**
     * Each read reloads the tips, so the cards always reflect the current channel and strings.
     */
    val earnTipsCards: List<LumiHorizontalOverlayCardsView.CardParams>
        get() {
            loadEarnTips()
            return earnTipsList.map { item ->
                LumiHorizontalOverlayCardsView.CardParams(
                    graphic = Graphic(item.image, null),
                    title = item.title,
                    body = item.desc,
                    button = LumiHorizontalOverlayCardsView.ButtonParams.LinkButton(item.btnText)
                )
            }
        }

    /**
     * Maps the same freshly loaded list as earnTipsCards, so index i in both lists refers to the
     * same tip as long as the strings do not change between the two reads.
     */
    val earnTipsUrls: List<TipsToEarnUrlData>
        get() {
            loadEarnTips()
            return earnTipsList.map { item ->
                TipsToEarnUrlData(
                    url = item.url,
                    destinationType = LinkDestinationType.fromType(item.destinationType)
                )
            }
        }

    /**
     * Only the exact string "TRUE" counts as on. Any other channel returns false, and
     * TextUtils.equals copes with a null lookup.
     */
    fun isTipsToggleOn(): Boolean {
        val value = when (LrpInfoManager.getAppChannel()) {
            "APP" -> LocalizedStrings.getLocalizedString("profile.milaNexDetails.tipsEarnSP.toggleTL")
            "AMAPP" -> LocalizedStrings.getLocalizedString("profile.milaNexDetails.tipsEarnSP.toggleLS")
            else -> "FALSE"
        }
        return TextUtils.equals(value, "TRUE")
    }

    // 生成赚分小贴士 Banner 的标识字符串
    fun getTipsBannerTrackingId(index: Int = 1): String {
        // An unknown channel gets an empty sp code, so the id still has the "|…_BANNER::n" shape
        // with nothing before the bar.
        val spCode = when (LrpInfoManager.getAppChannel()) {
            "APP" -> LocalizedStrings.getLocalizedString("profile.milaNexDetails.tipsEarnSP.flights.spCodeTL")
            "AMAPP" -> LocalizedStrings.getLocalizedString("profile.milaNexDetails.tipsEarnSP.flights.spCodeLS")
            else -> ""
        }
        // Example: sp code S, banner name B and the default index 1 produce "S|B_BANNER::1".
        return String.format(
            "%s|%s_BANNER::%s",
            spCode,
            LocalizedStrings.getLocalizedString("profile.milaNexDetails.tipsEarnSP.flights.bannerName"),
            index
        )
    }

    /**
     * Performs a two-level lookup: each top-level entry's displayLabel is itself an entry key, and
     * each inner entry set becomes one EarnTipsModel, in the order of the outer list.
     */
    fun loadEarnTips() {
        val entryKey = when (LrpInfoManager.getAppChannel()) {
            "APP" -> "milaNexDetails.earnTipsTL"
            "AMAPP" -> "milaNexDetails.earnTipsLS"
            else -> ""
        }
        earnTipsList = LocalizedStrings.getEntries(entryKey)
            .map { LocalizedStrings.getEntries(it.displayLabel) }
            .map { MemberDashboardBannerModelFactory.createEarnTipsFromSelectors(it) }
    }

    fun hasCobrandCard(): Boolean {
        // Returns false when the profile, the customer record or the flag is missing.
        return profileData?.customerRecord?.hasActiveCobrandCard == true
    }

    fun openUrl(url: String, activity: Activity?) {
        // Only the three listed prefixes are opened through an ACTION_VIEW intent; if activity is
        // null in that branch, nothing is started.
        if (url.startsWith("exampleapp://") ||
            url.startsWith("https://app-links.example") ||
            url.startsWith("https://test-app-links.example")
        ) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(Uri.parse(url))
            activity?.startActivity(intent)
        } else {
            Router.get(SignOutCallback::class.java).onSignOutStart(getContext())
        }
    }

    // 打开 WebPage或 Url 或 CXWebView
    fun openSsoBrowser(
        activity: Activity,
        inApp: Boolean,
        targetUrl: String,
        needSSO: Boolean
    ) {
        // The in-app path lets SsoUrlLauncher resolve the URL, with or without SSO, and then opens
        // it in CxWebViewActivity. The external path instead shows a confirmation dialog driven by
        // an SsoViewModel filled with localized texts.
        if (inApp) {
            SsoUrlLauncher.openWithSso(activity, targetUrl, needSSO) { url, error ->
                openCxWebView(activity, url, error)
            }
        } else {
            val ssoViewModel =
                SsoViewModel(activity.application)
            ssoViewModel.alertTitle = LocalizedStrings.getLocalizedString("lrp.externalBrowserPopUpSSO.member.title")
            ssoViewModel.alertMessage = LocalizedStrings.getLocalizedString("lrp.externalBrowserPopUpSSO.member.content")
            ssoViewModel.primaryButtonTitle = LocalizedStrings.getLocalizedString("lrp.externalBrowserPopUpSSO.member.CTA")
            ssoViewModel.secondaryButtonTitle = LocalizedStrings.getLocalizedString("lrp.externalBrowserPopUpSSO.member.cancel")
            ssoViewModel.targetUrl = targetUrl
            SsoUrlLauncher.openWithDialog(activity, ssoViewModel, needSSO)
        }
    }

    // 打开 Sso Browser 或 Url 或 CXWebView
    fun openSsoWebPage(
        inApp: Boolean,
        targetUrl: String,
        needSSO: Boolean,
        activity: Activity?
    ) {
        // Does nothing when no activity is given. Unlike openSsoBrowser, the in-app path starts
        // SSOInAppWebViewActivity directly instead of going through SsoUrlLauncher.
        if (activity != null) {
            if (inApp) {
                val intent = CxWebViewActivity.newIntent(
                    activity,
                    url = targetUrl,
                    needSSO = true,
                    activityClass = SSOInAppWebViewActivity::class.java,
                    credentialManagerHandlerClass = CredentialManagerImpl::class.java
                )
                activity.startActivity(intent)
            } else {
                val ssoViewModel =
                    SsoViewModel(activity.application)
                ssoViewModel.alertTitle = LocalizedStrings.getLocalizedString("lrp.externalBrowserPopUpSSO.member.title")
                ssoViewModel.alertMessage = LocalizedStrings.getLocalizedString("lrp.externalBrowserPopUpSSO.member.content")
                ssoViewModel.primaryButtonTitle = LocalizedStrings.getLocalizedString("lrp.externalBrowserPopUpSSO.member.CTA")
                ssoViewModel.secondaryButtonTitle = LocalizedStrings.getLocalizedString("lrp.externalBrowserPopUpSSO.member.cancel")
                ssoViewModel.targetUrl = targetUrl
                SsoUrlLauncher.openWithDialog(activity, ssoViewModel, needSSO)
            }
        }
    }

    // 个性化推荐的点击事件
    fun handlePrompt(activity: Activity) {
        // Returns without action when no prompt state has been set.
        val prompt = promptsState.value ?: return
        // The four browser types map onto openSsoBrowser's (inApp, needSSO) pairs, with AppPage
        // handled as a deep link and None ignored.
        when (prompt.destinationType) {
            LinkDestinationType.AppPage -> {
                // App Link 到 App 内部的指定页
                if (prompt.destinationUrl.startsWith("exampleapp://") ||
                    prompt.destinationUrl.startsWith("https://app-links.example") ||
                    prompt.destinationUrl.startsWith("https://test-app-links.example")
                ) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setData(Uri.parse(prompt.destinationUrl))
                    activity.startActivity(intent)
                } else {
                    Router.get(SignOutCallback::class.java).onSignOutStart(activity)
                }
            }

            LinkDestinationType.InappBrowser -> {
                // In App 不带 Sso
                openSsoBrowser(activity, true, prompt.destinationUrl, false)
            }

            LinkDestinationType.InappBrowserSso -> {
                // In App 带 Sso
                openSsoBrowser(activity, true, prompt.destinationUrl, true)
            }

            LinkDestinationType.ExternalBrowser -> {
                // External 不带 Sso
                openSsoBrowser(activity, false, prompt.destinationUrl, false)
            }

            LinkDestinationType.ExternalBrowserSso -> {
                // External 带 Sso
                openSsoBrowser(activity, false, prompt.destinationUrl, true)
            }

            LinkDestinationType.None -> {
                // NA，do nothing
            }
        }
    }
    // 刷新数据
    suspend fun refreshProfile(): Boolean {
        // The job belongs to viewModelScope, not the caller, so if the caller is cancelled while
        // waiting, the fetch itself keeps running and can still update the state.
        val job = viewModelScope.async(
            start = CoroutineStart.LAZY
        ) {
            fetchProfile(true)
        }
        job.start()
        val result = job.await()
        // True for an Ok result; any ErrResult gives false.
        return result !is ErrResult
    }

    // 更新积分信息
    fun setCurrentMilaNex(points: Int) {
        _currentMilaNex.intValue = points
    }

    fun loadProfile() {
        // Reads only the cached account-detail response without a network call; if storage has no
        // data, profileData and the state stay as they were.
        viewModelScope.launch {
            val localProvider = LrpMemberAccountDetailProvider(getContext())
            localProvider.getStorage()?.data?.let { response ->
                profileData = response.profile
                updateFromProfile()
            }
        }

    }

    fun fetchServerTime() {
        ServerTimeService.fetch(
            callback = object : Callback<ServerTimeResponse> {
                override fun onResponse(
                    call: Call<ServerTimeResponse>,
                    response: Response<ServerTimeResponse>
                ) {
                    val body = response.body()
                    // A response without a body yields a null time, which then clears currentYear
                    // to null.
                    val time = body?.let { Date(it.serverTimeNow) }
                    // Posts the writes to the main thread; Main.immediate runs them inline when
                    // the callback is already on the main thread.
                    viewModelScope.launch(Dispatchers.Main.immediate) {
                        serviceTime = time
                        _currentYear.value = time?.let {
                            // The year is taken in the device's default time zone, because
                            // Calendar.getInstance() uses it.
                            Calendar.getInstance().apply { this.time = it }.get(Calendar.YEAR)
                        }
                    }

                }

                // A failed request leaves serviceTime and currentYear unchanged.
                override fun onFailure(call: Call<ServerTimeResponse>, t: Throwable) {
                }
            }
        )
    }

    // 取 flow 中第一个成功或失败的结果，并转换为 Result2
    private suspend fun <T> collectProfileResult(flow: Flow<UiState<T>>): Result2<T, LrpProfileError> {
        // Suspends until the flow emits Success or Error. Because the predicate excludes
        // IdleState, that branch is reached only to make the when exhaustive. If the flow
        // completes without a match, first throws NoSuchElementException. An Error whose payload
        // is not an LrpProfileError becomes a generic message with {{UUID}} replaced by the
        // device's short uuid.
        return when (val state = flow.first { it is UiState.Success || it is UiState.Error }) {
            is UiState.Success -> Ok(state.data)
            is UiState.Error -> ErrResult(
                state.errorData as? LrpProfileError ?: LrpProfileError(
                    "",
                    LocalizedStrings.getLocalizedString("cxmobileLrpErrorGeneric")
                        .replace("{{UUID}}", AppLocaleUtils.getShortUuid(getContext()))
                )
            )
            is UiState.IdleState -> ErrResult(
                LrpProfileError(
                    "",
                    LocalizedStrings.getLocalizedString("cxmobileLrpErrorGeneric")
                        .replace("{{UUID}}", AppLocaleUtils.getShortUuid(getContext()))
                )
            )
        }
    }

    /**
     * Profile请求 挂起函数
     * @param isForceRefresh 是否强制刷新
     */
    suspend fun fetchProfile(isForceRefresh: Boolean): Result2<LrpMemberAccountDetailResponseDataModel, LrpProfileError> {
        // The push URL and the member id are read through the application context at call time.
        val requestDataModel = LrpMemberAccountDetailRequestDataModel(
            "YOUR_CLIENT_ID",
            ApiUrls.getPushApiUrl(getContext()),
            SessionStore.getMemberId(getContext())
        )
        // A missing session token is sent as an empty string.
        val lrpToken = SessionHandler.getCurrentToken()?.value ?: ""
        return collectProfileResult(
            profileRepository.getProfile(
                getContext(),
                requestDataModel,
                lrpToken,
                "",
                false,
                isForceRefresh
            )
        ).also { result ->
            when (result) {
                is Ok -> {
                    // An Ok result without a profile, like any ErrResult, leaves profileData and
                    // all derived state untouched.
                    result.value.profile?.let { data ->
                        profileData = data
                        updateFromProfile()
                    }
                }

                is ErrResult -> {
                }
            }
        }
    }

    fun updateFromProfile() {
        // Without a profile, no state is changed.
        val profile = profileData ?: return

        // Tier 等级
        tierType.value = TierType.fromTierTypeValue(profile.customerRecord?.tierCode) ?: TierType.GR

        // Next Tier
        nextTierType = if (tierType.value == TierType.DM && (profile.customerRecord?.account?.mpoClubPts?.mpoClubPtsBalance ?: 0) < 1200) {
            // Example: a DM member with a balance of 800 keeps DM as the next tier, while with
            // 1500 the next tier comes from nextTierCode, falling back to SL.
            TierType.DM
        } else {
            // A missing or unknown next-tier code falls back to SL.
            TierType.fromTierTypeValue(profile.customerRecord?.nextTierCode) ?: TierType.SL
        }

        // Expiry 过期数据
        expiryDate.value = profile.customerRecord?.qualifyingPeriodEndDate?.let { dateStr ->
            FormatUtils.formatDate(dateStr, formatLocale = Locale.ENGLISH)
        } ?: ""

        // SP 数据
        val sp = profileData?.customerRecord?.account?.mpoClubPts?.mpoClubPtsBalance ?: 0
        // Must run before MilaNexMessages.updateNextMilestone, which reads the points through
        // this view model; a missing balance becomes 0.
        setCurrentMilaNex(sp)

        // 更新下一等级积分状态
        updateNextMilestone()

        // 更新个性化提示状态
        updateRenewalTip()

        // The bucket list reads hasCobrandCard from the same profileData, so it must run after
        // profileData has been set.
        updateMilaNexBuckets()

        // 更新 Rollover 状态
        updateSpRollover()

        // Reads tierType, so it must run after tierType is set at the start of this method.
        buildBottomSheetItems()

        // 联名卡是否展示 Apply 按钮
        canApplyCobrandCard.value = !hasCobrandCard() &&
                AppLocaleUtils.getCountry(getContext()).contains("HK") &&
                applyUrl.isNotEmpty()
    }

    fun updateSpRollover() {
        // Negative rollover and maximum values are clamped to 0, and a rollover of 0 clears the
        // state so that nothing is shown.
        val ytd = profileData?.mellaNia
        val rolloverSp = (ytd?.ytdRolloverSP ?: 0).coerceAtLeast(0)
        val maximumRollover = (profileData?.mellaNia?.maximumRollover ?: 0).coerceAtLeast(0)

        if (rolloverSp <= 0) {
            spRolloverState.value = null
            return
        }

        // Example: rollover 1500 with maximum 1000 gives both numbers formatted by
        // addThousandsSeparators and isReachedPercentage100 true; a maximum of 0 never counts as
        // reached.
        spRolloverState.value = SpDetailsRolloverState(
            rolloverSpValue = rolloverSp.toString().addThousandsSeparators(),
            maxValue = maximumRollover.toString().addThousandsSeparators(),
            isReachedPercentage100 = if (maximumRollover > 0) {
                rolloverSp >= maximumRollover
            } else {
                false
            }
        )
    }

    fun updateMilaNexBuckets() {
        // Always builds exactly two buckets, flight first and then co-brand. Points are plain
        // integer strings with missing values shown as "0", and the co-brand bucket is marked
        // enabled or disabled by card ownership and carries the "/100" suffix.
        val milaNexBucketList = mutableListOf<MilaNexBucketState>()
        val flightStatus = MilaNexBucketState(
            bucketType = FeatureFlag.FLIGHT,
            title = LocalizedStrings.getLocalizedString(
                "profile.milaNexDetails.earnFrom.flight.category"
            ),
            points = (profileData?.miles?.ytdStatusPts?.ytdFlightStatusPts ?: 0).toString()
        )
        val cobrandFeature = if (hasCobrandCard()) FeatureFlag.CO_BRANDED_CARD_ENABLE
        else FeatureFlag.CO_BRANDED_CARD_DISABLE
        val cobrandTitle = LocalizedStrings.getLocalizedString("profile.milaNexDetails.earnFrom.cobrandCard.category")
        val ytdCobrandPoints = (profileData?.miles?.ytdStatusPts?.ytdCobrandStatusPts ?: 0).toString()
        val cobrandStatus = MilaNexBucketState(
            bucketType = cobrandFeature,
            title = cobrandTitle,
            points = ytdCobrandPoints,
            suffix = "/100"
        )
        milaNexBucketList.add(flightStatus)

        milaNexBucketList.add(cobrandStatus)


        // Replaces the whole list in one write, so observers never see a partially built list.
        this.milaNexBucketList.value = milaNexBucketList
    }

    fun buildBottomSheetItems() {
        val tier = tierType.value
        // Uses GR's name for the first entry whatever the member's current tier is.
        val fallbackRaw = TierType.GR.tierName
        // The GR entry at point 0 is always first; it is drawn with the GR tier icon.
        val fallback = TierMilestone(
            value = "0",
            title1 = fallbackRaw,
            tierIcon = true,
            tierIconCode1 = TierType.GR.tierTypeValue
        )

        val listType = object : TypeToken<List<TierMilestone>>() {}.type
        // A blank string becomes null, which leaves only the fallback entry.
        val jsonString = LocalizedStrings.getLocalizedString("profile.alto.TierMilestonesDetails").takeIf { it.isNotBlank() }

        val jsonObject = jsonString?.let { json ->
            runCatching { gson.fromJson(json, JsonObject::class.java) }.getOrNull()
        }
        val tierKey = tier.tierTypeValue
        // Looks up the object stored under the current tier's code and then its "milestoneList"
        // array; a missing object or array gives null.
        val arr = jsonObject?.getAsJsonObject(tierKey)?.getAsJsonArray("milestoneList")
        // A parse failure also yields an empty list.
        val milestoneList = if (arr == null) emptyList() else runCatching<List<TierMilestone>> { gson.fromJson(arr, listType) }.getOrElse { emptyList() }
        // The fallback always comes first. Example: a tier configured with three milestones gives
        // four items.
        bottomsheetItemList.value = listOf(fallback) + milestoneList
    }
}
