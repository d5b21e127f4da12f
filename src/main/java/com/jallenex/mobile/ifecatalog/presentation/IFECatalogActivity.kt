/*
 * Hosts a web-based catalog screen whose title, back navigation and fullscreen video handling come
 * from a view model and a custom chrome client. onCreate binds the layout and obtains the view
 * model only when a shared AppContext instance exists. It copies the ENABLE_BACK intent extra into
 * that view model and installs FullScreenChromeClient on the embedded web view. onBackPressed
 * reads the same enableBack value, so back presses are ignored unless the launching intent allowed
 * them. Showing a custom view rotates the screen, hides the catalog and header and moves the video
 * into a container, and hiding reverses these steps.
 */
package com.jallenex.mobile.ifecatalog.presentation

import analytics.TealiumTracker
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.jallenex.mobile.basePresentation.BaseActivity
import com.jallenex.mobile.ifecatalog.presentation.databinding.IFECatalogBinding
import com.jallenex.mobile.uicomponent.extensions.setVisibility
import app.network3.AppContext
import instantapp.InstantAppChecker
import java.util.HashMap

class IFECatalogActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra key read in onCreate; when it is absent the value is false, which disables
         * back navigation.
         */
        const val ENABLE_BACK = "IFECATALOG_ENABLE_BACK"
    }

    private lateinit var binding: IFECatalogBinding
    /**
     * Stays null when AppContext has no instance, so back presses are then always ignored and no
     * header is set up.
     */
    private var viewModel: IFECatalogViewModel? = null

    @Suppress("UNUSED_PARAMETER")
    fun onBackButtonClick(view: View) {
        onBackPressed()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    fun switchOrientation() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        else
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onBackPressed() {
        // Comparing with true treats a null view model and a LiveData without a value the same as
        // false.
        if (viewModel?.enableBack?.value == true) {
            super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Landscape hides the status bar and portrait forces it visible; any other orientation
        // leaves the window flags unchanged.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (packageManager.isInstantApp) InstantAppChecker.check()
        binding = DataBindingUtil.setContentView(this, R.layout.ifecatalog_activity_main)
        // Needed so LiveData bound in the layout pushes its updates to the views.
        binding.lifecycleOwner = this

        window.setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        super.onCreate(savedInstanceState)
        if (AppContext.getInstance() != null) {
            viewModel = ViewModelProviders.of(this).get(IFECatalogViewModel::class.java)
            binding.setViewModel(viewModel)
            // Falls back to an empty title when the LiveData holds null.
            val title = viewModel?.activityTitle?.value ?: ""
            setupHeader(title)
            // Applied both to the header's back button and to the view model, so the button's
            // visibility and onBackPressed stay consistent.
            val enableBack = intent.getBooleanExtra(ENABLE_BACK, false)
            statusBar?.setBackVisible(enableBack)
            viewModel?.enableBack?.value = enableBack

            // Set the full-screen chromeclient to handle full-screen video
            binding.ifeCatalogView.webView.webChromeClient = FullScreenChromeClient()
        }
    }

    override fun trackPage() {
        val data = HashMap<String, Any>()
        data["page_category"] = getString(R.string.ifecatalog_tracking_pageCategory)
        data["page_code"] = getString(R.string.ifecatalog_tracking_pageCode)
        data["page_name"] = getString(R.string.ifecatalog_tracking_pageName)
        // The page name string is passed both as the first argument and inside the map; the second
        // argument is empty.
        TealiumTracker.trackPage5(getString(R.string.ifecatalog_tracking_pageName), "", data)
    }

    fun setupHeader(title: String) {
        setupHeader(binding.headerIfeCatalogActivity, title)
        // Header taps go through onBackPressed, so the enableBack check also applies to them.
        statusBar?.setOnBackListener { onBackButtonClick(it) }
    }

    inner class FullScreenChromeClient() : WebChromeClient() {
        /**
         * Set from onShowCustomView with the callback the web view supplies.
         */
        var mCallback: CustomViewCallback? = null

        fun setCustomViewCallback(callback: CustomViewCallback) {
            mCallback = callback
        }

        override fun onHideCustomView() {
            switchOrientation()
            // ANDs with the inverted mask, which clears only these four bits and keeps any other
            // system UI flags. For example, LAYOUT_STABLE plus the four bits leaves just
            // LAYOUT_STABLE.
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and (
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                ).inv()
            // Normalize views
            binding.ifeCatalogView.setVisibility(View.VISIBLE)
            binding.headerIfeCatalogActivity.setVisibility(View.VISIBLE)
            binding.fullScreenVideoContainer.setVisibility(View.GONE)

            // Remove full screen view from container
            binding.fullScreenVideoContainer.removeAllViews()

            super.onHideCustomView()
        }

        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            // Because switchOrientation flips relative to the current orientation, starting in
            // portrait goes landscape here and back to portrait on hide. The next assignment
            // replaces all system UI flags with exactly these four.
            switchOrientation()
            // Screen modifications, so video can be seen
            window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                )

            binding.ifeCatalogView.setVisibility(View.GONE)
            binding.headerIfeCatalogActivity.setVisibility(View.GONE)
            binding.fullScreenVideoContainer.setVisibility(View.VISIBLE)
            binding.fullScreenVideoContainer.addView(view)
            setCustomViewCallback(callback)

            super.onShowCustomView(view, callback)
        }
    }
}
