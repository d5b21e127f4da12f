/*
 * Declares five error presentation styles as plain constants without fields.
 */
package com.jallenex.mobile.payment.service.helper

enum class ErrorStyle {
    NONE, INLINE, BOTTOM_REMARK, FULL_SCREEN, TSP_ERROR
}
