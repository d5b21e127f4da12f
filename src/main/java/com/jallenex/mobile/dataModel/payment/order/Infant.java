/*
 * Same fields and JSON shape as Surcharge, kept as a distinct type.
 */
package com.jallenex.mobile.dataModel.payment.order;

public class Infant extends Surcharge {
}
