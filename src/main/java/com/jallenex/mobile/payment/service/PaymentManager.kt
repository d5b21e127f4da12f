/*
 * Keeps one shared payment session in a singleton and routes work to the Google Pay, Adyen, AliPay
 * and APM helpers. getPaymentInfo loads the available options into memory. The start methods then
 * look up the chosen option with findPaymentOption and hand the flow to a helper, but only when
 * that helper is idle. Outcomes reach the listener given to setPaymentCallback, which is also
 * registered with three helpers, so it must be set before notifyFailure or openUrl runs. Activity
 * results pass straight through to the helpers, and release or reset clear the stored session
 * data.
 */
package com.jallenex.mobile.payment.service

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.payment.api.PaymentApi
import app.payment.callback.PaymentResultListener as PaymentCallback
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.payment.service.dataModel.AdyenInputDetails
import com.jallenex.mobile.payment.service.dataModel.MemberAndMilesInfoRequestDataModel
import com.jallenex.mobile.payment.service.dataModel.MemberAndMilesInfoResponseDataModel
import com.jallenex.mobile.payment.service.dataModel.OrderDetail
import com.jallenex.mobile.payment.service.dataModel.PaymentInfo
import com.jallenex.mobile.payment.service.dataModel.PaymentInfoRequest
import com.jallenex.mobile.payment.service.dataModel.PaymentOptionDetails
import com.jallenex.mobile.payment.service.dataModel.PaymentStoredCard
import com.jallenex.mobile.payment.service.dataModel.PromotionPaymentRules
import com.jallenex.mobile.payment.service.dataModel.TermsAndConditions
import com.jallenex.mobile.payment.service.helper.AdyenPaymentHelper
import com.jallenex.mobile.payment.service.helper.AliPayHelper
import com.jallenex.mobile.payment.service.helper.ApmAdyenHelper
import com.jallenex.mobile.payment.service.helper.FlowState
import com.jallenex.mobile.payment.service.helper.GooglePayHelper
import com.jallenex.mobile.payment.service.helper.PaymentError
import com.jallenex.mobile.payment.service.helper.PaymentOptionType
import app.payment2.PaymentCodes
import app.api3.NetworkCallback
import okio.v0_2
import retrofit2.Response

/**
 * Because this is an object, every field below is shared by all callers until reset clears it.
 */
object PaymentManager {
    /**
     * Only checked for null by ensureInitialized; nothing here reads it otherwise.
     */
    private var mApplication: Application? = null
    /**
     * Filled by a successful getPaymentInfo call and null until then, which makes
     * findPaymentOption return null.
     */
    private var mPaymentOptions: PaymentInfo? = null
    /**
     * Set by the start methods from findPaymentOption, so it is null when the code is unknown or
     * options were not loaded.
     */
    private var mSelectedPaymentOptionDetail: PaymentOptionDetails? = null
    /**
     * Written by the network fetch or by setMemberAndMilesInfo; the miles getters read through it
     * and fall back to 0.0 when it is null.
     */
    var memberAndMilesInfoDetail: MemberAndMilesInfoResponseDataModel? = null
        private set
    private var totalTicketPromotionAmount: Double = 0.0
    /**
     * Within this object these two values change only in reset, which puts them back to true and
     * an empty list.
     */
    private var mShowGenericTermsFromAEM: Boolean = true
    private var mExtraTermsAndConditions: List<TermsAndConditions> = ArrayList()

    /**
     * Used only by the network-backed getPaymentInfo; payment outcomes go to the imported listener
     * aliased as PaymentCallback instead.
     */
    interface PaymentResultListener {
        fun onSuccess()
        fun onFailure(serviceFailedModel: ApiServiceFailure)
    }

    /**
     * lateinit, so notifyFailure and openUrl throw UninitializedPropertyAccessException if
     * setPaymentCallback has not run first.
     */
    private lateinit var mPaymentCallback: PaymentCallback

    fun init2(application: Application) {
        mApplication = application
    }

    /**
     * Called at the start of getPaymentInfo and each start method; passes a message to v0_2.a when
     * init2 has not stored an application.
     */
    fun ensureInitialized() {
        if (mApplication == null) {
            v0_2.a("You have to call init() in your application")
        }
    }

    /**
     * Depends only on Google Pay availability as GooglePayHelper reports it.
     */
    fun isReady(): Boolean {
        return GooglePayHelper.isGooglePayAvailable()
    }

