/*
 * Backs a screen for sharing a lounge voucher with a redemption group nominee. fetchNominees loads
 * the nominees, and setNominees fills the name list and dropdown adapter and selects the first
 * entry. The user can pick another nominee through onNomineeSelectorClick. submitShare checks the
 * input and calls shareVoucher, which sends the request in a coroutine and shows the outcome
 * through LiveData flags. initialize must run before any share, because it creates the loading
 * counter that shareVoucher uses. The selected nominee's member number decides whether an e-mail
 * address is shown, checked and sent.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock

import adapter.DropdownAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api3.ErrorResponse
import app.api3.NetworkCallback
import app.login.SessionStore
import app.member.tracking.SharePassTrackingKeys
import app.analytics.TrackingSession
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.cxmobile.cxServiceProfile.apiService.DigitalVoucherApi
import com.jallenex.cxmobile.cxServiceProfile.apiService.LoungePassApi
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.ShareVoucherRequest
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.Voucher
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.VoucherFareClass
import com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses.RedemptionGroupNominee
import com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses.RedemptionGroupNomineesResponseDataModel
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.utils.AdobeTaggingTracker
import com.jallenex.cxmobile.lrp.utils.LoadingCounter
import com.jallenex.cxmobile.lrp.utils.beginLoadingSession
import com.jallenex.cxmobile.lrp.utils.trackApiError
import com.jallenex.cxmobile.lrp.utils.trackClick
import com.jallenex.cxmobile.lrp.utils.trackPageView
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.utils.ErrorMessageHelper.getFirstErrorCode
import com.jallenex.cxmobile.lrp_profile_aos.utils.ErrorMessageHelper.getFirstErrorMessage
import com.jallenex.cxmobile.lrp_profile_aos.utils.InputValidator
import com.jallenex.mobile.core.CoreMultiDexApplication
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.core.utils.ErrResult
import com.jallenex.mobile.core.utils.Ok
import com.jallenex.mobile.uicomponent.CXTextField
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import com.jallenex.mobile.uicomponent.utility.CXLoadingDialogHelper
import com.samskivert.mustache.Mustache
import kotlinx.coroutines.launch
import localization.LocalizedStrings
import retrofit2.Response
import java.util.Locale

class ShareVoucherViewModel(
    application: Application,
    private val voucher: Voucher,
) : AndroidViewModel(application) {

    /**
     * Assigned in initialize and read inside the shareVoucher coroutine, so sharing before
     * initialize throws UninitializedPropertyAccessException. When the owning lifecycle is
     * destroyed, it is swapped for a counter that does nothing.
     */
    private lateinit var loadingOverlayController: LoadingCounter

    /**
     * These four flags are always set together by showEmptyState, showNomineeList and
     * showRetryView. fetchNominees sets three of them while a load is in progress.
     */
    val redemptionGroupIsShow = MutableLiveData(true)
    val emptyRedemptionGroupIsShow = MutableLiveData(false)
    val loadingAnimationIsShow = MutableLiveData(false)
    val isSharePassSuccess = MutableLiveData(false)
    val sharePassComplete = MutableLiveData(false)
    val retryViewIsShow = MutableLiveData(false)
    val errorReminderIsShow = MutableLiveData(false)
    /**
     * Written only by showErrorReminder and clearError; the private setter fixes the LiveData
     * reference, not its value.
     */
    var errorReminderMessage = MutableLiveData("")
        private set

    /**
     * Every reset and every passed submit write 7; only a rejected e-mail in submitShare writes 2.
     */
    val mBasicInfoEmailFieldState = MutableLiveData(7)
    val mBasicInfoEmail: MutableLiveData<String> = MutableLiveData("")
    private var mEmailBackground: MutableLiveData<Int> =
        MutableLiveData(com.jallenex.mobile.uicomponent.R.color.cx_white)

    val isEmailInfoMasked = MutableLiveData(true)

    val tvTermsTitle = MutableLiveData<String>()
    val tvTermsConTent = MutableLiveData<String>()

    // true = show the e-mail text field, false = hide it.
    var showEmailField = MutableLiveData(true)
        private set

