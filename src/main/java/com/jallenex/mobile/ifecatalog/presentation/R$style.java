/*
 * Holds the resource id of the AppTheme style; the class cannot be instantiated.
 */
package com.jallenex.mobile.ifecatalog.presentation;

public final class R$style {
  public static final int AppTheme = 0x7f1300a0;

  private R$style() {}
}
