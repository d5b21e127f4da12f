/*
 * Backs the account-deletion confirmation screen. It copies the stored member profile into the
 * shared FlowData, turns that data into display LiveData and OTP delivery options, and sends the
 * deletion request. initialize must come first, because loadProfile and refreshMessages read
 * mFlowData and skip their work while it is null. refreshMessages then calls buildOtpOptions,
 * which reads the email and mobile flags that loadProfile set. submitDeletion reads the email,
 * country letter and reason from the same FlowData and hands the outcome to the caller's lambdas
 * through AccountDeletionCallback.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import api.account.AccountDeletionApi
import app.api3.NetworkCallback.ResultListener
import app.flow3.FlowData
import app.form.OtpType
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.cxservicelrp.dataModel.accountDeletion.request.AccountDeletionRequestBody
import com.jallenex.cxmobile.cxservicelrp.dataModel.accountDeletion.response.AccountDeletionResponseBody
import com.jallenex.cxmobile.cxservicelrp.dataModel.resetPin.response.OtpOption
import com.jallenex.cxmobile.lrp.utils.LrpInfoManager
import com.jallenex.cxmobile.lrp.utils.PersonalDataFormatter
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import localization.LocalizedStrings
import retrofit2.Response

class AccountDeletionConfirmViewModel(application: Application) : StatusMessageViewModel(application) {

    /**
     * Shared flow state taken from the FlowViewModel; it stays null until initialize runs and also
     * acts as the run-once guard.
     */
    private var mFlowData: FlowData? = null

    private val mReminderMessage = MutableLiveData<String>("")
    val reminderMessage: MutableLiveData<String>
        get() = mReminderMessage

    private val mMilesRemain = MutableLiveData<String>("")
    val milesRemain: MutableLiveData<String>
        get() = mMilesRemain

    private val mUserName = MutableLiveData<String>("")
    val userName: MutableLiveData<String>
        get() = mUserName
    @get:JvmName("getIsMaskingUserName")
    val isMaskingUserName = MutableLiveData<Boolean>(true)

    private val mTierAndId = MutableLiveData<String>("")
    val tierAndId: MutableLiveData<String>
        get() = mTierAndId
    @get:JvmName("getIsMaskingTierAndId")
    val isMaskingTierAndId = MutableLiveData<Boolean>(true)

    private val mReason = MutableLiveData<String>("")
    val reason: MutableLiveData<String>
        get() = mReason

    private val mIsCheckBoxCheck = MutableLiveData<Boolean>(false)
    @get:JvmName("getIsCheckBoxCheck")
    val isCheckBoxCheck: MutableLiveData<Boolean>
        get() = mIsCheckBoxCheck

    private val mCheckBoxText = MutableLiveData<String>("")
    val checkBoxText: MutableLiveData<String>
        get() = mCheckBoxText

    private val mShowOptions = MutableLiveData<Boolean>(true)
    val showOptions: MutableLiveData<Boolean>
        get() = mShowOptions

    /**
     * Set by loadProfile from the first email record's invalid flag and the first phone record's
     * verified flag; buildOtpOptions reads them to decide which OTP channels to offer.
     */
    private val emailIndicator = MutableLiveData<Boolean>(false)
    private val mobileIndicator = MutableLiveData<Boolean>(false)

    init {
        mCheckBoxText.value = LocalizedStrings.getLocalizedString("accountdeletion.deleteaccount.reasonsofleaving.checkboxmessage")
    }

    fun initialize(viewModel: FlowViewModel) {
        // Only the first call does any work; later calls keep the first FlowData and skip
        // reloading. mFlowData must be assigned before loadProfile runs, because loadProfile
        // returns early while it is null.
        if (mFlowData == null) {
            mFlowData = viewModel.flowData
            loadProfile(viewModel)
            refreshMessages()
        }
    }


    fun submitDeletion(otp: String, onFail: ((error: ApiServiceFailure) -> Unit)?, onSuccess: ((data: AccountDeletionResponseBody?) -> Unit)?) {
        // Both codes are "CXAPP" when the channel equals "APP" exactly, and "AMAPP" for any other
        // value.
        val mAppCode = if (LrpInfoManager.appChannel == "APP") "CXAPP" else "AMAPP"
        val mReferrerCode = if (LrpInfoManager.appChannel == "APP") "CXAPP" else "AMAPP"
        val mChannelCode = "MPO"
        val request = AccountDeletionRequestBody(
            mAppCode, mReferrerCode, otp,
            mFlowData?.email ?: "", mFlowData?.countryCodeLetter ?: "",
            mChannelCode, mReason.value ?: ""
        )
        val callback = AccountDeletionCallback(onFail, onSuccess)
        AccountDeletionApi.submitAccountDeletion(getApplication(), request, "v1", "", callback, false)
    }

    fun loadProfile(viewModel: FlowViewModel) {
        val provider = LrpMemberAccountDetailProvider(getApplication())
        val userData = provider.getStorage()
        // Returns without touching FlowData or the timestamp when no stored profile exists or when
        // initialize has not yet set mFlowData.
        val profile = userData?.data?.profile ?: return
        val data = mFlowData ?: return

        viewModel.dataUpdateTimestamp = System.currentTimeMillis()
        val emailInfo = profile.customerEmailAddressInfo
        val emailRecords = emailInfo?.customerEmailAddressRecord
        // Only the first email record is used, and a missing invalid flag counts as valid; with no
        // records, the email and the flag keep their previous values.
        if (!emailRecords.isNullOrEmpty()) {
            data.email = emailRecords.getOrNull(0)?.emailAddress
            emailIndicator.value = emailRecords.getOrNull(0)?.invalidIndicator ?: false
        }

        data.milesRemain = profile.miles?.milesTotalBalance

        // Uses the embossed name unless it is empty, in which case the family name is used. For
        // example, embossedName "" and familyName "LEE" give "LEE", while a null embossedName
        // gives an empty string.
        data.userName = profile.customerRecord?.memberName?.embossedName?.let {
            if (it.isEmpty()) { profile.customerRecord?.memberName?.familyName } else it
        }.orEmpty()

        data.tierName = profile.customerRecord?.tierName
        data.membershipNumber = profile.customerRecord?.memberNumber

        val mobilePhoneInfo = profile.customerMobilePhoneInfo
        val phoneRecords = mobilePhoneInfo?.customerMobilePhoneRecord
        // As with email, only the first phone record counts, and SMS is offered later only when
        // its verified flag is true.
        if (!phoneRecords.isNullOrEmpty()) {
            val item = phoneRecords.getOrNull(0)
            data.countryCode = item?.pureCountryCode.orEmpty()
            data.phoneNumber = item?.purePhoneNumber.orEmpty()
            mobileIndicator.value = item?.verifiedIndicator ?: false
        }

        data.countryCodeLetter = profile.customerRecord?.countryCode
    }

    fun refreshMessages() {
        var reminderMsg = LocalizedStrings.getLocalizedString("accountdeletion.deleteaccount.deleteaccount.message")
        // The placeholder is replaced with the masked address wrapped in <b> tags.
        if (reminderMsg.contains("{{email}}")) {
            val formattedEmail = PersonalDataFormatter.maskEmail(mFlowData?.email)
            reminderMsg = reminderMsg.replace("{{email}}", "<b>$formattedEmail</b>")
        }
        mReminderMessage.value = reminderMsg

        var remainMilesMsg = LocalizedStrings.getLocalizedString("accountdeletion.deleteaccount.deleteaccount.milesremaining.title")
        if (remainMilesMsg.contains("{{mile}}")) {
            val flow = mFlowData
            val miles = flow?.milesRemain
            // When there is no miles value, the {{mile}} placeholder stays in the text.
            if (miles != null) {
                remainMilesMsg = remainMilesMsg.replace("{{mile}}", miles)
            }
        }
        mMilesRemain.value = remainMilesMsg

        mUserName.value = mFlowData?.userName.orEmpty()
        mTierAndId.value = "${mFlowData?.tierName} ${mFlowData?.membershipNumber}"
        buildOtpOptions()
    }

    fun buildOtpOptions(extraOptions: ArrayList<OtpOption>? = null) {
        val options = mutableListOf<OtpOption>()
        // Email is offered unless flagged invalid; SMS only for a verified mobile number
        val email = mFlowData?.email
        if (!email.isNullOrEmpty() && emailIndicator.value != true) {
            options.add(OtpOption(OtpType.OTP_TYPE_EMAIL.typeStr, email, "", ""))
        }
        val mobile = mFlowData?.phoneNumber
        // Offering SMS also marks the phone as verified in FlowData.
        if (!mobile.isNullOrEmpty() && mobileIndicator.value == true) {
            options.add(OtpOption(OtpType.OTP_TYPE_SMS.typeStr, "", mFlowData?.countryCode.toString(), mobile))
            mFlowData?.isPhoneVerified = true
        }
        // Extra options are added after email and SMS. With a valid email, a verified phone and
        // one extra option, the list is email, SMS, extra.
        extraOptions?.let { options.addAll(it) }
        // When there is nothing to offer, the options area is hidden and any otpOptions already in
        // FlowData are left unchanged.
        if (options.isEmpty()) {
            mShowOptions.value = false
            return
        }
        mShowOptions.value = true
        mFlowData?.otpOptions = options
    }

    /**
     * Adapts the API listener to the optional lambdas; hideLoading does nothing, and a null lambda
     * means that outcome is ignored.
     */
    private class AccountDeletionCallback(
        private val onFail: ((failure: ApiServiceFailure) -> Unit)?,
        private val onSuccess: ((data: AccountDeletionResponseBody?) -> Unit)?
    ) : ResultListener<AccountDeletionResponseBody> {

        override fun hideLoading() {}

        override fun onSuccess(result: Response<AccountDeletionResponseBody>) {
            // The response body may be null, so onSuccess receives a nullable value.
            onSuccess?.invoke(result.body())
        }

        override fun onError(serviceFailedModel: ApiServiceFailure) {
            onFail?.invoke(serviceFailedModel)
        }
    }

    companion object {

        const val TAG: String = "AccountDeletionConfirmFragmentViewModel"
    }
}
