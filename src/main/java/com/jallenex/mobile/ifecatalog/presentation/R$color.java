/*
 * Resource id constants for the module's three theme colors; the private constructor blocks
 * instances.
 */
package com.jallenex.mobile.ifecatalog.presentation;

public final class R$color {
  public static final int colorAccent = 0x7f060138;

  public static final int colorPrimary = 0x7f060139;

  public static final int colorPrimaryDark = 0x7f06013a;

  private R$color() {}
}
