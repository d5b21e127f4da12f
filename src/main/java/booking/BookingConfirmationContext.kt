/*
 * Bundles one booking's payment, hold and voucher data into one mutable holder; every property
 * defaults to empty or null, so it can be built bare and filled later.
 */
package booking

import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.BelraVexContentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.data.BOHData
import com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.data.PaymentDetails
import app.pricing.PromotionDetailVoucher

/**
 * isBOH and bohData are separate properties, and nothing here keeps them consistent with each
 * other.
 */
class BookingConfirmationContext(
    var pnr: String = "",
    var email: String = "",
    var paymentMethod: String = "",
    var paymentGateway: String = "",
    var isBOH: Boolean = false,
    var bohData: BOHData? = null,
    var belraVexContentState: BelraVexContentState? = null,
    var paymentDetails: PaymentDetails? = null,
    var voucher: List<PromotionDetailVoucher>? = null
)
