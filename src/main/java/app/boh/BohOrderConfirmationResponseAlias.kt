package app.boh

/** The order confirmation response under the spelling some callers use. */
typealias BohOrderConfirmationResponse = BOHOrderConfirmationResponse
