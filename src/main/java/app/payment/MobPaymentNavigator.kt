/*
 * Contract for opening the MOB payment flow for an order by its id and trace id, with an optional
 * retrieve-order request, loading-dialog dismissal callback, BOH confirmation and promotion rules,
 * all defaulting to null.
 */
package app.payment

import android.content.Context
import app.boh.BOHOrderConfirmationResponse
import com.jallenex.mobile.payment.service.dataModel.PromotionPaymentRules
import com.jallenex.mobile.payment.service.dataModel.RetrieveOrderRequestModel

interface MobPaymentNavigator {
    suspend fun navigateToMOBPaymentWithRetrieveOrder(
        context: Context,
        orderID: String,
        traceId: String,
        tspRetrieveOrderRequestModel: RetrieveOrderRequestModel? = null,
        onLoadingDialogDismiss: (() -> Unit)? = null,
        bohOrderConfirmationResponse: BOHOrderConfirmationResponse? = null,
        promotionPaymentRules: PromotionPaymentRules? = null
    )
}
