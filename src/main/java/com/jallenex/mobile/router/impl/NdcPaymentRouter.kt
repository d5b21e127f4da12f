/*
 * Retrieves a booking order and the payment data it needs, then opens the payment summary screen.
 * The public navigator method starts a main-thread coroutine that retrieves the order, which
 * stores the response in the shared booking context. It then reads that order back to build
 * checkout data and a PaymentInfoRequest. Tier content, payment info and, for members, member and
 * miles info are requested concurrently, each through a private suspend wrapper that resumes with
 * null on success or with a failure model. The summary activity starts only when neither the tier
 * call nor the payment-info call returns a failure; otherwise loading is dismissed and an error
 * dialog is shown.
 */
package com.jallenex.mobile.router.impl

import android.app.Application
import android.content.Context
import app.boh.BohOrderConfirmationResponse
import flight.booking2.CheckoutOrderMapper
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.manager.PaymentSessionManager
import com.jallenex.mobile.module.lrp.util.LrpLoginUtil
import com.jallenex.mobile.module.ndcBooking.activity.NdcPaymentSummaryActivity
import com.jallenex.mobile.module.ndcBooking.util.NdcErrorDialogs
import com.jallenex.mobile.payment.service.PaymentManager
import com.jallenex.mobile.payment.service.dataModel.AllowedPaymentOptions
import com.jallenex.mobile.payment.service.dataModel.CardBin
import com.jallenex.mobile.payment.service.dataModel.MemberAndMilesInfoRequestDataModel
import com.jallenex.mobile.payment.service.dataModel.MemberAndMilesInfoResponseDataModel
import com.jallenex.mobile.payment.service.dataModel.OrderDetail
import com.jallenex.mobile.payment.service.dataModel.PaymentContentLocalizationModel
import com.jallenex.mobile.payment.service.dataModel.PaymentInfoRequest
import com.jallenex.mobile.payment.service.dataModel.PromotionPaymentRules
import com.jallenex.mobile.payment.service.dataModel.RetrieveOrderRequestModel
import com.jallenex.mobile.payment.service.dataModel.Validation
import com.jallenex.mobile.payment.service.helper.ContentLocalizationMapper
import com.jallenex.mobile.utils.AppCacheUtils
import core.error.APIServiceFailedModel
import core.error.ApiCallback
import app.navigation.MessageDisplay
import api2.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import app.services.AppServiceLocator
import app.helper.ServiceErrorLogger
import app.payment.MobPaymentNavigator
import app.api3.NetworkCallback
import app.payment.api.PaymentApi
import app.retrieve.RetrieveOrderRequest
import retrofit2.Response
import app.login.SessionStore
import app.travel.model.SelectorModel
import tsp.model.TspRetrieveOrderResponseModel

class NdcPaymentRouter : MobPaymentNavigator {

