// Stand-in for Adyen Checkout 5.x's com.adyen.checkout.cse.EncryptionException (com.adyen.checkout:cse
// 5.x is not served by any registry; the served 4.8.0 has it under cse.exception instead).
package com.adyen.checkout.cse

import com.adyen.checkout.core.exception.CheckoutException

class EncryptionException(message: String, cause: Throwable? = null) : CheckoutException(message, cause)
