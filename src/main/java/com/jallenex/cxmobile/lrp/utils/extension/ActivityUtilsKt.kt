/*
 * Activity helpers. One hides the soft keyboard, but only when the window already has a decor view
 * with a token. One hands a URL and two string attributes to the shared NavigationManager. One
 * sets the navigation bar colour together with a matching icon appearance.
 */
package com.jallenex.cxmobile.lrp.utils.extension

import android.app.Activity
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.jallenex.mobile.core.navigation.NavigationManager
import com.jallenex.mobile.core.navigation.UrlDirection

fun Activity.hideKeyboard() {
    // peekDecorView returns null instead of creating the decor view, so a window not yet set up is
    // skipped.
    if (window.peekDecorView()?.windowToken != null) {
        val inputMethodManager =
            getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(window.peekDecorView().windowToken, 0)
    }
}

fun Activity.navigateToUrl(url: String, dataMobileUse: String?, highlightText: String) {
    val urlDirection = UrlDirection(
        this,
        url
    )
    urlDirection.attributes =
        mapOf(
            "dataMobileUse" to dataMobileUse.orEmpty(),
            "highlightText" to highlightText
        )
    NavigationManager.navigate(urlDirection)
}

fun Activity.setNavigationBarColor2(backgroundColorRes: Int, lightBackground: Boolean) {
    window.navigationBarColor = ContextCompat.getColor(this, backgroundColorRes)
    // Passing true for lightBackground asks for dark navigation icons that suit a light bar
    // colour.
    WindowInsetsControllerCompat(
        window,
        window.decorView
    ).isAppearanceLightNavigationBars = lightBackground

    window.isNavigationBarContrastEnforced = false
}
