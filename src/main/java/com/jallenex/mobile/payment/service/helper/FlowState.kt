package com.jallenex.mobile.payment.service.helper

// UI control and flow

enum class FlowState {
    /**
     * States of the payment UI flow; a payment in progress is HANDLING_PAYMENT.
     */
    IDLE,
    HANDLING_PAYMENT,
    UNAVAILABLE
}
