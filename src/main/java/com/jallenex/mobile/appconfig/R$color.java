/*
 * Integer resource ids for this module's theme colors.
 */
package com.jallenex.mobile.appconfig;

public final class R$color {

	private R$color() { }

	public static final int colorPrimary = 2131099961;

	public static final int colorPrimaryDark = 2131099962;

	public static final int colorAccent = 2131099960;

}
