package bookingstate

import app.pricing.BasicPrice
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.Price

/** Display text of a breakdown price: currency code, a space, then the amount, e.g. "HKD 1,234". */
fun Price.formatPrice(): String = "$code $value"

/**
 * Display text of a priced item. With [suffixInFront] (the default) the currency code comes
 * first, e.g. "HKD 1,234"; otherwise it follows the amount, e.g. "1,234 HKD".
 */
fun BasicPrice.formatPriceItem(suffixInFront: Boolean = true): String =
    if (suffixInFront) "$code $value" else "$value $code"
