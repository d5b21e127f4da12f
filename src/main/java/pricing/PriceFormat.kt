package pricing

import formatting.wrapBold

/**
 * The amount as the sticky bottom bars show it after the currency code: in bold, text otherwise
 * unchanged (the bars' body renders the <b> tag).
 */
fun formatPrice(value: String): String = value.wrapBold()
