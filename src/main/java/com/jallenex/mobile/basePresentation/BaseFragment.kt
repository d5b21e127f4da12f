/*
 * Sends one analytics page view when a fragment is created and guarantees a root view. Changing
 * genericTaggingName or genericTaggingPillarValue rebuilds pageName as
 * "applicationCode/pillar/name" through the property setters. onCreate runs the tracking before
 * rootView is set, so a subclass must set the name or pillar before super.onCreate for them to be
 * used.
 */
package com.jallenex.mobile.basePresentation

import android.os.Bundle
import android.view.View
import analytics.TealiumTracker
import app.analytics.TrackingSession
import com.jallenex.mobile.core.basePresentation.CoreBaseFragment
import java.util.HashMap
import java.util.Locale

abstract class BaseFragment : CoreBaseFragment() {
    open lateinit var rootView: View

    @JvmField
    var genericTaggingToggle = true
    var genericTaggingName: String = ""
        set(value) {
            field = value
            pageName = "${TrackingSession.applicationCode}/" +
                    "${genericTaggingPillarValue}/" +
                    genericTaggingName
        }
    var genericTaggingPillarValue = "GENERAL"
        set(value) {
            field = value
            pageName = "${TrackingSession.applicationCode}/" +
                    "${genericTaggingPillarValue}/" +
                    genericTaggingName
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackGenericPageTagging()
        if (!::rootView.isInitialized) {
            // A subclass that already set rootView keeps it; otherwise the window's root view is
            // used, or a new empty View if there is none.
            rootView = activity?.window?.decorView?.rootView ?: View(activity)
        }
    }

    fun trackGenericPageTagging() {
        if (genericTaggingToggle) {
            // A blank name falls back to the class name, e.g. HomeFragment becomes "HOMEFRAGMENT"
            // and then "HOME", giving pageName "applicationCode/GENERAL/HOME".
            val taggingName = genericTaggingName.ifBlank {
                this::class.java.simpleName.uppercase(Locale.ROOT)
            }
            // The assignment goes through the setter, so pageName is rebuilt before it is read
            // below.
            genericTaggingName = taggingName.replace("FRAGMENT", "", true)
            val data: HashMap<String, Any> = HashMap()
            data["page.name"] = pageName
            data["page.pillar"] = genericTaggingPillarValue
            TealiumTracker.trackPage5("", "", data)
        }
    }
}