    /**
     * Lets GooglePayHelper examine the loaded options before the caller continues; getPaymentInfo
     * relies on this so its success callback fires only after the check.
     */
    fun checkPaymentInfo(
        context: Context,
        paymentInfo: PaymentInfo?,
        checkPaymentInfoFinished: () -> Unit
    ) {
        GooglePayHelper.checkGooglePayAvailability(context, paymentInfo) {
            checkPaymentInfoFinished()
        }
    }

    /** 重置保存的数据 **/
    fun reset() {
        // The callback and application are kept, so a new session can start without calling
        // setPaymentCallback or init2 again.
        mPaymentOptions = null
        mSelectedPaymentOptionDetail = null
        memberAndMilesInfoDetail = null
        totalTicketPromotionAmount = 0.0
        mExtraTermsAndConditions = ArrayList()
        mShowGenericTermsFromAEM = true
    }

    /** 清空被选的支付方式 **/
    fun clearSelectedPaymentOption() {
        mSelectedPaymentOptionDetail = null
    }

    /** 同步付款流程中出现验证错误或者付款失败时 **/
    fun notifyFailure(optionType: PaymentOptionType, failType: PaymentError) {
        // Forwards to the listener set by setPaymentCallback; each branch makes the same call with
        // the option type and error unchanged.
        when (failType) {
            is PaymentError.CPP_LOCAL_VALIDATION -> {
                mPaymentCallback.onPaymentFailed(optionType, failType)
            }
            is PaymentError.CPP_ACKNOWLEDGMENT_NOT_CHECKED -> {
                mPaymentCallback.onPaymentFailed(optionType, failType)
            }
            else -> {
                mPaymentCallback.onPaymentFailed(optionType, failType)
            }
        }
    }

    /** 设置付款回调接口 **/
    fun setPaymentCallback(callback: PaymentCallback) {
        // The same listener goes to the Adyen, AliPay and APM helpers, so their results arrive
        // where this object's own failures and redirects do.
        mPaymentCallback = callback
        AdyenPaymentHelper.registerCallback(callback)
        AliPayHelper.registerCallback(callback)
        ApmAdyenHelper.registerCallback(callback)
    }

    /** 获取付款方式 **/
    fun getPaymentInfo(
        context: Context,
        request: PaymentInfoRequest,
        callback: PaymentResultListener
    ) {
        ensureInitialized()

        // A null flow becomes "" and matches no branch, so the request's codes stay as the caller
        // set them. Matching is exact and case-sensitive: "TSP" sets "MOB" and PaymentCodes.tsp,
        // while "tsp" changes nothing.
        when (request.paymentFlow ?: "") {
            "BOHTOCONFIRM" -> {
                request.applicationCode = "MOB"
                request.applicationPaymentCode = PaymentCodes.bohToConfirm
            }
            "BOH" -> {
                request.applicationCode = "MOB"
                request.applicationPaymentCode = PaymentCodes.boh
            }
            "TSP" -> {
                request.applicationCode = "MOB"
                request.applicationPaymentCode = PaymentCodes.tsp
            }
            "Ancillary" -> {
                request.applicationCode = "MOA"
                request.applicationPaymentCode = "EC"
            }
        }
        // The request was mutated above before being sent, so the caller's object keeps those
        // codes afterwards.
        PaymentApi.getPaymentInfo(
            context,
            request,
            "v1",
            object : NetworkCallback.ResultListener<PaymentInfo> {
                override fun onSuccess(response: Response<PaymentInfo>) {
                    // The body may be null, and it replaces any options from an earlier call even
                    // then.
                    mPaymentOptions = response.body()
                    // The caller is told of success only after the Google Pay check completes.
                    checkPaymentInfo(context, mPaymentOptions) {
                        callback.onSuccess()
                    }
                }

                // On error the previously stored options are left as they were.
                override fun onError(serviceFailedModel: ApiServiceFailure) {
                    //异常返回
                    callback.onFailure(serviceFailedModel)
                }

                override fun hideLoading() {}
            })
    }

