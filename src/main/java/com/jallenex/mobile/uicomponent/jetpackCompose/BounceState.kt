/*
 * Lists the two press states a bouncing element can be in.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose

enum class BounceState {
    Pressed,
    Released
}
