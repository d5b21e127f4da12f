/*
 * View id constants for the catalog screen's header, catalog view and full-screen video container;
 * the class cannot be instantiated.
 */
package com.jallenex.mobile.ifecatalog.presentation;

public final class R$id {
  public static final int fullScreenVideoContainer = 0x7f0a04bf;

  public static final int headerIfeCatalogActivity = 0x7f0a04dd;

  public static final int ifeCatalogView = 0x7f0a0519;

  private R$id() {}
}
