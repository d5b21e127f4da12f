/*
 * Integer view identifiers; one is assigned in a static block instead of inline.
 */
package com.jallenex.mobile.travelCore;

public final class R$id {
  public static final int progressBar = 2131363973;

  public static final int queueRootLayout;

  public static final int relativeLayout = 2131364021;

  static {
    queueRootLayout = 2131363980;
  }

  private R$id() {}
}
