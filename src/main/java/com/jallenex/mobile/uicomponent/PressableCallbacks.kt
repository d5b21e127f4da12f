/*
 * Pressable callbacks with empty defaults, so implementers override only the events they need.
 */
package com.jallenex.mobile.uicomponent

interface PressableCallbacks {
    fun onDown() {}
    fun onUp() {}
    fun onClick() {}
}
