package com.jallenex.mobile.olss.olci.mbp

import a1.a_2
import android.app.Activity
import android.content.Context
import androidx.compose.foundation.f_2
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.c1_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.l_2
import androidx.compose.foundation.layout.p_2
import androidx.compose.foundation.layout.r1_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.t1_2
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.nc_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.a3_2
import androidx.compose.runtime.n5_2
import androidx.compose.runtime.t3_2
import androidx.compose.runtime.u_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.a0_2
import androidx.compose.ui.graphics.t0_2
import androidx.compose.ui.graphics.u0_2
import androidx.compose.ui.layout.l0_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.viewinterop.d_2
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.background.Background
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagView
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagViewKt
import k1.h
import mbpmodel.MbpFlightModel
import app.boardingpass.MbpPassengerModel

fun AndroidText(
    text: String,
    lineHeight: Float,
    fontRes: Int,
    textSize: Float,
    colorRes: Int,
    maxLines: Int,
    androidTextSelectionEnabled: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    var maxLines: Int = maxLines
    var androidTextSelectionEnabled: Boolean = androidTextSelectionEnabled
    var dirty: Int = changed
    // Each parameter takes a two-bit slot in `changed`/`dirty` (text 0x6, lineHeight 0x30, fontRes
    // 0x180, textSize 0xc00, colorRes 0x6000, maxLines 0x30000, selection 0x180000); when the
    // caller left a slot as 0, the composer compares the value itself and writes "changed" (high
    // bit) or "same" (low bit).
    val restartComposer: Composer = composer.i(265219289)
    if ((changed and 0x6) == 0) {
        dirty = (if (restartComposer.Y(text)) 0x4 else 0x2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.c(lineHeight)) 0x20 else 0x10)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.d(fontRes)) 0x100 else 0x80)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (restartComposer.c(textSize)) 0x800 else 0x400)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (restartComposer.d(colorRes)) 0x4000 else 0x2000)
    }
    // Bit 0x20 of `defaults` means the caller omitted maxLines; its slot is then forced to 0x30000
    // so no comparison is made, and the default of 5 is applied below.
    val maxLinesDefault: Int = defaults and 0x20
    if (maxLinesDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (restartComposer.d(maxLines)) 0x20000 else 0x10000)
    }
    val selectionDefault: Int = defaults and 0x40
    if (selectionDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (restartComposer.b(androidTextSelectionEnabled)) 0x100000 else 0x80000)
    }
    // 0x92493 keeps the low "same" bit of every slot plus bit 0x1; if every slot reads "same" and
    // no forced recompose was asked for, the body is skipped and the composer reuses the previous
    // output.
    if (restartComposer.r((dirty and 0x92493) != 0x92492, dirty and 0x1)) {
        // Defaults are filled in only inside the executing branch, so a skipped pass keeps
        // whatever values it had before.
        if (maxLinesDefault != 0) {
            maxLines = 5
        }
        if (selectionDefault != 0) {
            androidTextSelectionEnabled = false
        }
        if (u_2.P()) {
            u_2.X(
                265219289,
                dirty,
                -1,
                "com.jallenex.mobile.olss.olci.mbp.AndroidText (BoardingPassDetailsPage.kt:1205)"
            )
        }
        // The view factory is remembered in the slot table, so later passes receive the same
        // function instance rather than a new reference.
        var factory: Any? = restartComposer.G()
        if (factory === Composer.Companion.a()) {
            val customTextViewFactory: (Context) -> CustomTextView = ::CustomTextView
            factory = customTextViewFactory
            restartComposer.w(factory)
        }
        @Suppress("UNCHECKED_CAST")
        val viewFactory = factory as (Context) -> CustomTextView
        val modifier: Modifier = r1_2.A(r1_2.E(Modifier.Companion, null, false, 0x3, null), null, false, 0x3, null)
        // The style update lambda is rebuilt only when some slot reads "changed" (for example text
        // slot 0x4 or maxLines slot 0x20000); otherwise the remembered lambda is reused.
        val invalid: Boolean = ((dirty and 0xe) == 0x4) or ((dirty and 0x70) == 0x20) or ((dirty and 0x380) == 0x100) or
            ((dirty and 0x1c00) == 0x800) or ((dirty and 0x70000) == 0x20000) or ((dirty and 0xe000) == 0x4000) or
            ((dirty and 0x380000) == 0x100000)
        var update: Any? = restartComposer.G()
        if (invalid || update === Composer.Companion.a()) {
            // Copies of the possibly defaulted values are captured so the lambda sees the values
            // of this pass.
            val maxLines2: Int = maxLines
            val androidTextSelectionEnabled2: Boolean = androidTextSelectionEnabled
            val styleUpdate: (CustomTextView) -> Unit = { view: CustomTextView ->
                applyTextStyle(
                    text,
                    lineHeight,
                    fontRes,
                    textSize,
                    maxLines2,
                    colorRes,
                    androidTextSelectionEnabled2,
                    view
                )
            }
            restartComposer.w(styleUpdate)
            update = styleUpdate
        }
        @Suppress("UNCHECKED_CAST")
        d_2.a(viewFactory, modifier, update as (CustomTextView) -> Unit, restartComposer, 0x36, 0)
        if (u_2.P()) {
            u_2.W()
        }
    } else {
        restartComposer.P()
    }
    // The restart lambda passes the original `changed` and `defaults`, not `dirty`, so on restart
    // defaults are resolved again and comparisons rerun.
    val endRestartGroup: t3_2? = restartComposer.l()
    if (endRestartGroup != null) {
        val maxLines4: Int = maxLines
        val androidTextSelectionEnabled3: Boolean = androidTextSelectionEnabled
        endRestartGroup.a { updateComposer: Composer, force: Int ->
            AndroidTextUpdate(
                text,
                lineHeight,
                fontRes,
                textSize,
                colorRes,
                maxLines4,
                androidTextSelectionEnabled3,
                changed,
                defaults,
                updateComposer,
                force
            )
        }
    }
}

