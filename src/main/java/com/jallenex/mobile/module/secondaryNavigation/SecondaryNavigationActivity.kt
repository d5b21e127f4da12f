/*
 * Hosts the secondary navigation home screen in Compose. onCreate turns generic tagging off before
 * the base class runs, registers a back handler and then sets the content from
 * SecondaryNavigationComposables. Pressing back finishes the activity and then calls the router's
 * SignOutCallback.onSessionExpired. trackPage does nothing, while getPageInfo still returns a
 * page-view model.
 */
package com.jallenex.mobile.module.secondaryNavigation

import android.content.Context
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import com.jallenex.cxmobile.router.Router
import com.jallenex.cxmobile.router.SignOutCallback
import com.jallenex.mobile.activities.TLPlatformActivity
import app.booking3.PageViewTrackingModel

class SecondaryNavigationActivity : TLPlatformActivity() {

    private fun registerBackPressedCallback(context: Context) {
        // The callback is enabled on creation, and addCallback(this, ...) ties it to this
        // activity's lifecycle.
        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish() // finish the activity
                Router.get(SignOutCallback::class.java).onSessionExpired(context)
            }
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun shouldApplyCustomSystemWindowInsetsPadding(): Boolean = true
    override fun revertSystemWindowInsetsPadding(): Boolean = true
    override fun trackPage() {
        // no op
    }

    override fun getPageInfo(): PageViewTrackingModel? = PageViewTrackingModel("SECONDARYNAVIGATION", "GENERAL")

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is set ahead of super.onCreate, so the flag already reads false while the base
        // class's onCreate runs.
        genericTaggingToggle = false
        super.onCreate(savedInstanceState)
        registerBackPressedCallback(this)
        setContent(content = SecondaryNavigationComposables.homeScreenLambda)
    }
}
