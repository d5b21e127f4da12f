/*
 * String resource ids for the catalog module, including three tracking entries for page category,
 * code and name; the private constructor keeps the class from being instantiated.
 */
package com.jallenex.mobile.ifecatalog.presentation;

public final class R$string {
  public static final int app_name = 0x7f120032;

  public static final int ifecatalog_enable = 0x7f1201c5;

  public static final int ifecatalog_formHeader = 0x7f1201c6;

  public static final int ifecatalog_nav_title = 0x7f1201c7;

  public static final int ifecatalog_tracking_pageCategory = 0x7f1201c8;

  public static final int ifecatalog_tracking_pageCode = 0x7f1201c9;

  public static final int ifecatalog_tracking_pageName = 0x7f1201ca;

  public static final int ifecatalog_url = 0x7f1201cb;

  private R$string() {}
}
