package melrozo

import a1.a_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.n1_2
import androidx.compose.foundation.layout.p_2
import androidx.compose.foundation.layout.r1_2
import androidx.compose.material3.eo_2
import androidx.compose.material3.v9_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.a3_2
import androidx.compose.runtime.h
import androidx.compose.runtime.n5_2
import androidx.compose.runtime.u_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.a1_2
import com.jallenex.cxmobile.tsp_aos.ui.components.BottomBarButton
import com.jallenex.cxmobile.tsp_aos.ui.components.ButtonTextBottomBarKt
import localization.LocalizedStrings
import o0.v_2
import theme.Theme

fun SelectCabinBottomBarContent(text: String, composer: Composer, changed: Int) {
    // The row is drawn only if its inputs changed or skipping is disallowed; otherwise the
    // previous output is kept.
    if (composer.r((changed and 3) != 2, changed and 1)) {
        if (u_2.P()) {
            u_2.X(1628409284, changed, -1, "com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.components.SelectCabinBottomBar.<anonymous>.<anonymous> (SelectCabinBottomBar.kt:29)")
        }
        // Full-width row holding the bottom bar text
        val modifier = r1_2.h(Modifier, 0.0f, 1, null)
        val measurePolicy = n1_2.b(g_2.INSTANCE.c(), Alignment.Companion.l(), composer, 6)
        val compositeKeyHash = h.a(composer, 0)
        val localMap = composer.u()
        val materializedModifier = androidx.compose.ui.h.e(composer, modifier)
        val nodeCompanion = androidx.compose.ui.node.g_2.Companion
        val factory = nodeCompanion.a()
        if (composer.k() == null) {
            h.d()
        }
        composer.L()
        if (composer.g()) {
            composer.O(factory)
        } else {
            composer.v()
        }
        val updater = n5_2.b(composer)
        n5_2.f(updater, measurePolicy, nodeCompanion.c())
        n5_2.f(updater, localMap, nodeCompanion.e())
        val setCompositeKeyHash = nodeCompanion.b()
        if (updater.g() || updater.G() != compositeKeyHash) {
            updater.w(compositeKeyHash)
            updater.o(compositeKeyHash, setCompositeKeyHash)
        }
        n5_2.f(updater, materializedModifier, nodeCompanion.d())
        // The text uses a 26 sp line height so one line fills the same vertical space as the title
        // in the cabin class panel.
        eo_2.h(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            a1_2.c(Theme.INSTANCE.typography(composer, 6).titleStyle(), a_2.a(Theme.INSTANCE.colors(composer, 6).bottomBarTextColor(), composer, 0), 0L, null, null, null, null,
                null, 0L, null, null, null, 0L, null, null, null, 0, 0, k1.w_2.h(26), null, null, null, 0, 0, null,
                16646142, null), composer, 0, 0, 131070)
        composer.y()
        if (u_2.P()) {
            u_2.W()
        }
    } else {
        composer.P()
    }
}

fun SelectCabinBottomBar(text: String, button: (() -> Unit)?, composer: Composer, changed: Int, defaults: Int) {
    var button: (() -> Unit)? = button
    var dirty = changed
    val composer = composer.i(-1818396553)
    if ((changed and 6) == 0) {
        // Bit 4 in the low pair means text differed from the last composition and 2 means it
        // matched, so a changed text string forces this call to run again.
        dirty = (if (composer.Y(text)) 4 else 2) or changed
    }
    val buttonDefaulted = defaults and 2
    if (buttonDefaulted != 0) {
        // When the caller omits button, its two bits are marked as static so the argument is never
        // compared, and it is then replaced by null below.
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.I(button)) 32 else 16)
    }
    // Skipping is allowed only when every parameter is reported unchanged (mask 0x13 equal to 18)
    // and the composer permits skipping; otherwise the whole bar is emitted again.
    if (composer.r((dirty and 0x13) != 18, dirty and 1)) {
        if (buttonDefaulted != 0) {
            button = null
        }
        if (u_2.P()) {
            u_2.X(-1818396553, dirty, -1, "com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.components.SelectCabinBottomBar (SelectCabinBottomBar.kt:20)")
        }
        // Full-width column: divider above the button bar
        val modifier = r1_2.h(Modifier, 0.0f, 1, null)
        val measurePolicy = p_2.a(g_2.INSTANCE.h(), Alignment.Companion.k(), composer, 0)
        val compositeKeyHash = h.a(composer, 0)
        val localMap = composer.u()
        val materializedModifier = androidx.compose.ui.h.e(composer, modifier)
        val nodeCompanion = androidx.compose.ui.node.g_2.Companion
        val factory = nodeCompanion.a()
        if (composer.k() == null) {
            h.d()
        }
        composer.L()
        // While inserting, a new layout node is created from the factory; on later passes the
        // existing node is reused instead.
        if (composer.g()) {
            composer.O(factory)
        } else {
            composer.v()
        }
        val updater = n5_2.b(composer)
        n5_2.f(updater, measurePolicy, nodeCompanion.c())
        n5_2.f(updater, localMap, nodeCompanion.e())
        val setCompositeKeyHash = nodeCompanion.b()
        // The composite key hash is written only on first insertion or when it differs from the
        // stored one, so an unchanged key causes no extra write.
        if (updater.g() || updater.G() != compositeKeyHash) {
            updater.w(compositeKeyHash)
            updater.o(compositeKeyHash, setCompositeKeyHash)
        }
        n5_2.f(updater, materializedModifier, nodeCompanion.d())
        val dividerColor = a_2.a(Theme.INSTANCE.colors(composer, 6).dividerColor(), composer, 0)
        // This draws a 1 dp divider in the themed divider colour above the button bar, placed
        // first because the column stacks children top to bottom.
        v9_2.g(null, k1.h.g(1f), dividerColor, composer, 48, 1)
        ButtonTextBottomBarKt.ButtonTextBottomBar(null,
            v_2.e(1628409284, true,
                { contentComposer: Composer, contentChanged: Int -> SelectCabinBottomBarContent(text, contentComposer, contentChanged) }, composer, 54),
            BottomBarButton(LocalizedStrings.get("tsp.mobile.common.done"), button), null, false, null, composer,
            48, 57)
        composer.y()
        if (u_2.P()) {
            u_2.W()
        }
    } else {
        composer.P()
    }
    val scope = composer.l()
    if (scope != null) {
        // The restart block recomposes with the same arguments and sets bit 1 of changed, so the
        // next pass may skip when nothing else has changed.
        scope.a { restartComposer: Composer, _: Int ->
            SelectCabinBottomBar(text, button, restartComposer, a3_2.a(changed or 1), defaults)
        }
    }
}
