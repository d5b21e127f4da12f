/*
 * Holds the int id constant for the app_name string resource.
 */
package com.jallenex.cxmobile.router;

public final class R$string {
  private R$string() {
  }

  @SuppressWarnings("SpellCheckingInspection")
  public static final int app_name = 2131886130;
}
