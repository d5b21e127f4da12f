/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.jallenex.mobile.dataModel.benefit;

public class RedemptionGroup {
}
