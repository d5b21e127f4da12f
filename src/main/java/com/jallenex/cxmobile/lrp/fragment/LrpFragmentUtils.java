/*
 * Declares an empty final class with no fields or methods.
 */
package com.jallenex.cxmobile.lrp.fragment;

public final class LrpFragmentUtils {
}
