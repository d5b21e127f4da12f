/*
 * Declares a final class with no members, so it carries no state or behavior.
 */
package com.jallenex.mobile.uicomponent.lumiBottomSheet;

public final class LumiBottomSheetHolder {
}
