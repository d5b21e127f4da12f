package cn.ixtafen.cxmobile

import android.os.Looper
import android.widget.ExpandableListView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The locale list: its binding shows the header and cancel texts, search filters, cancel closes. */
@RunWith(Launcher.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LocaleSearchTest {
    @Test
    fun searchFiltersAndCancelCloses() {
        Launcher.installProviders(RuntimeEnvironment.getApplication())
        val a = Robolectric.buildActivity(com.jallenex.mobile.activities.LocaleSelectionListActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val root = a.window.decorView
        val list = root.findViewById<ExpandableListView>(R.id.countryListview)!!
        fun count(): Int { var n = 0; val ad = list.expandableListAdapter; for (g in 0 until ad.groupCount) n += ad.getChildrenCount(g); return n }
        // The binding shows the model's header and cancel texts.
        assertTrue(root.findViewById<TextView>(R.id.ctvHeader)!!.text.isNotEmpty())
        assertTrue(root.findViewById<TextView>(R.id.ctvCancel)!!.text.isNotEmpty())
        val before = count()
        // Typing in the search field reaches the model, which filters the list.
        root.findViewById<TextView>(R.id.searchET)!!.setText("Eng")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(count() in 1 until before)
        root.findViewById<TextView>(R.id.searchET)!!.setText("")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, count())
        // Cancel closes the screen.
        root.findViewById<TextView>(R.id.ctvCancel)!!.performClick()
        assertTrue(a.isFinishing)
    }
}
