/*
 * Declares no members, so it behaves exactly as PaymentInput under a separate type name.
 */
package com.jallenex.mobile.dataModel.payment;

import com.jallenex.mobile.dataModel.payment.paymentRequest.PaymentInput;

public class AlipayConfirm extends PaymentInput {
}