    /**
     * Returns as soon as the coroutine is launched, so the caller's suspension does not cover the
     * retrieval, the fetches or the activity start. Later steps report their outcome only through
     * dismissLoading, error dialogs and startActivity.
     */
    override suspend fun navigateToMOBPaymentWithRetrieveOrder(
        context: Context,
        orderID: String,
        traceId: String,
        tspRetrieveOrderRequestModel: RetrieveOrderRequestModel?,
        onLoadingDialogDismiss: (() -> Unit)?,
        bohOrderConfirmationResponse: BohOrderConfirmationResponse?,
        promotionPaymentRules: PromotionPaymentRules?
    ) {
        // A null request model ends the call before anything is launched, so
        // onLoadingDialogDismiss is not invoked on this path.
        val retrieveOrderRequestModel = tspRetrieveOrderRequestModel ?: return

        CoroutineScope(Dispatchers.Main).launch {
            (context.applicationContext as? Application)?.let {
                PaymentManager.init2(it)
            }

            // ── Step 1: Retrieve Order (sequential) ──
            val retrieveError = retrieveOrder(context, retrieveOrderRequestModel, traceId)
            // A failed retrieval stops the flow before any payment request is sent, and the dialog
            // only offers a new search.
            if (retrieveError != null) {
                dismissLoading(context, onLoadingDialogDismiss)
                NdcErrorDialogs.showErrorFromModel(context, retrieveError, isOnlyAllowNewSearch = true)
                ServiceErrorLogger.logServiceFailure(retrieveError)
                return@launch
            }

            // ── Step 2: Build checkout data from retrieved order ──
            val order = ApiCaller.getBookingContext().getOrderState().getOrderResponse()
            // The order is read from the booking context that retrieveOrder filled on success; if
            // no response was stored, loading is dismissed silently with no dialog.
            if (order == null) {
                dismissLoading(context, onLoadingDialogDismiss)
                return@launch
            }

            val orderChanel = CheckoutOrderMapper.buildOrderChanel(
                order,
                orderID,
                traceId,
                retrieveOrderRequestModel.tspId
            )
            val checkoutResponse = CheckoutOrderMapper.buildCheckoutResponse(
                order,
                context,
                orderChanel,
                orderID,
                promotionPaymentRules
            )
            // The intent is built here but started only after the concurrent fetches succeed.
            val intent = NdcPaymentSummaryActivity.createIntent(context, checkoutResponse)

            // ── Step 3: Parallel tasks (Tier + PaymentInfo + optional member) ──
            val memberNumber = if (SessionStore.isMember(context))
                // Non-members get an empty string, and memberId is left unset on the request for
                // them.
                LrpLoginUtil.getMemberNumber(context) else ""

            val request = PaymentInfoRequest().apply {
                brand = order.brand
                currency = order.prices.totalPrice.code
                market = order.market
                // Maps the checkout channel to a flow label: a BOH channel gives "BOH",
                // BOHTOCONFIRM gives "BOHTOCONFIRM", and any other channel falls back to "TSP".
                paymentFlow = when (orderChanel) {
                    is OrderDetail.OrderChanel.BOH -> "BOH"
                    is OrderDetail.OrderChanel.BOHTOCONFIRM -> "BOHTOCONFIRM"
                    else -> "TSP"
                }
            }
            // Promotion rules switch the request into promo mode and restrict it to the
            // promotion's payment methods.
            promotionPaymentRules?.let {
                request.promoFlow = true
                // A method with a null option code still contributes an entry, as an empty string,
                // so the list keeps one entry per method.
                request.allowedPaymentOptions = it.paymentMethods?.map { method ->
                    method.paymentOptionCode ?: ""
                }
                // Each method becomes one AllowedPaymentOptions holding a single CardBin built
                // from that method's start and end values.
                request.validation = Validation(
                    allowedPaymentOptions = it.paymentMethods?.map { method ->
                        AllowedPaymentOptions(
                            method.paymentOptionCode,
                            emptyList<CardBin>() + CardBin(method.cardBinStart, method.cardBinEnd)
                        )
                    }
                )
            }
            if (SessionStore.isMember(context)) {
                request.memberId = memberNumber
            }

            val tierCode = LrpLoginUtil.getTierCode(context)

            // launch parallel requests after order retrieval and payment info request setup
            val tierDeferred = async { fetchTierContent(context, tierCode) }
            val paymentDeferred = async { fetchPaymentInfo(context, request) }

            val memberDeferred = if (SessionStore.isMember(context)) {
                val memberRequest = MemberAndMilesInfoRequestDataModel()
                // With a BOH confirmation, the trace and order ids come from that response;
                // otherwise they come from the data service's session token and pricing data, with
                // the trace id falling back to an empty string.
                if (bohOrderConfirmationResponse != null) {
                    memberRequest.traceId = bohOrderConfirmationResponse.getCreateBohSessionResponse().getTraceId()
                    memberRequest.applicationCode = "MOB"
                    memberRequest.orderId = bohOrderConfirmationResponse.getVerifyOrderResponse().omsOrderId
                } else {
                    memberRequest.traceId = AppServiceLocator.getDataService()?.sessionToken ?: ""
                    memberRequest.applicationCode = "MOB"
                    memberRequest.orderId = AppServiceLocator.getDataService()?.pricingData?.omsOrderId
                }
                async { fetchMemberAndMilesInfo(context, memberRequest) }
            } else null

            // Awaited only so the member request completes before the launch decision; its result
            // does not change which branch runs.
            memberDeferred?.await()
            val tierError = tierDeferred.await()
            val paymentInfoError = paymentDeferred.await()

            // ── Step 4: Start session and launch if no errors ──
            if (tierError == null && paymentInfoError == null) {
                // The payment session is started before the activity so it exists when the summary
                // screen opens.
                PaymentSessionManager.getInstance().startSession(context)
                dismissLoading(context, onLoadingDialogDismiss)
                context.startActivity(intent)
            } else {
                dismissLoading(context, onLoadingDialogDismiss)
                // The payment-info failure takes precedence: if both calls fail, only the
                // payment-info error is shown and logged.
                val error = paymentInfoError ?: tierError
                error?.let {
                    NdcErrorDialogs.showErrorFromResponse(context, it, isOnlyAllowNewSearch = true)
                    ServiceErrorLogger.logSystemError(it)
                }
            }
        }
    }

    /**
     * Runs the caller's dismissal callback and also dismisses the context itself when it
     * implements MessageDisplay, so both kinds of loading UI are closed.
     */
    private fun dismissLoading(context: Context, onLoadingDialogDismiss: (() -> Unit)?) {
        onLoadingDialogDismiss?.invoke()
        if (context is MessageDisplay) {
            context.dismiss()
        }
    }

