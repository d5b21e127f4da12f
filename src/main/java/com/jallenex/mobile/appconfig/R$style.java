/*
 * Integer resource id for the module's app theme.
 */
package com.jallenex.mobile.appconfig;

public final class R$style {

	private R$style() { }

	public static final int AppTheme = 2131951776;

}
