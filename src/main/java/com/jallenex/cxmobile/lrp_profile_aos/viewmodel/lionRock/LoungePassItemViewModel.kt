/*
 * Builds the display state of one lounge pass card, computing it once in init from a
 * SummaryListItem plus the pass type, landing key, position and total. The cabin class string
 * picks the card colour, QR placeholder and logo. The landing key picks the lounge logo and name.
 * Localized templates are filled by replacing their {{...}} placeholders. Cancelling a share takes
 * two steps: onCancelShareClick builds a network listener and passes the view to
 * mOnCancelShareApiCallback, and cancelShare later sends the API call with that listener.
 * refreshQRCode asks the hosting detail activity to request codes again.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock

import android.app.Application
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver as y_2
import com.jallenex.cxmobile.cxServiceProfile.apiService.LoungePassApi
import com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses.DeleteSharedLionRockLoungePassResponseDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses.SummaryListItem
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.activity.lionRock.LionRockLoungePassDetailActivity
import com.jallenex.cxmobile.lrp_profile_aos.activity.lionRock.LoungeSummaryPageActivity
import com.jallenex.cxmobile.lrp_profile_aos.utils.CachedMemberNames
import com.jallenex.cxmobile.lrp_profile_aos.utils.LoungePassAnalytics
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.core.utils.DateFormatPattern
import com.jallenex.mobile.core.utils.DateFormatUtils
import localization.LocalizedStrings
import app.travel.model.SelectorModel
import app.api3.NetworkCallback
import retrofit2.Response
import java.text.SimpleDateFormat

class LoungePassItemViewModel(
    application: Application,
    qrString: String,
    val mSummaryListItem: SummaryListItem,
    position: Int,
    totalNumber: Int,
    passType: LoungePassGuideViewModel.PassType,
    landing: String
) : AndroidViewModel(application), y_2 {

    /**
     * Stays null until onCancelShareClick runs, and each click replaces it. cancelShare sends
     * nothing while it is null.
     */
    private var mCancelShareListener: NetworkCallback.ResultListener<DeleteSharedLionRockLoungePassResponseDataModel?>? =
        null

    /**
     * The Application context, used for resources, colours and the cancel API call; it is held for
     * the lifetime of this view model.
     */
    private val mContext = application

    val mIdText = MutableLiveData("")
    val paxName = MutableLiveData("")
    val isPaxNameMasked = MutableLiveData(true)
    val expiryDate = MutableLiveData("")
    val qrString = ObservableField("")
    val isShowTravelCompanion = MutableLiveData(false)
    val isShowQRCode = MutableLiveData(false)
    /**
     * Starts true, and refreshQRCode sets it true again; this class never clears it.
     */
    val isQRLoading = MutableLiveData(true)
    val isQRCodeMasked = MutableLiveData(true)
    val ivLRQRCodePlaceholder = MutableLiveData<Drawable?>()

    lateinit var selectors: List<SelectorModel>

    val position = MutableLiveData<Int>()
    val positionText = MutableLiveData("")
    val passType = MutableLiveData<LoungePassGuideViewModel.PassType>()
    /**
     * Copy of the item id with null mapped to "", used as the key of the cancel request.
     */
    private var passId = ""
    var landing = ""
        private set

    val ivLoungeLogo = MutableLiveData<Drawable?>()
    val tvLoungeName = MutableLiveData("")
    val cardBgColor = MutableLiveData<Drawable?>()
    val ivCxLogo = MutableLiveData<Drawable?>()

    init {
        this.qrString.set(qrString)
        this.position.value = position
        this.passType.value = passType
        this.landing = landing

        // NONSHAREABLE and SHAREABLE show the cached member names, while SHARED shows the names
        // stored on the summary item. Only SHAREABLE turns on the travel companion row.
        when (passType) {
            LoungePassGuideViewModel.PassType.NONSHAREABLE -> {
                isShowTravelCompanion.value = false
                updatePaxName(CachedMemberNames.getCachedFirstName(), CachedMemberNames.getCachedLastName())
            }
            LoungePassGuideViewModel.PassType.SHAREABLE -> {
                isShowTravelCompanion.value = true
                updatePaxName(CachedMemberNames.getCachedFirstName(), CachedMemberNames.getCachedLastName())
            }
            LoungePassGuideViewModel.PassType.SHARED -> {
                isShowTravelCompanion.value = false
                updatePaxName(mSummaryListItem.firstName.toString(), mSummaryListItem.lastName.toString())
            }
        }

        // Matching is exact. Any value other than "FCL", including null or unknown strings, gets
        // the same colour, placeholder and logo as "JCL".
        when (mSummaryListItem.classType) {
            "FCL" -> {
                cardBgColor.value =
                    ColorDrawable(ContextCompat.getColor(mContext, R.color.ndc_cabin_class_cx_first))
                ivLRQRCodePlaceholder.value =
                    ContextCompat.getDrawable(mContext, R.drawable.icon_qr_code_loading_first)
                ivCxLogo.value = ContextCompat.getDrawable(mContext, R.drawable.logo_cx_red)
            }
            "JCL" -> {
                cardBgColor.value =
                    ColorDrawable(ContextCompat.getColor(mContext, R.color.ndc_cabin_class_cx_business))
                ivLRQRCodePlaceholder.value =
                    ContextCompat.getDrawable(mContext, R.drawable.icon_qr_code_loading_business)
                ivCxLogo.value = ContextCompat.getDrawable(mContext, R.drawable.logo_cx_blue)
            }
            else -> {
                cardBgColor.value =
                    ColorDrawable(ContextCompat.getColor(mContext, R.color.ndc_cabin_class_cx_business))
                ivLRQRCodePlaceholder.value =
                    ContextCompat.getDrawable(mContext, R.drawable.icon_qr_code_loading_business)
                ivCxLogo.value = ContextCompat.getDrawable(mContext, R.drawable.logo_cx_blue)
            }
        }

        // Uses the same landing keys as LoungePassGuideViewModel.initPass. Any other landing
        // leaves ivLoungeLogo null and tvLoungeName "".
        if (landing == "louge_pass_landing_lion_rock_pass") {
            ivLoungeLogo.value =
                ContextCompat.getDrawable(mContext, R.drawable.logo_standard_chartered)
            tvLoungeName.value = when (mSummaryListItem.classType) {
                "FCL" -> LocalizedStrings.getLocalizedString("newLoungePass.passSummary.myPass.tier.first")
                "JCL" -> LocalizedStrings.getLocalizedString(
                    "newLoungePass.passSummary.myPass.tier.business"
                )
                else -> LocalizedStrings.getLocalizedString("newLoungePass.passSummary.myPass.tier.business")
            }

        } else if (landing == "louge_pass_landing_business_plus_pass") {
            ivLoungeLogo.value =
                ContextCompat.getDrawable(mContext, R.drawable.logo_lounge_pass_business)
            tvLoungeName.value =
                LocalizedStrings.getLocalizedString("newLoungePassBusinessPlus.passSummary.sharedPass.tier.business")
        }

        // String.replace swaps every {{passNum}} occurrence. A null id inserts "".
        mIdText.value =
            LocalizedStrings.getLocalizedString("newLoungePass.loungePassPage.passNumber")
                .replace("{{passNum}}", mSummaryListItem.id ?: "")
        passId = mSummaryListItem.id ?: ""

        val expiryDateFormatEx = LocalizedStrings.getLocalizedString("common.shareDateFormat")
        // SimpleDateFormat reads "DD" as day of year, so the day of month needs "dd"
        val expiryDateFormat = SimpleDateFormat(expiryDateFormatEx.replace("DD", "dd"))
        // Parses the item's expiry text with the full-date pattern and then reformats it in the
        // localized pattern built above. A null parse result makes the !! below throw, so
        // construction fails.
        val expiryDateParseData = DateFormatUtils.createDateFormat(
            DateFormatPattern.DATE_FORMAT_FULL_DATE_VALUE
        ).parse(mSummaryListItem.expiryDate.toString())
        val expiryDateStr = expiryDateFormat.format(expiryDateParseData!!)
        expiryDate.value =
            LocalizedStrings.getLocalizedString("newLoungePass.loungePassPage.expiryDate")
                .replace("{{date}}", expiryDateStr)

        // position is zero-based: position 0 with totalNumber 3 fills {{currentNumber}} with 1 and
        // {{totalNumber}} with 3.
        positionText.value = LocalizedStrings.getLocalizedString("newLoungePass.loungePassPage.passIndex")
            .replace("{{currentNumber}}", (position + 1).toString())
            .replace("{{totalNumber}}", totalNumber.toString())
    }

    /**
     * Sends the cancel request with passId and the current app locale, and the listener receives
     * the result. It does nothing unless onCancelShareClick has already set mCancelShareListener.
     */
    fun cancelShare() {
        mCancelShareListener?.let {
            LoungePassApi.cancelSharedLoungePass(
                mContext,
                passId,
                AppLocaleUtils.getLocale(mContext),
                it
            )
        }
    }

    /**
     * Only prepares the listener and notifies mOnCancelShareApiCallback; it sends no request
     * itself. If the callback is null, the click has no visible effect.
     */
    fun onCancelShareClick(view: View) {

        mCancelShareListener = object :
            NetworkCallback.ResultListener<DeleteSharedLionRockLoungePassResponseDataModel?> {
            override fun onSuccess(response: Response<DeleteSharedLionRockLoungePassResponseDataModel?>) {
                // Uses the context of the clicked view. FLAG_ACTIVITY_CLEAR_TOP finishes any
                // activities above an existing summary page in the task, and the extras tell that
                // page it was started from the detail screen and which landing applies.
                val intent = Intent(view.context, LoungeSummaryPageActivity::class.java)
                intent.putExtra("startFromDetail", true)
                intent.putExtra("louge_pass_landing", landing)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                view.context.startActivity(intent)
            }

            // Records the failure in analytics against the cancel-shared-pass page before
            // forwarding it to the host callback.
            override fun onError(serviceFailedModel: ApiServiceFailure) {
                LoungePassAnalytics.trackApiFailure(
                    serviceFailedModel,
                    LoungePassAnalytics.getViewCancelSharedPassPage()
                )
                mOnCancelShareApiCallback?.onCancelShareError(serviceFailedModel)
            }

            override fun hideLoading() {
            }
        }

        mOnCancelShareApiCallback?.onCancelShare(view)
    }

    interface ShareCancelCallback {
        fun onCancelShare(view: View)
        fun onCancelShareError(serviceFailedModel: ApiServiceFailure)
    }

    /**
     * Assigned by the host. Both the click path and the error path use safe calls, so a null value
     * is skipped.
     */
    var mOnCancelShareApiCallback: ShareCancelCallback? = null

    /**
     * The loading flag is set before the type check. When the view's context is not a
     * LionRockLoungePassDetailActivity, no request is made and the flag stays true. Otherwise the
     * activity re-requests codes for its shared loungePassList.
     */
    fun refreshQRCode(view: View) {
        isQRLoading.value = true
        with(view.context) {
            (this as? LionRockLoungePassDetailActivity)?.run {
                requestQrCodes(LionRockLoungePassDetailActivity.loungePassList)
            }
        }
    }

    /**
     * Called by init and public so the shown name can be changed later. Every occurrence of each
     * placeholder is replaced.
     */
    fun updatePaxName(firstName: String, lastName: String) {
        paxName.value =
            LocalizedStrings.getLocalizedString("newLoungePass.loungePassPage.userName")
                .replace("{{firstName}}", firstName)
                .replace("{{lastName}}", lastName)
    }
}