//error screen
    val loadingFailBtnText: String = LocalizedStrings.getLocalizedString("newLoungePass.generalLoadingError.retryButton")
    val loadingFailDescriptionText: String = LocalizedStrings.getLocalizedString("newLoungePass.generalLoadingError.content")
    val loadingFailTitleText: String = LocalizedStrings.getLocalizedString("newLoungePass.generalLoadingError.title")

    /**
     * Besides the display, onNomineeSelected compares a new choice against this value to decide
     * whether to wipe the typed e-mail.
     */
    val selectorName = MutableLiveData("")

    /**
     * Stays null until setNominees runs; while it is null, the selector click does nothing.
     */
    private var nameAdapter: ArrayAdapter<String>? = null

    /**
     * Holds the "given family" display strings, appended by setNominees; the dialog position
     * indexes this list and the member list alike.
     */
    private val nameList = ArrayList<String>()

    /**
     * Cleared and refilled only when fetchNominees gets a non-empty list.
     */
    val redemptionGroupMemberList: ArrayList<RedemptionGroupNominee> by lazy { ArrayList<RedemptionGroupNominee>() }

    /**
     * Null until setNominees or a dialog pick sets it; a null nominee yields an empty member
     * number, which leads to the e-mail path.
     */
    private var selectedMember: RedemptionGroupNominee? = null

    val isNomineeNameMasked = MutableLiveData(true)

    /** Returns the selected nominee's member number, or an empty string when no nominee is
     *  selected or the nominee's number is "0".
     *  An empty result means an e-mail address has to be entered instead. */
    val selectedMemberNumber: String
        get() {
            val number = selectedMember?.nomineeMemberNumber ?: return ""
            return if (number == "0") "" else number
        }

    private fun clearError() {
        errorReminderMessage.value = ""
        errorReminderIsShow.value = false
    }

    @SuppressLint("UnusedParameter")
    fun onErrorDismissClick(view: View) {
        clearError()
    }

    /**
     * Opens a chooser dialog only when an adapter exists and at least one name is listed; the
     * tapped position goes to onNomineeSelected.
     */
    fun onNomineeSelectorClick(view: android.view.View) {
        nameAdapter?.let { adapter ->
            if (nameList.size > 0) {
                AlertDialog.Builder(view.context).setAdapter(adapter) { dialog, which ->
                    onNomineeSelected(dialog, which)
                }.create().show()
            }
        }
    }

    private fun onNomineeSelected(dialog: DialogInterface, which: Int) {
        // getOrNull turns a position outside either list into an empty name and a null member
        // instead of throwing.
        val selectedName = nameList.getOrNull(which) ?: ""
        if (selectorName.value != selectedName) {
            // Different nominee selected - reset the manual e-mail field so a value
            // typed for the previous selection is not carried over to the new one.
            mBasicInfoEmail.value = ""
            mBasicInfoEmailFieldState.value = 7
        }
        selectorName.value = selectedName
        selectedMember = redemptionGroupMemberList.getOrNull(which)
        // The new nominee may have or lack a member number, so the e-mail field's visibility is
        // computed again.
        updateEmailFieldVisibility()
    }

    /**
     * Null until setNominees assigns a listener whose callbacks are all empty.
     */
    var mBasicInfoEmailListener: CXTextField.TextFieldEventListener? = null
        private set

    @SuppressLint("UnusedParameter")
    fun onRetryClick(view: View) {
        fetchNominees()
    }

    /**
     * For example, a nominee numbered "12345" passes even with a blank e-mail. With no number and
     * an invalid e-mail, the field state becomes 2 and the method returns before the share and the
     * click tracking.
     */
    fun submitShare(activity: Activity) {
        clearError()
        // A nominee with a member number needs no e-mail, so the e-mail field
        // only has to be valid when no number is available.
        if (!InputValidator.isValid(mBasicInfoEmail.value) && selectedMemberNumber.isEmpty()) {
            mBasicInfoEmailFieldState.value = 2
            return
        }
        mBasicInfoEmailFieldState.value = 7
        shareVoucher(activity)
        // The share runs asynchronously, so the click is tracked without waiting for the result.
        tagger.trackClick(taggingContext, SharePassTrackingKeys.getShareButtonPath())
    }

    @SuppressLint("UnusedParameter")
    fun onSharePassCompleteClick(view: View) {
        sharePassComplete.value = true
    }

    /**
     * A nominee "Ann" "Lee" appears as "Ann Lee". An empty list leaves the selector name empty and
     * the selected member null.
     */
    fun setNominees(memberList: ArrayList<RedemptionGroupNominee>) {
        memberList.forEach {
            nameList.add(it.givenName + " " + it.familyName)
        }

        nameAdapter = DropdownAdapter(
            CoreMultiDexApplication.applicationContext,
            R.layout.item_passenger_detail_spinner_dropdown_lrp_profile,
            nameList
        )
        selectorName.value = nameList.getOrNull(0) ?: ""
        selectedMember = memberList.getOrNull(0)
        mBasicInfoEmailFieldState.value = 7
        mBasicInfoEmailListener = object : CXTextField.TextFieldEventListener {
            override fun afterTextChanged(textField: CXTextField?, s: Editable?) {}
            override fun onFocusChange(textField: CXTextField?, hasFocus: Boolean) {}
            override fun onInfoIconClick(textField: CXTextField?, v: View?) {}
        }
    }

    /**
     * Public, so callers can skip submitShare's checks; the guard below still stops a request that
     * has neither a number nor an e-mail.
     */
    fun shareVoucher(activity: Activity) {
        val voucherNumber = selectedMemberNumber
        // Only collect the manual e-mail when the nominee has no member number.
        val recipientEmail = if (voucherNumber.isEmpty()) {
            // Upper-casing with Locale.ROOT keeps the result independent of the device language.
            mBasicInfoEmail.value?.uppercase(Locale.ROOT).orEmpty()
        } else {
            ""
        }
        // Either a member number or an e-mail address must be supplied.
        if (voucherNumber.isEmpty() && recipientEmail.isEmpty()) return

        // The request is built before launch, so it captures the nominee selected at this moment;
        // later picks do not change it.
        val request = ShareVoucherRequest(
            entitlementId = voucher.qrText.entitlementId,
            beneficiaryLastName = selectedMember?.familyName,
            beneficiaryFirstName = selectedMember?.givenName,
            beneficiaryMemberId = voucherNumber,
            beneficiaryTitle = selectedMember?.title,
            beneficiaryEmail = recipientEmail,
            origin = voucher.qrText.origin,
            locale = AppLocaleUtils.getLocale(CoreMultiDexApplication.applicationContext)
        )
        viewModelScope.launch {
            // The loading session spans the API call and the result handling and is released after
            // either branch.
            val loading = loadingOverlayController.beginLoadingSession()
            val memberId = SessionStore.getMemberId(activity)
            // When there is no current token, an empty string is sent.
            val token = SessionHandler.getCurrentToken()?.value ?: ""
            val result = DigitalVoucherApi.shareVoucher(activity, memberId, token, request)
            // Tracking runs for both success and failure, before the branch below.
            trackSharePass(tagger, result)
            when (result) {
                is Ok<*> -> {
                    isSharePassSuccess.value = true
                }

                is ErrResult<*> -> {
                    // The failure is read as an ApiServiceFailure; its type chooses between the
                    // network-retry path and the inline reminder.
                    val apiError = result.error as ApiServiceFailure
                    tagger.trackApiError(taggingContext, apiError)
                    when (apiError.errorType) {
                        ApiServiceFailure.FailureType.NETWORK_DISCONNECTED -> {
                            // With retry allowed, the retry block runs submitShare again, which
                            // clears the error, checks the input again and builds a new request.
                            LrpNetworkUtils.callServiceWithNetworkChecking(
                                activity,
                                allowRetry = true,
                                autoResume = false
                            ) {
                                submitShare(activity)
                            }
                        }

                        else -> {
                            showErrorReminder(apiError.coreRetrofitErrorModel)
                        }
                    }
                }
            }
            loading.release()
        }
    }

    /**
     * Fills the {{uuid}} and {{errorCode}} placeholders of a Mustache template; defaultValue("")
     * renders any other name as empty. For example, "Ref {{uuid}} ({{errorCode}})" with code "E01"
     * becomes "Ref <short uuid> (E01)". A null model uses the localized technical error with an
     * empty code.
     */
    fun showErrorReminder(errorModel: ErrorResponse?) {
        val errorMessage: String
        val uuid =
            AppLocaleUtils.getShortUuid(CoreMultiDexApplication.applicationContext)
        val errorCode: String

        if (errorModel != null) {
            // A missing first message gives an empty template, so the reminder is shown with empty
            // text.
            errorMessage = errorModel.getFirstErrorMessage() ?: ""
            errorCode = errorModel.getFirstErrorCode() ?: ""
        } else {
            errorMessage = LocalizedStrings.getLocalizedString("newLoungePass.shareSheet.technicalError")
            errorCode = ""
        }

        val msg =
            Mustache.compiler().defaultValue("").compile(errorMessage).execute(LinkedHashMap<String, Any>().apply {
                put("uuid", uuid)
                put("errorCode", errorCode)
            })

        errorReminderMessage.value = msg
        errorReminderIsShow.value = true
    }

    /**
     * Has the same effect as onRetryClick, for callers without a View.
     */
    fun retryFetchNominees() {
        fetchNominees()
    }

    /**
     * A successful response with records shows the list, and one with an empty record list shows
     * the empty state. A null body or null records, a non-2xx status, or onError shows the retry
     * view. hideLoading is left empty because the flags handle the loading animation.
     */
    fun fetchNominees() {
        redemptionGroupIsShow.value = false
        retryViewIsShow.value = false
        loadingAnimationIsShow.value = true
        LoungePassApi.fetchRedemptionGroupNominees(
            CoreMultiDexApplication.applicationContext,
            AppLocaleUtils.getLocale(
                CoreMultiDexApplication.applicationContext
            ),
            object : NetworkCallback.ResultListener<RedemptionGroupNomineesResponseDataModel> {
                override fun hideLoading() {}

                override fun onSuccess(response: Response<RedemptionGroupNomineesResponseDataModel>) {
                    if (response.isSuccessful) {
                        response.body()?.nomineeRecord?.let { memberList ->
                            if (memberList.isNotEmpty()) {
                                redemptionGroupMemberList.clear()
                                redemptionGroupMemberList.addAll(memberList)
                                setNominees(ArrayList(memberList))
                                // setNominees has just selected the first nominee, so the e-mail
                                // field must match that nominee's number.
                                updateEmailFieldVisibility()
                                showNomineeList()
                            } else {
                                showEmptyState()
                            }
                        } ?: showRetryView()
                    } else {
                        showRetryView()
                    }
                }

                override fun onError(serviceFailedModel: ApiServiceFailure) {
                    showRetryView()
                }
            })
    }

    /**
     * The field is shown exactly when the selected nominee gives no usable member number,
     * including the "0" case.
     */
    fun updateEmailFieldVisibility() {
        showEmailField.value = selectedMemberNumber.isEmpty()
    }


    fun showEmptyState() {
        loadingAnimationIsShow.value = false
        emptyRedemptionGroupIsShow.value = true
        redemptionGroupIsShow.value = false
        retryViewIsShow.value = false
    }

    fun showNomineeList() {
        loadingAnimationIsShow.value = false
        redemptionGroupIsShow.value = true
        emptyRedemptionGroupIsShow.value = false
        retryViewIsShow.value = false
    }

    fun showRetryView() {
        loadingAnimationIsShow.value = false
        emptyRedemptionGroupIsShow.value = false
        redemptionGroupIsShow.value = false
        retryViewIsShow.value = true
    }

    /**
     * Initialized at construction along with the other properties, before any method that uses it
     * can be called.
     */
    private val tagger = AdobeTaggingTracker(application)
    private val taggingContext =
        TaggingContext.create {
            setApp(TrackingSession.applicationCode)
            setPillar("MEMBER")
            setName("SHARE_PASS")
        }

    /**
     * Tracks the page view and binds a loading counter to a dialog shown in this context. The
     * destroy observer is registered only when the context is a LifecycleOwner.
     */
    fun initialize(context: Context) {
        tagger.trackPageView(taggingContext)

        val dialogCallback = LoadingDialogCallback(context)
        val controller = LoadingCounter(dialogCallback)
        this.loadingOverlayController = controller
        (context as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                dialogCallback.hideLoading()
                // The counter is replaced only if it is still the one this call created, so a
                // later initialize keeps its own counter. Replacing it keeps later loading
                // sessions away from a destroyed screen's dialog.
                if (loadingOverlayController === controller) {
                    loadingOverlayController = LoadingCounter(object : LoadingCounter.LoadingDelegate {
                        override fun showLoading() {}
                        override fun hideLoading() {}
                    })
                }
            }
        })

        // Only First and Business set terms text; any other class leaves both terms LiveData
        // without a value.
        when (voucher.classType) {
            VoucherFareClass.First -> {
                tvTermsTitle.value =
                    LocalizedStrings.getLocalizedString("newLoungePass.shareSheet.terms.first.title")
                tvTermsConTent.value =
                    LocalizedStrings.getLocalizedString("newLoungePass.shareSheet.terms.first.content")
            }

            VoucherFareClass.Business -> {
                tvTermsTitle.value =
                    LocalizedStrings.getLocalizedString("newLoungePass.shareSheet.terms.title")
                tvTermsConTent.value =
                    LocalizedStrings.getLocalizedString("newLoungePassBusinessPlus.shareSheet.terms.content")
            }

            else -> {}
        }
    }

    /**
     * Adapts CXLoadingDialogHelper to LoadingCounter's delegate. hideLoading checks whether the
     * dialog is showing, so extra hides, such as the one on destroy, do nothing.
     */
    class LoadingDialogCallback(context: Context) : LoadingCounter.LoadingDelegate {
        private val mLoadingDialogHelper =
            CXLoadingDialogHelper(context).initLoadingDialog(null, false)

        override fun showLoading() {
            mLoadingDialogHelper.showLoadingDialog()
        }

        override fun hideLoading() {
            if (mLoadingDialogHelper.isLoadingDialogShowing()) {
                mLoadingDialogHelper.hideLoadingDialog()
            }
        }
    }
}
