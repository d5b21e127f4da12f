/*
 * Integer resource id for the picker background drawable.
 */
package com.jallenex.mobile.appconfig;

public final class R$drawable {

	private R$drawable() { }

	public static final int picker_bg = 2131232761;

}
