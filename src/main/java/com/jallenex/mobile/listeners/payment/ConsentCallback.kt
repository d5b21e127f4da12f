package com.jallenex.mobile.listeners.payment

import payment.PaymentFormCallback

/**
 * The payment summary screen's name for the callback its payment form inputs take
 * (PaymentFormCallback): the same type, so the screen's callback can be handed to them.
 */
interface ConsentCallback : PaymentFormCallback
