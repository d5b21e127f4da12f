/*
 * Holds the resource id of ifecatalog_activity_main, the layout DataBinderMapperImpl binds.
 */
package com.jallenex.mobile.ifecatalog.presentation;

public final class R$layout {
  public static final int ifecatalog_activity_main = 0x7f0d0177;

  private R$layout() {}
}
