/*
 * Pairs a value string with a key string, with data-class equality.
 */
package com.jallenex.mobile.uicomponent

data class LocaleItem(val value: String, val key: String)