fun BoardingInformationUpdate(
    text: String,
    text2: String,
    modifier: Modifier,
    alignment: Alignment.b_2,
    fontMaxLines: Int,
    androidTextSelectionEnabled: Boolean,
    changed: Int,
    defaults: Int,
    composer: Composer,
    force: Int
): Unit {
    // `a3_2.a(changed or 1)` sets bit 0x1, which forces the restarted call to run its body even if
    // every argument compares equal.
    BoardingInformation(
        text,
        text2,
        modifier,
        alignment,
        fontMaxLines,
        androidTextSelectionEnabled,
        composer,
        a3_2.a(changed or 1),
        defaults
    )
    return Unit
}

/**
 * Two slots: tagType is compared by ordinal (0x6) and text by equality (0x30).
 */
fun BenefitTag(tagType: BoardingPassDetailsHost.BenefitTagType, text: String?, composer: Composer, changed: Int) {
    var dirty: Int = changed
    val restartComposer: Composer = composer.i(-588595540)
    if ((changed and 0x6) == 0) {
        dirty = (if (restartComposer.d(tagType.ordinal)) 0x4 else 0x2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.Y(text)) 0x20 else 0x10)
    }
    if (restartComposer.r((dirty and 0x13) != 0x12, dirty and 0x1)) {
        if (u_2.P()) {
            u_2.X(
                -588595540,
                dirty,
                -1,
                "com.jallenex.mobile.olss.olci.mbp.BenefitTag (BoardingPassDetailsPage.kt:1121)"
            )
        }
        val context: Context = restartComposer.p(AndroidCompositionLocals_androidKt.g())
        // Tier tags take their background, icon and label from the tier text; other tags take icon
        // and label from the tag type itself.
        val brush: a0_2 = if (tagType.isTierTag) BoardingPassDetailsHost.TierStyle.tierBackground(text, context)
            else BoardingPassDetailsHost.TierStyle.benefitBackground(text, context)
        val resId: Int = if (tagType.isTierTag) BoardingPassDetailsHost.TierStyle.tierIconRes(text) else tagType.iconRes
        val tierStyle = BoardingPassDetailsHost.TierStyle.Companion
        val iconColor: Long = tierStyle.benefitIconColor(text, context)
        val label: String = if (tagType.isTierTag) tierStyle.tierLabel(text) else tagType.label
        val tierLabelTextColor: Long = if (tagType.isTierTag) tierStyle.tierTextColor(text, context)
            else tierStyle.benefitTextColor(text, context)
        val gradient: Background.Gradient = Background.Gradient(brush)
        // An icon resource id of 0 means there is no icon, so null is passed instead of a graphic.
        LumiTagViewKt.LumiTagView_DXPP328(
            null,
            LumiTagView.Size.Large,
            if (resId == 0) null else Graphic.Local.Companion.invoke(resId, ""),
            if (!tagType.isTierTag) Color.l(iconColor) else null,
            label,
            tierLabelTextColor,
            null,
            null,
            gradient,
            null,
            null,
            restartComposer,
            (Graphic.Local.WithResourceId.`$stable` shl 6) or 0x30 or (Background.Gradient.`$stable` shl 24),
            0,
            1729
        )
        if (u_2.P()) {
            u_2.W()
        }
    } else {
        restartComposer.P()
    }
    val endRestartGroup: t3_2? = restartComposer.l()
    if (endRestartGroup != null) {
        endRestartGroup.a { updateComposer: Composer, force: Int ->
            renderOdRowWrapper(tagType, text, changed, updateComposer, force)
        }
    }
}

