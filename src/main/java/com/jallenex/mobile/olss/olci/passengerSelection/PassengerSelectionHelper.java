/*
 * Final class with no members, so it holds no state or behaviour.
 */
package com.jallenex.mobile.olss.olci.passengerSelection;

public final class PassengerSelectionHelper {
}
