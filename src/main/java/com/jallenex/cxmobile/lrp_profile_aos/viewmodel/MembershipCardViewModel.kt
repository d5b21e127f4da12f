/*
 * Holds the display state of a membership card and starts the add-to-wallet flow.
 * updateFromCustomerRecord copies and formats the record's fields. It then picks colors and icons
 * either from a TierType, when isProjectAltoEnabled, or from the raw tier code string, and copies
 * wallet availability into LiveData. updateFromPriorityIndicator adds the priority text. The view
 * reads everything back through getters, and each Display getter joins an uppercased localized
 * title to its value. addToGoogleWallet shows a loading dialog, requests a loyalty pass and opens
 * the returned JWT as a VIEW intent. Getters called before any update return the field defaults.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.api2.ApiUrls
import app.api3.NetworkCallback.ResultListener
import logging.logDebug
import app.login.SessionStore
import app.lrp.profile.TierType
import app.member.tracking.AnalyticsTracker
import profile.ProfileLandingNavigator
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.cxmobile.cxServiceProfile.apiService.GooglePayMembershipCardApi
import com.jallenex.cxmobile.cxServiceProfile.dataModel.googlePayMembershipCard.GooglePayLoyaltyPassRequestDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.googlePayMembershipCard.GooglePayLoyaltyPassResponseDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.CustomerRecord
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.PriorityIndicator
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.utils.FormatUtils
import com.jallenex.cxmobile.lrp_profile_aos.utils.LrpProfileUtils
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.DateFormatPattern
import com.jallenex.mobile.core.utils.DateFormatUtils
import com.jallenex.mobile.core.utils.WalletAvailabilityChecker
import com.jallenex.mobile.uicomponent.R as UiComponentR
import com.jallenex.mobile.uicomponent.utility.CXLrpLoadingDialogHelper
import com.orhanobut.logger.Logger
import localization.LocalizedStrings
import retrofit2.Response
import java.text.ParseException
import java.util.Locale

class MembershipCardViewModel(application: Application) : BaseProfileViewModel(application) {

    /**
     * The Application is kept for the push API URL and member id lookups in addToGoogleWallet, so
     * those lookups do not depend on the Activity passed in.
     */
    private val mContext: Application = application

    /**
     * Set through setMCXLrpLoadingDialogHelper, which addToGoogleWallet calls itself before
     * reading it. Reading it through getLoadingDialogHelper before any set throws
     * UninitializedPropertyAccessException, as lateinit does.
     */
    private lateinit var mCXLrpLoadingDialogHelper: CXLrpLoadingDialogHelper

    /**
     * The four titles are looked up once when the view model is built and uppercased with Kotlin's
     * locale-independent uppercase(). A language change after construction is not picked up until
     * a new instance is made.
     */
    private val memberNumberTitle: String =
        LocalizedStrings.getLocalizedString("general.Profile.InAppMembershipCardNumber").uppercase()
    private val memberSinceTitle: String =
        LocalizedStrings.getLocalizedString("general.Profile.InAppMembershipCardSince").uppercase()
    private val tierNameTitle: String =
        LocalizedStrings.getLocalizedString("general.Profile.InAppMembershipCardTier").uppercase()
    private val tierValidityTitle: String =
        LocalizedStrings.getLocalizedString("general.Profile.InAppMembershipCardTierValidity")
            .uppercase()

    /**
     * These start empty and are only filled by updateFromCustomerRecord. The nullable ones become
     * null when the record or the field it reads is null.
     */
    private var memberName: String? = ""
    private var memberNumber: String? = ""
    private var memberSince: String = ""
    private var tierName: String? = ""
    private var tierValidity: String = ""
    private var tierCode: String = ""
    private var qRCodeValue: String = ""

    private var priorityContent: String? = ""
    private var priorityHeader: String? = ""

    /**
     * Only updateFromPriorityIndicator changes this, and it only ever sets it to true.
     */
    private var isPriorityContentRequired: Boolean? = false
    private var isOneWorldLogoRequired: Boolean? = true
    /**
     * Stays 1f unless updateFromCustomerRecord sees an account that does not expire, which sets it
     * to 0f. Nothing in this class sets it back to 1f.
     */
    private var isTierUntilContentRequired: Float? = 1f

    /**
     * The color and icon fields start at the green values that the GR branches also use. They stay
     * at these values until a theme method overwrites them.
     */
    private var primaryBackgroundColorId: Int = R.color.digital_membership_bg_green

    private var secondaryBackgroundColorId: Int =
        R.color.digital_membership_bg_green_secondary

    private var borderColorId: Int =
        R.color.digital_membership_border_transparent

    private var oneWorldIconResId: Int = R.mipmap.ic_cardoneworld_green_layer
    private var cathayLogoIconResId: Int = R.drawable.icon_cathay_logo_white

    private var textColorResId: Int = R.color.digital_membership_text_white

    private var textColorRd: Int = UiComponentR.color.bottom_sheet_button_text_color

    /**
     * Stays null until a branch of applyTierTheme sets a pattern. applyTierCodeTheme never touches
     * it.
     */
    private var backgroundPatternId: Int? = null

    fun getTierUntilContentRequired(): Float? {
        return this.isTierUntilContentRequired
    }

    fun setMCXLrpLoadingDialogHelper(mCXLrpLoadingDialogHelper: CXLrpLoadingDialogHelper) {
        this.mCXLrpLoadingDialogHelper = mCXLrpLoadingDialogHelper
    }

    private var profileLanding: ProfileLandingNavigator? = null
    fun setProfileLanding(profileLanding: ProfileLandingNavigator) {
        this.profileLanding = profileLanding
    }

    /**
     * Null-safe throughout: a null record gives a null name, empty date strings and the GR tier
     * code. The empty dates then fail parsing and become "". The theme is chosen from tierCode
     * after the fallback, so a missing code still gets a theme.
     */
    fun updateFromCustomerRecord(customerRecordResponse: CustomerRecord?) {

        this.memberName = customerRecordResponse?.memberName?.embossedName
        this.memberNumber =
            FormatUtils.formatMemberId(customerRecordResponse?.memberNumber)
        this.memberSince = formatMemberSince(customerRecordResponse?.joinDate ?: "")
        this.tierName = customerRecordResponse?.membershipCardTierName
        this.tierValidity =
            formatTierValidity(customerRecordResponse?.currentTierPeriod?.currentTierEndDate ?: "")
        this.tierCode = customerRecordResponse?.tierCode ?: TierType.GR.toString()
        this.qRCodeValue = customerRecordResponse?.qrCode ?: ""
        // Only an explicit false changes the value. A null account or a null doesExpire leaves it
        // at whatever it was before.
        if (customerRecordResponse?.account?.doesExpire == false) {
            isTierUntilContentRequired = 0f
        }

        // Under Alto, a code that fromTierTypeValue cannot map also falls back to GR. Otherwise
        // the raw string goes to applyTierCodeTheme, where unknown codes land in the silver else
        // branch.
        if (LrpProfileUtils.isProjectAltoEnabled()) {
            val tierType = TierType.fromTierTypeValue(tierCode) ?: TierType.GR
            applyTierTheme(tierType)
        } else {
            applyTierCodeTheme(this.tierCode)
        }
        // Copies the checker's current value once; later changes to wallet availability are not
        // followed. The value is set through LiveData.setValue, so this must run on the main
        // thread.
        isGooglePaySupported.value =
            WalletAvailabilityChecker.isGoogleWalletServiceAvailable.value
    }

    /**
     * The flag becomes true even for a null response, in which case the header and content become
     * null.
     */
    fun updateFromPriorityIndicator(priorityIndicatorResponse: PriorityIndicator?) {
        this.isPriorityContentRequired = true
        this.priorityHeader = priorityIndicatorResponse?.memberPriorityContent?.uppercase()
        this.priorityContent = priorityIndicatorResponse?.eligibleCounterContent
    }

    /**
     * Each branch assigns only the fields it lists. Fields a branch leaves out keep their current
     * value, which on a fresh instance is the field default. So the result depends on any theme
     * applied earlier.
     */
    fun applyTierTheme(tierType: TierType) {
        when (tierType) {
            TierType.GR -> {
                primaryBackgroundColorId = R.color.digital_membership_bg_green
                secondaryBackgroundColorId = R.color.digital_membership_bg_green_secondary
                // Only the GR branches set this to false; no branch sets it back to true.
                isOneWorldLogoRequired=false
                borderColorId = R.color.digital_membership_border_transparent
            }
            TierType.SL -> {
                primaryBackgroundColorId = R.color.digital_membership_bg_silver
                secondaryBackgroundColorId = R.color.digital_membership_bg_silver_secondary
                oneWorldIconResId = R.mipmap.ic_cardoneworld_red_layer
                borderColorId = R.color.digital_membership_border_transparent
            }
            TierType.GO -> {
                primaryBackgroundColorId = R.color.digital_membership_bg_gold
                secondaryBackgroundColorId = R.color.digital_membership_bg_gold_secondary
                oneWorldIconResId = R.mipmap.ic_cardoneworld_blue_layer
                borderColorId = R.color.digital_membership_border_transparent
            }
            TierType.DX -> {
                primaryBackgroundColorId = R.color.digital_membership_bg_alto_diamond_exec
                secondaryBackgroundColorId =
                    R.color.digital_membership_bg_alto_diamond_exec_secondary
                backgroundPatternId = R.drawable.bg_dmx_pattern
                oneWorldIconResId = R.mipmap.ic_cardoneworld_green_layer
                borderColorId = R.color.digital_membership_border_transparent
            }
            TierType.DP -> {
                primaryBackgroundColorId = R.color.digital_membership_bg_alto_diamond_plus
                secondaryBackgroundColorId = R.color.digital_membership_bg_alto_diamond_plus_secondary
                backgroundPatternId = R.drawable.bg_dmp_pattern
                cathayLogoIconResId = R.drawable.icon_cathay_logo_diamon_plus
                oneWorldIconResId = R.mipmap.ic_cardoneworld_green_layer
                textColorResId = R.color.digital_membership_text_dark_grey
                borderColorId = R.color.digital_membership_border_grey
            }
            else -> {
                primaryBackgroundColorId = R.color.digital_membership_bg_alto_diamond
                secondaryBackgroundColorId =
                    R.color.digital_membership_bg_alto_diamond_secondary
                backgroundPatternId = R.drawable.bg_dm_pattern
                oneWorldIconResId = R.mipmap.ic_cardoneworld_green_layer
                borderColorId = R.color.digital_membership_border_transparent
            }
        }
    }

    /**
     * Matches exact, case-sensitive code strings. "DM" and "IN" get the same diamond theme, and
     * any other code, including an empty one, gets the silver theme. Fields a branch leaves out
     * keep their current values, as in applyTierTheme.
     */
    fun applyTierCodeTheme(tierCode: String) {
        when (tierCode) {
            "DM+" -> {
                primaryBackgroundColorId = R.color.digital_membership_bg_diamond_plus
                secondaryBackgroundColorId = R.color.digital_membership_bg_diamond_plus_secondary
                cathayLogoIconResId = R.drawable.icon_cathay_logo_diamon_plus
                oneWorldIconResId = R.mipmap.ic_cardoneworld_green_layer
                textColorResId = R.color.digital_membership_text_dark_grey
                borderColorId = R.color.digital_membership_border_grey
            }

            "DM" -> {
                primaryBackgroundColorId = R.color.digital_membership_bg_diamond
                secondaryBackgroundColorId = R.color.digital_membership_bg_diamond_secondary
                oneWorldIconResId = R.mipmap.ic_cardoneworld_green_layer
                borderColorId = R.color.digital_membership_border_transparent
            }

            "IN" -> {
                primaryBackgroundColorId = R.color.digital_membership_bg_diamond
                secondaryBackgroundColorId = R.color.digital_membership_bg_diamond_secondary
                oneWorldIconResId = R.mipmap.ic_cardoneworld_green_layer
                borderColorId = R.color.digital_membership_border_transparent
            }

            "GR" -> {
                primaryBackgroundColorId = R.color.digital_membership_bg_green
                secondaryBackgroundColorId = R.color.digital_membership_bg_green_secondary
                isOneWorldLogoRequired=false
                borderColorId = R.color.digital_membership_border_transparent
            }

            "GO" -> {
                primaryBackgroundColorId = R.color.digital_membership_bg_gold
                secondaryBackgroundColorId = R.color.digital_membership_bg_gold_secondary
                oneWorldIconResId = R.mipmap.ic_cardoneworld_blue_layer
                borderColorId = R.color.digital_membership_border_transparent
            }

            else -> {
                primaryBackgroundColorId = R.color.digital_membership_bg_silver
                secondaryBackgroundColorId = R.color.digital_membership_bg_silver_secondary
                oneWorldIconResId = R.mipmap.ic_cardoneworld_red_layer
                borderColorId = R.color.digital_membership_border_transparent
            }
        }
    }

    /**
     * Parses the input with the default date value pattern and reformats it with the long month
     * and year pattern, both in English. Empty or unparseable input is logged and returns "", as
     * does a parse that yields null.
     */
    fun formatTierValidity(date: String): String {
        val inputDateFormat =
            DateFormatUtils.createDateFormat(DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT, Locale.ENGLISH)
        val outputDateFormat =
            DateFormatUtils.createDateFormat(DateFormatPattern.DATE_FORMAT_LONG_MONTH_YEAR, Locale.ENGLISH)
        return try {
            val dateObj = inputDateFormat.parse(date)
            dateObj?.let { outputDateFormat.format(it) } ?: ""
        } catch (e: ParseException) {
            Logger.e(e.stackTraceToString())
            ""
        }
    }

    /**
     * Same parse as formatTierValidity, but only the year is output. Failures also give "".
     */
    fun formatMemberSince(date: String): String {
        val inputDateFormat =
            DateFormatUtils.createDateFormat(DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT, Locale.ENGLISH)
        val outputDateFormat =
            DateFormatUtils.createDateFormat(DateFormatPattern.DATE_FORMAT_YEAR, Locale.ENGLISH)
        return try {
            val dateObj = inputDateFormat.parse(date)
            dateObj?.let { outputDateFormat.format(it) } ?: ""
        } catch (e: ParseException) {
            Logger.e(e.stackTraceToString())
            ""
        }
    }

    fun getMemberName(): String? {
        return this.memberName
    }

    fun getMemberNumber(): String? {
        return this.memberNumber
    }

    fun getMemberNumberTitle(): String {
        return this.memberNumberTitle
    }

    //COMPOSITE DETAILS
    fun getMemberNumberDisplay(): String {
        // The title and value are joined by one space, so title T and number N give "T N". A null
        // number is rendered as the text null by the string template. The other Display getters
        // build their text the same way.
        return "$memberNumberTitle $memberNumber"
    }

    fun getMemberSince(): String {
        return this.memberSince
    }

    fun getMemberSinceTitle(): String {
        return this.memberSinceTitle
    }

    //COMPOSITE DETAILS
    fun getMemberSinceDisplay(): String {
        return "$memberSinceTitle $memberSince"
    }

    fun getTierName(): String? {
        return this.tierName
    }

    fun getTierNameTitle(): String {
        return this.tierNameTitle
    }

    //COMPOSITE DETAILS
    fun getTierNameDisplay(): String {
        return "$tierNameTitle $tierName"
    }

    fun getTierValidity(): String {
        return this.tierValidity
    }

    fun getTierValidityTitle(): String {
        return this.tierValidityTitle
    }

    //COMPOSITE DETAILS
    fun getTierValidityDisplay(): String {
        return "$tierValidityTitle $tierValidity"
    }

    fun getQRCodeValue(): String {
        return this.qRCodeValue
    }

    fun getPriorityHeader(): String? {
        return priorityHeader
    }

    fun getPriorityContent(): String? {
        return priorityContent
    }

    fun getOneWorldIconResId(): Int {
        return oneWorldIconResId
    }

    fun getPrimaryBackgroundColorId(): Int {
        return primaryBackgroundColorId
    }

    fun getSecondaryBackgroundColorId(): Int {
        return secondaryBackgroundColorId
    }

    fun getTextColorResId(): Int {
        return textColorResId
    }

    fun getIsPriorityContentRequired(): Boolean? {
        return isPriorityContentRequired
    }

    fun getIsOneWorldLogoRequired(): Boolean? {
        return isOneWorldLogoRequired
    }

    /**
     * Inserts the localized add-to-wallet phrase into the button label at {{placeholder}}. If the
     * label has no placeholder, it is returned unchanged.
     */
    fun getWalletButtonAccessibilityLabel(): String{
        return(LocalizedStrings.getLocalizedString("membershipCard.accessibility.walletButton").replace(
            "{{placeholder}}",
            LocalizedStrings.getLocalizedString(
                "membershipCard.accessibility.addToGoogleWallet"
            )
        ))
    }
    fun getCardImageAccessibilityLabel(): String {
        return LocalizedStrings.getLocalizedString("membershipCard.accessibility.cardImage")
    }

    fun getBorderColorId(): Int {
        return borderColorId
    }

    fun getBackgroundPatternId(): Int? {
        return backgroundPatternId
    }


    fun getCathayLogoIconResId(): Int {
        return cathayLogoIconResId
    }

    /**
     * context is used for the API call and for starting the wallet intent; activityRef only
     * supplies the window root view for the loading dialog. The request carries a fixed client
     * string, the push API URL and the stored member id. The dialog is hidden in onError and
     * onSuccess, not in hideLoading.
     */
    fun addToGoogleWallet(context: Context, activityRef: Activity) {
        val googlePayMembershipCardRequest = GooglePayLoyaltyPassRequestDataModel(
            "Example-Mobile",
            ApiUrls.getPushApiUrl(mContext),
            SessionStore.getMemberId(mContext)
        )
        val rootView = activityRef.window.decorView.rootView;
        // A new loading helper is made on every call, and the callbacks hide the one made for
        // their own call.
        setMCXLrpLoadingDialogHelper(CXLrpLoadingDialogHelper(activityRef).initLoadingDialog(null,true,rootView))
        val loadingDialogHelper = getLoadingDialogHelper()
        loadingDialogHelper.showLoadingDialog()

        // The endpoint version follows the same Alto switch that chooses the card theme: v4 when
        // it is enabled, v3 otherwise.
        val version = if (LrpProfileUtils.isProjectAltoEnabled()) "v4" else "v3"
        // With no current token, an empty string is sent rather than skipping the request.
        val token = SessionHandler.getCurrentToken()?.value ?: ""
        GooglePayMembershipCardApi.requestGooglePayLoyaltyPass(
            context,
            version,
            token,
            googlePayMembershipCardRequest,
            object : ResultListener<GooglePayLoyaltyPassResponseDataModel> {
                override fun onError(serviceFailedModel: ApiServiceFailure) {
                    val errorModel = serviceFailedModel.coreRetrofitErrorModel
                    // Errors are reported to analytics only when the failure carries a retrofit
                    // error model. The dialog is hidden in both cases.
                    if (errorModel != null) {
                        AnalyticsTracker.getInstance()
                            .trackErrors(errorModel.errors)
                    }
                    loadingDialogHelper.hideLoadingDialog()
                }

                // Only logs; the loading dialog stays visible until onError or onSuccess runs.
                override fun hideLoading() {
                    logDebug(this, "GetGooglePayLoyaltyPass onBeforeHandling")
                }

                override fun onSuccess(
                    response: Response<GooglePayLoyaltyPassResponseDataModel>
                ) {
                    val googlePayLoyaltyPassResponseModel = response.body()
                    // A missing body or JWT gives a null URI, and then no intent is started.
                    val uri = googlePayLoyaltyPassResponseModel?.loyaltyPassJWT?.let { Uri.parse(it) }
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // The dialog is hidden before the intent is started, and it is hidden even
                    // when there is no URI to open.
                    loadingDialogHelper.hideLoadingDialog()
                    if (uri != null) {
                        context.startActivity(intent)
                    }
                }
            }
        )
    }


    /**
     * Returns the helper last set by setMCXLrpLoadingDialogHelper or by addToGoogleWallet. It
     * throws if neither has run yet.
     */
    fun getLoadingDialogHelper(): CXLrpLoadingDialogHelper {
        return mCXLrpLoadingDialogHelper
    }
    /**
     * Starts false and is only updated by updateFromCustomerRecord. The getter hands out the
     * mutable instance itself, so observers see each value set on it.
     */
    private val isGooglePaySupported = MutableLiveData(false)

    fun getIsGooglePaySupported(): MutableLiveData<Boolean> {
        return isGooglePaySupported
    }
}
