/*
 * Integer resource ids for views in the env chooser layouts.
 */
package com.jallenex.mobile.appconfig;

public final class R$id {

	private R$id() { }

	public static final int textViewId = 2131364436;

	public static final int rlSwitchEnv = 2131364133;

	public static final int rv = 2131364155;

	public static final int btnCancel = 2131362038;

}
