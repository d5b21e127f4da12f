/*
 * Integer resource identifier for a dimension; the private constructor blocks instantiation.
 */
package com.jallenex.mobile.travelCore;

public final class R$dimen {
  public static final int status_bar_height = 2131166955;

  private R$dimen() {}
}
