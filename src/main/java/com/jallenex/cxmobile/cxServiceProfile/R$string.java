/*
 * Holds one int string resource identifier; the class cannot be instantiated.
 */
package com.jallenex.cxmobile.cxServiceProfile;

public final class R$string {
  public static final int app_name = 0x7f120032;
  private R$string() {}
}
