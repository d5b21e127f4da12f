package com.jallenex.mobile.uicomponent.lumiVerticalMediumCards

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import com.jallenex.mobile.uicomponent.lumiVerticalSmallCards.LumiVerticalSmallCardsView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import com.jallenex.mobile.uicomponent.lumiVerticalSmallCards.Highlight as SmallHighlight

/** Cards: a card's highlight strip shows its text in the text colour its parameters give. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HighlightTest {
    @Test
    fun theHighlightTextTakesTheGivenColour() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                Highlight(LumiVerticalMediumCardsView.HighlightParams(text = "Medium", textColor = Color.Red))
                SmallHighlight(LumiVerticalSmallCardsView.HighlightParams(text = "Small", textColor = Color.Red))
            }
        }
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        val root = roots(activity.window.decorView).first()
        assertEquals(Color.Red, textColour(root.semanticsOwner.unmergedRootSemanticsNode, "Medium"))
        assertEquals(Color.Red, textColour(root.semanticsOwner.unmergedRootSemanticsNode, "Small"))
    }

    private fun textColour(root: SemanticsNode, text: String): Color {
        val node = nodes(root).first { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf(text) }
        val layouts = mutableListOf<TextLayoutResult>()
        node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        return layouts[0].layoutInput.style.color
    }

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    private fun roots(view: View): List<ViewRootForTest> =
        (if (view is ViewRootForTest) listOf(view) else emptyList<ViewRootForTest>()) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList()
}
