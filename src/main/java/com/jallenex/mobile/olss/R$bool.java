/*
 * Holds the identifier of a single boolean resource as a public constant.
 */
package com.jallenex.mobile.olss;

public final class R$bool {
    public static final int login_by_webView = 2131034118;

    private R$bool() {
    }
}
