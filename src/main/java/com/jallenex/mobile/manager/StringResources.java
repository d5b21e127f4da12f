package com.jallenex.mobile.manager;

/**
 * The localized-label lookups of com.jallenex.mobile.common.StringResources under the name some
 * screens import.
 */
public final class StringResources extends com.jallenex.mobile.common.StringResources {

    private StringResources() {
    }
}
