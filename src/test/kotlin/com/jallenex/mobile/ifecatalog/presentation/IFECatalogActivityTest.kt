package com.jallenex.mobile.ifecatalog.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.ixtafen.cxmobile.Launcher
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The IFE catalogue's own program: its Application registers the app context, and the catalogue opens with its localized
 * title. Its own sandbox (instrumentedPackages) gives it a fresh process: the app context is set once per process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IfeCatalogApplication::class, instrumentedPackages = ["com.jallenex.mobile.ifecatalog"])
class IFECatalogActivityTest {
    @Test
    fun ownProgramOpensTheCatalogue() {
        Launcher.installProviders(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(IFECatalogActivity::class.java).setup().get()
        assertTrue(texts(activity.window.decorView).contains("Inflight catalogue"))
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
