/*
 * Adds no members; all state and behavior come from Surcharge.
 */
package com.jallenex.mobile.dataModel.payment.order;

public class Child extends Surcharge {
}
