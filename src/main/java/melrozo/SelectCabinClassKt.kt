package melrozo

import a1.a_2
import androidx.compose.foundation.layout.c1_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.p_2
import androidx.compose.foundation.layout.r1_2
import androidx.compose.material3.eo_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.a3_2
import androidx.compose.runtime.n5_2
import androidx.compose.runtime.u_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.w_2
import androidx.compose.ui.semantics.y_2
import androidx.compose.ui.text.a1_2
import com.jallenex.cxmobile.tsp_aos.ui.components.RadioButtonGroupKt
import com.jallenex.cxmobile.tsp_aos.ui.components.RadioGroupOptions
import app.fare.model.FareClass
import k1.h
import localization.LocalizedStrings
import theme.Theme

fun SelectCabinClass(cabinClasses: List<FareClass>, selectedIndex: Int, onCabinProductChanged: (Int) -> Unit, radioButtonGroupModifier: RadioGroupOptions?, composer: Composer, changed: Int, defaults: Int) {
    var radioButtonGroupModifier: RadioGroupOptions? = radioButtonGroupModifier
    var dirty = changed
    val composer = composer.i(1192926582)
    if ((changed and 6) == 0) {
        // Each parameter owns a bit pair: cabinClasses uses 0x6, selectedIndex 0x30,
        // onCabinProductChanged 0x180 and radioButtonGroupModifier 0xc00.
        dirty = (if (composer.I(cabinClasses)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.d(selectedIndex)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.I(onCabinProductChanged)) 256 else 128)
    }
    val optionsDefaulted = defaults and 8
    if (optionsDefaulted != 0) {
        // A defaulted radioButtonGroupModifier is treated as static here, then replaced by null
        // once composition proceeds.
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.I(radioButtonGroupModifier)) 2048 else 1024)
    }
    // 0x493 collects the "differs" bit of all four parameters plus bit 1; 1170 means all four are
    // unchanged, so the block can be skipped.
    if (composer.r((dirty and 0x493) != 1170, dirty and 1)) {
        if (optionsDefaulted != 0) {
            radioButtonGroupModifier = null
        }
        if (u_2.P()) {
            u_2.X(1192926582, dirty, -1, "com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.components.SelectCabinClass (SelectCabinClass.kt:27)")
        }
        // Full-width column of fixed height: title followed by the radio group
        val columnModifier = r1_2.i(r1_2.h(Modifier, 0.0f, 1, null), h.g(252f))
        val measurePolicy = p_2.a(g_2.INSTANCE.h(), Alignment.Companion.k(), composer, 0)
        val compositeKeyHash = androidx.compose.runtime.h.a(composer, 0)
        val localMap = composer.u()
        val materializedModifier = androidx.compose.ui.h.e(composer, columnModifier)
        val nodeCompanion = androidx.compose.ui.node.g_2.Companion
        val factory = nodeCompanion.a()
        if (composer.k() == null) {
            androidx.compose.runtime.h.d()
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
        val horizontalPadding = 24f
        val start = h.g(horizontalPadding)
        val end = h.g(horizontalPadding)
        // The label is padded 24 dp on each side, 15 dp above and 16 dp below, and then stretched
        // to full width.
        val labelModifier = r1_2.h(c1_2.l(Modifier, start, h.g(15f), end, h.g(16f)), 0.0f, 1, null)
        // The semantics block is remembered so the same instance is reused across recompositions
        var labelSemantics = composer.G()
        // The empty sentinel appears only on the first composition; after that the stored function
        // reference is read back.
        if (labelSemantics === Composer.Companion.a()) {
            labelSemantics = ::cabinClassLabelSemantics
            composer.w(labelSemantics)
        }
        @Suppress("UNCHECKED_CAST")
        val semanticsModifier = androidx.compose.ui.semantics.p_2.f(labelModifier, false, labelSemantics as Function1<y_2, Unit>, 1, null)
        val title = LocalizedStrings.get("tsp.mobile.searchPanel.selectCabinAndPassenger.cabinClassTitle")
        val baseStyle = Theme.INSTANCE.typography(composer, 6).titleStyle()
        val lineHeight = k1.w_2.h(26)
        eo_2.h(title, semanticsModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            a1_2.c(baseStyle, a_2.a(Theme.INSTANCE.colors(composer, 6).titleTextColor(), composer, 0), 0L, null, null, null, null, null, 0L, null,
                null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646142, null),
            composer, 0, 0, 131068)
        // An empty cabinClasses gives an empty option list, and selectedIndex is passed on without
        // being checked against it.
        val cabinTexts = cabinClasses.map { it.cabinText }
        // The flags are remapped to the radio group's slots: selectedIndex keeps 0x70, while the
        // callback and options shift by 3 into 0x1c00 and 0xe000 to match their positions there.
        val shifted = dirty shl 3
        RadioButtonGroupKt.RadioButtonGroup(cabinTexts, selectedIndex, null, onCabinProductChanged, radioButtonGroupModifier, composer, (dirty and 0x70) or (shifted and 0x1c00) or (shifted and 0xe000), 4)
        composer.y()
        if (u_2.P()) {
            u_2.W()
        }
    } else {
        composer.P()
    }
    val scope = composer.l()
    if (scope != null) {
        scope.a { restartComposer: Composer, _: Int ->
            SelectCabinClass(cabinClasses, selectedIndex, onCabinProductChanged, radioButtonGroupModifier, restartComposer, a3_2.a(changed or 1), defaults)
        }
    }
}

/**
 * This sets the node's test tag, so lookups by "CabinClassLabel" break if the string changes.
 */
fun cabinClassLabelSemantics(semantics: y_2) {
    w_2.y0(semantics, "CabinClassLabel")
}
