package com.jallenex.mobile.utils

import payment.PriceUtils

/**
 * No-op [PriceUtils] implementation that relies on the interface defaults.
 */
class EmptyDefaultHandler : PriceUtils