fun BoardingPassSectionUpdate(
    pagerState: PagerState,
    host: BoardingPassDetailsHost,
    mbpFlightModel: MbpFlightModel,
    changed: Int,
    composer: Composer,
    force: Int
): Unit {
    // Bit 0x1 forces the restarted pager to recompose.
    boardingPassPager(pagerState, host, mbpFlightModel, composer, a3_2.a(changed or 1))
    return Unit
}

fun BoardingInformation(
    text: String,
    text2: String,
    modifier: Modifier,
    alignment: Alignment.b_2,
    fontMaxLines: Int,
    androidTextSelectionEnabled: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    var modifier: Modifier = modifier
    var alignment: Alignment.b_2 = alignment
    var fontMaxLines: Int = fontMaxLines
    var androidTextSelectionEnabled: Boolean = androidTextSelectionEnabled
    var dirty: Int = changed
    val restartComposer: Composer = composer.i(-104958565)
    if ((changed and 0x6) == 0) {
        dirty = (if (restartComposer.Y(text)) 0x4 else 0x2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.Y(text2)) 0x20 else 0x10)
    }
    // Default bits: modifier 0x4, alignment 0x8, fontMaxLines 0x10, selection 0x20; each omitted
    // argument has its slot forced to "same".
    val modifierDefault: Int = defaults and 0x4
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.Y(modifier)) 0x100 else 0x80)
    }
    val alignmentDefault: Int = defaults and 0x8
    if (alignmentDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (restartComposer.Y(alignment)) 0x800 else 0x400)
    }
    val maxLinesDefault: Int = defaults and 0x10
    if (maxLinesDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (restartComposer.d(fontMaxLines)) 0x4000 else 0x2000)
    }
    val selectionDefault: Int = defaults and 0x20
    if (selectionDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (restartComposer.b(androidTextSelectionEnabled)) 0x20000 else 0x10000)
    }
    // 0x12493 covers the six parameter slots plus the force bit; if all are "same", the body is
    // skipped.
    if (restartComposer.r((dirty and 0x12493) != 0x12492, dirty and 0x1)) {
        if (modifierDefault != 0) {
            modifier = Modifier.Companion
        }
        if (alignmentDefault != 0) {
            alignment = Alignment.Companion.g()
        }
        if (maxLinesDefault != 0) {
            // The column's default line cap is 4, while AndroidText's own default is 5; both texts
            // in this column receive this value explicitly.
            fontMaxLines = 4
        }
        androidTextSelectionEnabled = if (selectionDefault != 0) false else androidTextSelectionEnabled
        if (u_2.P()) {
            u_2.X(
                -104958565,
                dirty,
                -1,
                "com.jallenex.mobile.olss.olci.mbp.BoardingInformation (BoardingPassDetailsPage.kt:1172)"
            )
        }
        // Shifting dirty right by 3 moves text2's slot (0x30) into the first-parameter slot (0xe)
        // of the callee; for example 0x20 becomes 0x4, which means "changed".
        val shiftedRight: Int = dirty shr 3
        val columnFlags: Int = ((dirty shr 6) and 0xe) or (shiftedRight and 0x380)
        val columnMeasurePolicy: l0_2 = p_2.a(
            androidx.compose.foundation.layout.g_2.INSTANCE.h(),
            alignment,
            restartComposer,
            (columnFlags shr 3) and 0x70
        )
        val compositeKeyHash: Int = androidx.compose.runtime.h.a(restartComposer, 0)
        val currentCompositionLocalMap: androidx.compose.runtime.g0_2 = restartComposer.u()
        val materializedModifier: Modifier = androidx.compose.ui.h.e(restartComposer, modifier)
        val nodeFactory = g_2.Companion
        val nodeConstructor: () -> g_2 = nodeFactory.a()
        // Layout nodes can be emitted only when the composer's applier is present; otherwise the
        // runtime call reports the error.
        if (restartComposer.k() == null) {
            androidx.compose.runtime.h.d()
        }
        restartComposer.L()
        // When inserting, a new node is created; when recomposing, the existing node is reused and
        // only its properties are updated below.
        if (restartComposer.g()) {
            restartComposer.O(nodeConstructor)
        } else {
            restartComposer.v()
        }
        val updater: Composer = n5_2.b(restartComposer)
        n5_2.f(updater, columnMeasurePolicy, nodeFactory.c())
        n5_2.f(updater, currentCompositionLocalMap, nodeFactory.e())
        val setCompositeKeyHash = nodeFactory.b()
        // The composite key hash is written only on insert or when it differs from the stored
        // value, so unchanged nodes skip that setter.
        if (updater.g() || updater.G() != compositeKeyHash) {
            updater.w(compositeKeyHash)
            updater.o(compositeKeyHash, setCompositeKeyHash)
        }
        n5_2.f(updater, materializedModifier, nodeFactory.d())
        val columnScope: r_2 = r_2.INSTANCE
        val cathay_sans_regular: Int = com.jallenex.mobile.uicomponent.R.string.font_cathay_sans_regular
        val boarding_pass_details_page_66686A: Int = R.color.boarding_pass_details_page_66686A
        val shiftedLeft: Int = dirty shl 3
        // Shifting left by 3 moves fontMaxLines' slot (0x6000) to AndroidText's maxLines slot
        // (0x30000), so the change state of that argument carries over.
        val maxLinesFlags: Int = 0x70000 and shiftedLeft
        // The label line always uses the regular sans font at 12sp with an 18sp line height, with
        // selection turned off; defaults value 64 (0x40) lets AndroidText apply its own selection
        // default.
        AndroidText(
            text,
            18.0f,
            cathay_sans_regular,
            12.0f,
            boarding_pass_details_page_66686A,
            fontMaxLines,
            false,
            restartComposer,
            (dirty and 0xe) or 0xc30 or maxLinesFlags,
            64
        )
        AndroidText(
            text2,
            22.0f,
            com.jallenex.mobile.uicomponent.R.string.font_gt_walsheim_regular,
            16.0f,
            R.color.boarding_pass_details_page_2D2D2D,
            fontMaxLines,
            androidTextSelectionEnabled,
            restartComposer,
            (shiftedRight and 0xe) or 0xc30 or maxLinesFlags or (shiftedLeft and 0x380000),
            0
        )
        // This closes the column node opened above; every L/O/v sequence must be matched by one y.
        restartComposer.y()
        if (u_2.P()) {
            u_2.W()
        }
    } else {
        restartComposer.P()
    }
    val endRestartGroup: t3_2? = restartComposer.l()
    if (endRestartGroup != null) {
        val modifier2: Modifier = modifier
        val alignment2: Alignment.b_2 = alignment
        val fontMaxLines2: Int = fontMaxLines
        val androidTextSelectionEnabled2: Boolean = androidTextSelectionEnabled
        endRestartGroup.a { updateComposer: Composer, force: Int ->
            BoardingInformationUpdate(
                text,
                text2,
                modifier2,
                alignment2,
                fontMaxLines2,
                androidTextSelectionEnabled2,
                changed,
                defaults,
                updateComposer,
                force
            )
        }
    }
}

