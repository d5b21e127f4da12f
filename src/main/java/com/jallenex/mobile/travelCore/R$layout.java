/*
 * Integer identifier for a layout resource; the private constructor blocks instantiation.
 */
package com.jallenex.mobile.travelCore;

public final class R$layout {
  public static final int activity_queue = 2131558540;

  private R$layout() {}
}
