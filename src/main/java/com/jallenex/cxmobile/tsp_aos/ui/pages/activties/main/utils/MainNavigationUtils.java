/*
 * Final class with no members; only the type itself is declared.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.utils;

public final class MainNavigationUtils {
}
