/*
 * Integer resource ids for the env item and env chooser layouts.
 */
package com.jallenex.mobile.appconfig;

public final class R$layout {

	private R$layout() { }

	public static final int item_env = 2131558806;

	public static final int layout_choose_env_fragment = 2131558953;

}
