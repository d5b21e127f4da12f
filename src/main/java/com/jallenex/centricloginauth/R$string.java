/*
 * Holds one int string resource identifier; the class cannot be instantiated.
 */
package com.jallenex.centricloginauth;

public final class R$string {
  public static final int asset_statements = 0x7f120034;
  private R$string() {}
}
