/*
 * Declares no fields or methods, so instances carry no state.
 */
package com.jallenex.mobile.dataModel.payment;

public class StoredCardViewModel {
}
