package com.jallenex.mobile.uicomponent.jetpackCompose

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import com.jallenex.mobile.uicomponent.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Tab bar: a tab bar laid out with a selected-tab colour shows its selected tab in that colour. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LrpTabBarViewTest {
    @Test
    fun theSelectedTabTakesTheColourOfItsAttribute() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.tabSelectedColor, "@color/cx_white").build()
        val bar = LrpTabBarView(activity, attrs).apply { setTabItemList(listOf("Miles" to 0, "Rewards" to 0)) }
        activity.setContentView(bar)
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        val root = (0 until bar.childCount).map { bar.getChildAt(it) }.filterIsInstance<ViewRootForTest>().first()
        val tab = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf("Miles") }
        val layouts = mutableListOf<TextLayoutResult>()
        tab.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        assertEquals(Color(activity.getColor(R.color.cx_white)), layouts[0].layoutInput.style.color)
    }

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
}