    /** 获取会员及里数信息 **/
    fun getMemberAndMilesInfo(
        context: Context,
        request: MemberAndMilesInfoRequestDataModel,
        callback: NetworkCallback.ResultListener<MemberAndMilesInfoResponseDataModel>
    ) {
        PaymentApi.getMemberAndMilesInfo(context, request,
            object : NetworkCallback.ResultListener<MemberAndMilesInfoResponseDataModel> {
                override fun onSuccess(response: Response<MemberAndMilesInfoResponseDataModel>) {
                    // Stored before forwarding, so the caller's onSuccess already sees it through
                    // getMemberAndMilesInfo() and the miles getters.
                    memberAndMilesInfoDetail = response.body()
                    callback.onSuccess(response)
                }

                // Loading-hide events are not passed on to the caller's listener.
                override fun hideLoading() {
                }

                override fun onError(serviceFailedModel: ApiServiceFailure) {
                    callback.onError(serviceFailedModel)
                }
            })
    }

    /** 选择adyen支付 **/
    fun startAdyenPayment(
        type: PaymentOptionType,
        activity: Activity,
        orderDetails: OrderDetail,
        adyenInputDetails: AdyenInputDetails?,
        promotionPaymentRules: PromotionPaymentRules?
    ) {
        ensureInitialized()
        // Any other helper state means a flow is under way, and the call returns without doing
        // anything.
        if (AdyenPaymentHelper.getState() == FlowState.IDLE) {
            // initSession runs before pay so the helper holds the type, inputs, order and rules
            // when the flow starts.
            AdyenPaymentHelper.initSession(
                type,
                adyenInputDetails,
                orderDetails,
                promotionPaymentRules
            )
            // Recorded before pay, so getSelectedPaymentOptionDetail already returns it while the
            // Adyen flow runs; a null adyenInputDetails leaves it null.
            mSelectedPaymentOptionDetail =
                findPaymentOption(adyenInputDetails?.selectedPaymentOptionCppCode)
            AdyenPaymentHelper.pay(activity)
        }
    }

    /** 选择alipay支付 **/
    fun startAlipayPayment(
        activity: Activity,
        orderDetails: OrderDetail,
        cxPaymentMethodType: PaymentOptionType,
        promotionPaymentRules: PromotionPaymentRules?
    ) {
        ensureInitialized()
        if (AliPayHelper.getState() == FlowState.IDLE) {
            // Each AliPay type maps to a fixed option code; for example, ALIPAY_HK looks up "ALH".
            // Any other type clears the selection but still starts the payment.
            mSelectedPaymentOptionDetail = when (cxPaymentMethodType) {
                PaymentOptionType.ALIPAY -> findPaymentOption("ALP")
                PaymentOptionType.ALIPAY_HK -> findPaymentOption("ALH")
                PaymentOptionType.ALIPAY_AYDEN -> findPaymentOption("ALM")
                else -> null
            }
            AliPayHelper.startPayment(
                activity, orderDetails, cxPaymentMethodType, promotionPaymentRules
            )
        }
    }

    /** 按付款方式代码发起卡支付 **/
    fun startCardPayment(
        activity: Activity,
        orderDetails: OrderDetail,
        paymentOptionCode: String,
        promotionPaymentRules: PromotionPaymentRules?
    ) {
        ensureInitialized()
        // Guarded by the APM helper's state, not Adyen's; paymentOptionCode is used only for the
        // lookup and is not passed to the helper.
        if (ApmAdyenHelper.getState() == FlowState.IDLE) {
            mSelectedPaymentOptionDetail = findPaymentOption(paymentOptionCode)
            ApmAdyenHelper.startPayment(
                activity, orderDetails, promotionPaymentRules
            )
        }
    }

    /** 在APM及卡的付款方式中按代码查找 **/
    fun findPaymentOption(cppPaymentOptionCode: String?): PaymentOptionDetails? {
        // Null or empty codes return null without reading the stored options.
        if (cppPaymentOptionCode.isNullOrEmpty()) {
            return null
        }
        mPaymentOptions?.let {
            // APM options are added before card options and find returns the first match. A code
            // present in both lists, such as "ALP", therefore resolves to the APM entry.
            val allPaymentOption = mutableListOf<PaymentOptionDetails>()
            allPaymentOption.addAll(it.apmPaymentOptions ?: listOf())
            allPaymentOption.addAll(it.crdPaymentOptions ?: listOf())
            return allPaymentOption.find { of -> of.paymentOptionCode == cppPaymentOptionCode }
        }
        // Reached only when no options have been loaded.
        return null
    }

    /** 删除已保存的卡 **/
    fun removeStoredCard(
        context: Context,
        cardNum: String,
        storedCard: PaymentStoredCard?
    ) {
        // Deletion is done entirely by the Adyen helper; nothing stored here changes.
        AdyenPaymentHelper.deleteStoredCard(context, cardNum, storedCard)
    }