fun BoardingPassContentUpdate(
    mbpFlightModel: MbpFlightModel,
    host: BoardingPassDetailsHost,
    changed: Int,
    composer: Composer,
    force: Int
): Unit {
    BoardingPassContent(mbpFlightModel, host, composer, a3_2.a(changed or 1))
    return Unit
}

/**
 * Three slots: host (0x6) and passenger (0x30) are compared by instance, and text2 (0x180) by
 * equality.
 */
fun BoardingPassCard(host: BoardingPassDetailsHost, passenger: MbpPassengerModel, text2: String?, composer: Composer, changed: Int) {
    var dirty: Int = changed
    val restartComposer: Composer = composer.i(-2137043281)
    if ((changed and 0x6) == 0) {
        dirty = (if (restartComposer.I(host)) 0x4 else 0x2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.I(passenger)) 0x20 else 0x10)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.Y(text2)) 0x100 else 0x80)
    }
    if (restartComposer.r((dirty and 0x93) != 0x92, dirty and 0x1)) {
        if (u_2.P()) {
            u_2.X(
                -2137043281,
                dirty,
                -1,
                "com.jallenex.mobile.olss.olci.mbp.BoardingPassCard (BoardingPassDetailsPage.kt:685)"
            )
        }
        val ambientShadowColor: Long = a_2.a(R.color.boarding_pass_details_card_shadow_ambient_color, restartComposer, 0)
        val spotShadowColor: Long = a_2.a(R.color.boarding_pass_details_card_shadow_spot_color, restartComposer, 0)
        val parent: Modifier.Companion = Modifier.Companion
        // The card fills the width and has a fixed height of 518dp.
        val cardSizeModifier: Modifier = r1_2.i(r1_2.h(parent, 0.0f, 1, null), h.g(518.0f))
        // The shadow layer block is rebuilt only when either shadow colour changes.
        val shadowColorsChanged: Boolean = restartComposer.e(ambientShadowColor) or restartComposer.e(spotShadowColor)
        var shadowLayer: Any? = restartComposer.G()
        if (shadowColorsChanged || shadowLayer === Composer.Companion.a()) {
            val layerBlock: (u0_2) -> Unit = { scope: u0_2 ->
                configureCardBackground(ambientShadowColor, spotShadowColor, scope)
            }
            shadowLayer = layerBlock
            restartComposer.w(shadowLayer)
        }
        @Suppress("UNCHECKED_CAST")
        val shadowModifier: Modifier = t0_2.a(cardSizeModifier, shadowLayer as (u0_2) -> Unit)
        val cardColor: Long = Color.Companion.j()
        val smallSpacing = 8.0f
        val cardModifier: Modifier = f_2.c(
            shadowModifier,
            cardColor,
            androidx.compose.foundation.shape.d_2.d(h.g(smallSpacing))
        )
        val alignments = Alignment.Companion
        val boxMeasurePolicy: l0_2 = BoxKt.g(alignments.o(), false)
        val boxKeyHash: Int = androidx.compose.runtime.h.a(restartComposer, 0)
        val boxLocalMap: androidx.compose.runtime.g0_2 = restartComposer.u()
        val boxModifier: Modifier = androidx.compose.ui.h.e(restartComposer, cardModifier)
        val nodeFactory = g_2.Companion
        val boxConstructor: () -> g_2 = nodeFactory.a()
        if (restartComposer.k() == null) {
            androidx.compose.runtime.h.d()
        }
        restartComposer.L()
        if (restartComposer.g()) {
            restartComposer.O(boxConstructor)
        } else {
            restartComposer.v()
        }
        val boxUpdater: Composer = n5_2.b(restartComposer)
        n5_2.f(boxUpdater, boxMeasurePolicy, nodeFactory.c())
        n5_2.f(boxUpdater, boxLocalMap, nodeFactory.e())
        val boxSetKeyHash = nodeFactory.b()
        if (boxUpdater.g() || boxUpdater.G() != boxKeyHash) {
            boxUpdater.w(boxKeyHash)
            boxUpdater.o(boxKeyHash, boxSetKeyHash)
        }
        n5_2.f(boxUpdater, boxModifier, nodeFactory.d())
        val boxScope: k_2 = l_2.INSTANCE
        // A bottom padding of 8dp keeps the content clear of the card's rounded lower edge.
        val contentModifier: Modifier = c1_2.m(r1_2.f(parent, 0.0f, 1, null), 0.0f, 0.0f, 0.0f, h.g(smallSpacing), 7, null)
        val arrangement = androidx.compose.foundation.layout.g_2.INSTANCE
        val contentMeasurePolicy: l0_2 = p_2.a(arrangement.e(), alignments.k(), restartComposer, 6)
        val contentKeyHash: Int = androidx.compose.runtime.h.a(restartComposer, 0)
        val contentLocalMap: androidx.compose.runtime.g0_2 = restartComposer.u()
        val materializedContent: Modifier = androidx.compose.ui.h.e(restartComposer, contentModifier)
        val contentConstructor: () -> g_2 = nodeFactory.a()
        if (restartComposer.k() == null) {
            androidx.compose.runtime.h.d()
        }
        restartComposer.L()
        if (restartComposer.g()) {
            restartComposer.O(contentConstructor)
        } else {
            restartComposer.v()
        }
        val contentUpdater: Composer = n5_2.b(restartComposer)
        n5_2.f(contentUpdater, contentMeasurePolicy, nodeFactory.c())
        n5_2.f(contentUpdater, contentLocalMap, nodeFactory.e())
        val contentSetKeyHash = nodeFactory.b()
        if (contentUpdater.g() || contentUpdater.G() != contentKeyHash) {
            contentUpdater.w(contentKeyHash)
            contentUpdater.o(contentKeyHash, contentSetKeyHash)
        }
        n5_2.f(contentUpdater, materializedContent, nodeFactory.d())
        val columnScope: r_2 = r_2.INSTANCE
        // Upper section: flight, route, passenger name, benefits and passenger details
        val topMeasurePolicy: l0_2 = p_2.a(arrangement.h(), alignments.k(), restartComposer, 0)
        val topKeyHash: Int = androidx.compose.runtime.h.a(restartComposer, 0)
        val topLocalMap: androidx.compose.runtime.g0_2 = restartComposer.u()
        val materializedTop: Modifier = androidx.compose.ui.h.e(restartComposer, parent)
        val topConstructor: () -> g_2 = nodeFactory.a()
        if (restartComposer.k() == null) {
            androidx.compose.runtime.h.d()
        }
        restartComposer.L()
        if (restartComposer.g()) {
            restartComposer.O(topConstructor)
        } else {
            restartComposer.v()
        }
        val topUpdater: Composer = n5_2.b(restartComposer)
        n5_2.f(topUpdater, topMeasurePolicy, nodeFactory.c())
        n5_2.f(topUpdater, topLocalMap, nodeFactory.e())
        val topSetKeyHash = nodeFactory.b()
        if (topUpdater.g() || topUpdater.G() != topKeyHash) {
            topUpdater.w(topKeyHash)
            topUpdater.o(topKeyHash, topSetKeyHash)
        }
        n5_2.f(topUpdater, materializedTop, nodeFactory.d())
        // 0x7e keeps the host and passenger slots, which share the same positions in each callee,
        // so their change state passes through unchanged.
        val passengerFlags: Int = dirty and 0x7e
        FlightInformation(host, passenger, restartComposer, passengerFlags)
        // 0x3fe keeps the host, passenger and text2 slots for callees whose parameters come in
        // that same order.
        val textFlags: Int = dirty and 0x3fe
        FlightOdContainer(host, passenger, text2, restartComposer, textFlags)
        val largeSpacing = 16.0f
        t1_2.a(r1_2.i(parent, h.g(largeSpacing)), restartComposer, 6)
        // The passenger slot is shifted down from 0x30 to 0xe because passenger is PassengerName's
        // first parameter.
        PassengerName(passenger, restartComposer, (dirty shr 3) and 0xe)
        // The extra 8dp spacer is added only when there is visible text2 or a flight benefit, so
        // nothing leaves an empty gap.
        if (text2 != null && !text2.isBlank() || host.hasFlightBenefit(passenger)) {
            // The distinct group keys for each branch keep slot positions consistent when the
            // condition flips between passes.
            restartComposer.Z(-997436267)
            t1_2.a(r1_2.i(parent, h.g(smallSpacing)), restartComposer, 6)
        } else {
            restartComposer.Z(-1023474779)
        }
        restartComposer.T()
        FlightBenefit(host, passenger, text2, restartComposer, textFlags)
        t1_2.a(r1_2.i(parent, h.g(largeSpacing)), restartComposer, 6)
        PassengerInformation(host, passenger, restartComposer, passengerFlags)
        restartComposer.y()
        // Lower section: cabin class, QR code and security information
        val bottomAlignment: Alignment.b_2 = alignments.g()
        val bottomModifier: Modifier = r1_2.h(parent, 0.0f, 1, null)
        val bottomMeasurePolicy: l0_2 = p_2.a(arrangement.h(), bottomAlignment, restartComposer, 48)
        val bottomKeyHash: Int = androidx.compose.runtime.h.a(restartComposer, 0)
        val bottomLocalMap: androidx.compose.runtime.g0_2 = restartComposer.u()
        val materializedBottom: Modifier = androidx.compose.ui.h.e(restartComposer, bottomModifier)
        val bottomConstructor: () -> g_2 = nodeFactory.a()
        if (restartComposer.k() == null) {
            androidx.compose.runtime.h.d()
        }
        restartComposer.L()
        if (restartComposer.g()) {
            restartComposer.O(bottomConstructor)
        } else {
            restartComposer.v()
        }
        val bottomUpdater: Composer = n5_2.b(restartComposer)
        n5_2.f(bottomUpdater, bottomMeasurePolicy, nodeFactory.c())
        n5_2.f(bottomUpdater, bottomLocalMap, nodeFactory.e())
        val bottomSetKeyHash = nodeFactory.b()
        if (bottomUpdater.g() || bottomUpdater.G() != bottomKeyHash) {
            bottomUpdater.w(bottomKeyHash)
            bottomUpdater.o(bottomKeyHash, bottomSetKeyHash)
        }
        n5_2.f(bottomUpdater, materializedBottom, nodeFactory.d())
        if (host.shouldShowCabinClass(passenger)) {
            restartComposer.Z(914510995)
            CabinClass(host, passenger, restartComposer, passengerFlags)
            t1_2.a(r1_2.i(parent, h.g(smallSpacing)), restartComposer, 6)
        } else {
            restartComposer.Z(887795164)
        }
        restartComposer.T()
        QrCodeImage(passenger.qrCodeContent, restartComposer, 0)
        t1_2.a(r1_2.i(parent, h.g(smallSpacing)), restartComposer, 6)
        SecurityTsaOwInfo(host, passenger, text2, restartComposer, textFlags)
        // Two closings here: one ends the lower column and one ends the outer content column.
        restartComposer.y()
        restartComposer.y()
        val context: Context = restartComposer.p(AndroidCompositionLocals_androidKt.g())
        // The info button is pinned to the box alignment corner, offset by 6dp and 10dp, with a
        // size of 40dp.
        val buttonModifier: Modifier = r1_2.r(
            c1_2.m(with(boxScope) { parent.align(alignments.c()) }, 0.0f, 0.0f, h.g(6.0f), h.g(10.0f), 3, null),
            h.g(40.0f)
        )
        // The click lambda is rebuilt only when host or context change, so the button does not get
        // a new callback on every pass.
        val clickChanged: Boolean = restartComposer.I(host) or restartComposer.I(context)
        var onClick: Any? = restartComposer.G()
        if (clickChanged || onClick === Composer.Companion.a()) {
            val click: () -> Unit = { onContextReady(host, context) }
            onClick = click
            restartComposer.w(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        nc_2.c(
            onClick as () -> Unit,
            buttonModifier,
            false,
            null,
            null,
            null,
            BoardingPassDetailsPageLambdas.infoIconLambda,
            restartComposer,
            1572864,
            60
        )
        // This ends the box that wraps the whole card.
        restartComposer.y()
        if (u_2.P()) {
            u_2.W()
        }
    } else {
        restartComposer.P()
    }
    val endRestartGroup: t3_2? = restartComposer.l()
    if (endRestartGroup != null) {
        endRestartGroup.a { updateComposer: Composer, force: Int ->
            renderTextWrapper(host, passenger, text2, changed, updateComposer, force)
        }
    }
}

fun ActivityPassUpdate(
    activity: Activity,
    lightStatusBars: Boolean,
    lightNavigationBars: Boolean,
    changed: Int,
    composer: Composer,
    force: Int
): Unit {
    // Bit 0x1 forces the restarted effect to recompose.
    UpdateSystemBarsEffect(activity, lightStatusBars, lightNavigationBars, composer, a3_2.a(changed or 1))
    return Unit
}
