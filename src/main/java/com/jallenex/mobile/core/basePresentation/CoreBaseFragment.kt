package com.jallenex.mobile.core.basePresentation

import androidx.fragment.app.Fragment
import app.analytics.TaggingManager

/**
 * Base of the app's fragments. When automatic page tagging is on, each resume sends a page view
 * for pageName and pagePillar.
 */
abstract class CoreBaseFragment : Fragment() {

    @JvmField
    var autoTaggingToggle: Boolean = false

    @JvmField
    var pageName: String = ""

    @JvmField
    var pagePillar: String = ""

    override fun onResume() {
        super.onResume()
        TaggingManager.trackPageWithAutoTagging(autoTaggingToggle, pageName, pagePillar)
    }
}