    //-----------------------------EXPOSE METHODS--------------------------------------------------
    fun handleActivityResult(activity: Activity, resultCode: Int, intent: Intent?) {
        // These handle methods hold no state. Each passes the result to one helper method, so the
        // caller must pick the one that matches the screen that returned.
        AdyenPaymentHelper.onPaymentActivityResult(activity, resultCode, intent)
    }

    /**
     * Despite its name, this goes to the Adyen helper's Google Pay result handling.
     */
    fun handleRedirectResult(activity: Activity, resultCode: Int, intent: Intent?) {
        AdyenPaymentHelper.onGooglePayActivityResult(activity, resultCode, intent)
    }

    fun handleAdyenActivityResult(
        activity: Activity,
        resultCode: Int,
        intent: Intent?,
        orderDetail: OrderDetail?
    ) {
        AdyenPaymentHelper.onCardActivityResult(activity, resultCode, intent, orderDetail)
    }

    fun handleAlipayActivityResult(
        activity: Activity,
        resultCode: Int,
        intent: Intent?,
        orderDetail: OrderDetail?
    ) {
        AliPayHelper.handleSdkResult(activity, resultCode, intent, orderDetail)
    }

    /**
     * Goes to ApmAdyenHelper's APM result handling, not the Adyen card handler used by
     * handleAdyenActivityResult.
     */
    fun handleCardActivityResult(
        activity: Activity,
        resultCode: Int,
        intent: Intent?,
        orderDetail: OrderDetail?
    ) {
        ApmAdyenHelper.handleApmResult(activity, resultCode, intent, orderDetail)
    }

    /** 重置adyen和alipay的付款状态并清空数据 **/
    fun release() {
        // Helper states are reset before the stored data, so the next start call finds Adyen and
        // AliPay idle.
        AdyenPaymentHelper.resetState()
        AliPayHelper.resetState()
        reset()
    }

    fun openUrl(url: String, dataMobileUse: String?, highlightText: String) {
        val uri = Uri.parse(url)
        // A null dataMobileUse is sent as an empty string, and the redirect is reported with
        // option type NONE.
        mPaymentCallback.onRedirectResult(PaymentOptionType.NONE, uri, 1, dataMobileUse.orEmpty())
    }

    /** total miles amount **/
    fun getTotalMilesAmount(): Double {
        // Each part falls back to 0.0 when any link in its chain is null. For example, 120.0
        // convertible plus 30.0 non-convertible gives 150.0, and no miles info gives 0.0.
        return getConvertibleMilesAmount() + getNonConvertibleMilesAmount()
    }

    /** 获取付款方式信息 **/
    fun getPaymentInfo(): PaymentInfo? {
        return mPaymentOptions
    }

    /** 已被选中的付款方式details **/
    fun getSelectedPaymentOptionDetail(): PaymentOptionDetails? {
        return mSelectedPaymentOptionDetail
    }

    /** 积分抵扣的现金 convertible miles amount **/
    fun getConvertibleMilesAmount(): Double {
        return memberAndMilesInfoDetail?.milesInfo?.productPrice?.convertibleAmount ?: 0.0
    }

    /** 积分抵扣的现金 nonConvertible miles amount **/
    fun getNonConvertibleMilesAmount(): Double {
        return memberAndMilesInfoDetail?.milesInfo?.productPrice?.nonConvertibleAmount ?: 0.0
    }

    fun getMemberAndMilesInfo(): MemberAndMilesInfoResponseDataModel? {
        return memberAndMilesInfoDetail
    }

    /**
     * The first value is the generic-terms flag and the second the extra terms; after reset this
     * is (true, empty list).
     */
    fun getTermsAndConditions(): Pair<Boolean, List<TermsAndConditions>> {
        return Pair(mShowGenericTermsFromAEM, mExtraTermsAndConditions)
    }

    /**
     * Overwrites whatever the network fetch stored; passing null makes all mile amounts read 0.0.
     */
    fun setMemberAndMilesInfo(memberAndMilesInfo: MemberAndMilesInfoResponseDataModel?) {
        memberAndMilesInfoDetail = memberAndMilesInfo
    }

    fun setTotalTicketPromotionAmount(priceBefore: Double) {
        totalTicketPromotionAmount = priceBefore
    }




}