    /**
     * Retrieves the order via ApiClient and stores the response in the booking context on success.
     */
    private suspend fun retrieveOrder(
        context: Context,
        requestModel: RetrieveOrderRequestModel,
        traceId: String
    ): APIServiceFailedModel? = suspendCancellableCoroutine { cont ->
        val orderRequest = RetrieveOrderRequest(
            requestModel.pnr,
            requestModel.lastName,
            requestModel.tspId,
            requestModel.includeCrossSellUpsellOptions
        )
        // Adapts the callback API to the suspended caller. Success resumes with null and a service
        // failure resumes with the failure model.
        val callback = object : ApiCallback.ResultListener<TspRetrieveOrderResponseModel> {
            override fun onSuccess(data: Response<TspRetrieveOrderResponseModel>) {
                data.body()?.let { responseModel ->
                    try {
                        ApiCaller.getBookingContext().setOrderResponse(responseModel)
                    } catch (e: Exception) {
                        // If storing the response throws, the continuation is cancelled instead of
                        // resumed, so the awaiting coroutine is cancelled rather than receiving an
                        // error model.
                        cont.cancel()
                    }
                }
                // The isActive guard skips resuming after a cancellation and prevents a second
                // resume. A successful response with a null body still resumes with null without
                // storing anything.
                if (cont.isActive) cont.resume(null)
            }
            override fun onServiceFailed(serviceFailedModel: APIServiceFailedModel) {
                if (cont.isActive) cont.resume(serviceFailedModel)
            }
            override fun hideLoading() {}
        }
        // The request goes through ApiClient.submitCheckIn with the caller's trace id.
        ApiClient.submitCheckIn(context, orderRequest, callback, traceId = traceId)
    }

    private suspend fun fetchTierContent(
        context: Context,
        tierCode: String
    ): ApiServiceFailure? = suspendCancellableCoroutine { cont ->
        val cb = object : NetworkCallback.ResultListener<PaymentContentLocalizationModel> {
            // Any exception while mapping or merging the content is swallowed, and the finally
            // block still resumes with null, so a content problem never blocks the launch.
            override fun onSuccess(response: Response<PaymentContentLocalizationModel>) {
                try {
                    val model = response.body()
                    if (model != null) {
                        val mapped = ContentLocalizationMapper.process(model)
                        val sessionInfo = AppCacheUtils.getSessionInfo()
                        if (sessionInfo != null) {
                            // Merge payment-specific labels into existing session labels
                            mapped.labels?.let { (sessionInfo.labels as? MutableMap<String, String>)?.putAll(it) }
                            // Merge payment-specific selectors into existing session selectors
                            mapped.selectors?.let { (sessionInfo.selectors as? MutableMap<String, List<SelectorModel>>)?.putAll(it) }
                        }
                    }
                } catch (_: Exception) {
                } finally {
                    if (cont.isActive) cont.resume(null)
                }
            }

            // Only a transport or service error reaches here, and that failure model is what can
            // stop the activity from starting.
            override fun onError(serviceFailedModel: ApiServiceFailure) {
                if (cont.isActive) cont.resume(serviceFailedModel)
            }

            override fun hideLoading() {}
        }
        PaymentApi.getPaymentContentLocalization(context, tierCode = tierCode, listener = cb)
    }

    private suspend fun fetchPaymentInfo(
        context: Context,
        request: PaymentInfoRequest
    ): ApiServiceFailure? = suspendCancellableCoroutine { cont ->
        PaymentManager.getPaymentInfo(context, request, object : PaymentManager.PaymentResultListener {
            override fun onSuccess() { if (cont.isActive) cont.resume(null) }
            override fun onFailure(serviceFailedModel: ApiServiceFailure) { if (cont.isActive) cont.resume(serviceFailedModel) }
        })
    }

    private suspend fun fetchMemberAndMilesInfo(
        context: Context,
        requestDataModel: MemberAndMilesInfoRequestDataModel
    ): ApiServiceFailure? = suspendCancellableCoroutine { cont ->
        PaymentManager.getMemberAndMilesInfo(context, requestDataModel, object : NetworkCallback.ResultListener<MemberAndMilesInfoResponseDataModel> {
            // The response body is not read here; success only signals completion to the awaiting
            // coroutine.
            override fun onSuccess(response: Response<MemberAndMilesInfoResponseDataModel>) {
                if (cont.isActive) cont.resume(null)
            }
            override fun onError(serviceFailedModel: ApiServiceFailure) {
                if (cont.isActive) cont.resume(serviceFailedModel)
            }
            override fun hideLoading() {}
        })
    }
}
