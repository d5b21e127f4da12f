/*
 * Reads Compose modifier elements through reflection and copies what it can infer into a
 * StyleBuilder and the element's Describable or ComposeContext: background, border, corner radii,
 * images, graphics layer, text, clickability, progress bars and scroll state. applyModifierStyle
 * picks one branch by the element's simple class name, or by type for semantics modifiers, then
 * checks shadow inspector data on its own. Semantics entries go through applySemantics, which also
 * locates text delegates, password fields and scroll axes. Any scroll state found is attached to
 * the ComposeContext and registered with the aggregator. wrapStateField swaps a state field in
 * place for a wrapper that carries callbacks.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.lanvotro.instrument.internal

import android.annotation.SuppressLint
import androidx.annotation.NonNull
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.text.TextDelegate
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.graphics.RadialGradient
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.platform.ValueElement
import androidx.compose.ui.semantics.SemanticsModifier
import java.lang.reflect.Field

@SuppressLint("UnsafeOptInUsageError")
object ModifierStyleMapper {

    /****
     * Functions used to read data from NodeElement subclasses.  Use the Node class names to cast the correct element
     * and read the public fields that can then be mapped to StyleBuilder properties.  Not all fields are readily
     * available without inspecting the callbacks that react to them.
     */
    fun applyModifierStyle(ctx: ModifierContext, style: StyleBuilder, m : Modifier) {
        // Only the first branch whose name or type test passes runs; the InspectableValue shadow
        // check after the chain is separate, so one modifier can get both.
        val elemName = m.javaClass.simpleName
        if (StringUtils.matchesAnyOf(elemName, arrayOf("Background", "BackgroundElement"))) {
            val c : Any? = ReflectionUtils.getFieldValue(m, "color")
            val brush : Any? = ReflectionUtils.getFieldValue(m, "brush")
            val shape : Any? = ReflectionUtils.getFieldValue(m, "shape")
            if (brush is Brush) {
                if (brush is LinearGradient) {
                    val colors = getGradientColors(brush)
                    if (colors.isNotEmpty()) {
                        val inOrder = IntArray(colors.size)
                        for (i in colors.indices) {
                            inOrder[i] = colors[i]
                        }
                        val gradientStyles = style.styles()
                        // start and end are Offsets packed into a Long, with x's float bits in the
                        // upper 32 bits and y's in the lower 32, so each half is unpacked with
                        // intBitsToFloat.
                        val f1: Long = ReflectionUtils.getFieldValue(brush, "start") as Long
                        val f2: Long = ReflectionUtils.getFieldValue(brush, "end") as Long
                        val startX = java.lang.Float.intBitsToFloat((f1 shr 32).toInt())
                        val startY = java.lang.Float.intBitsToFloat(f1.toInt())
                        val endX = java.lang.Float.intBitsToFloat((f2 shr 32).toInt())
                        val endY = java.lang.Float.intBitsToFloat(f2.toInt())
                        // atan2 gives the start-to-end direction in degrees, with y growing
                        // downward, and 90 is added before truncation to Int. For example, start
                        // (0,0) and end (100,0) give 0+90 = 90, while end (0,100) gives 90+90 =
                        // 180.
                        gradientStyles.setLinearGradient(Math.toDegrees(
                            Math.atan2(
                                (endY - startY).toDouble(),
                                (endX - startX).toDouble()
                            )
                        ).toInt() + 90, inOrder)
                    }
                } else if (brush is RadialGradient) {
                    val colors = getGradientColors(brush)
                    if (colors.isNotEmpty()) {
                        val inOrder = IntArray(colors.size)
                        // The loop runs from the last index down but writes each colour to its own
                        // index, so inOrder keeps the list's order.
                        var i = inOrder.size-1
                        while (i >= 0) {
                            inOrder[i] = colors[i]
                            i -= 1
                        }
                        // Commas go only between entries, so three colours give
                        // radial-gradient(c0,c1,c2), with each ci in toHexColor form.
                        val sb = StringBuilder("radial-gradient(")
                        i = 0
                        while (i < inOrder.size) {
                            sb.append(StringUtils.toHexColor(inOrder[i]))
                            if (i < inOrder.size - 1) {
                                sb.append(",")
                            }
                            i += 1
                        }
                        sb.append(")")
                        style.styles().setProperty("background", sb)
                    }
                }
            }

            if (c != null) {
                // The colour field holds either the packed Long itself or an object whose value
                // field holds it.
                val longV : Long = if (c is Long) {
                    c
                } else {
                    ReflectionUtils.getFieldValue(c, "value") as Long
                }
                val argb = ReflectionUtils.argbFromLong(longV)
                // A conversion result of 0 or a non-Int leaves backgroundColor as it was.
                if (argb is Int && argb != 0) {
                    style.backgroundColor = argb
                }
            }
            if (shape != null) {
                applyShapeClip(ctx.nodeReference.get(), style,  shape )
            }
        } else if (StringUtils.matchesAnyOf(elemName, arrayOf("DrawContentCacheModifier", "BorderModifierNodeElement"))) {
            var brush : Brush? = null
            var shape : Shape? = null
            var width : Float = 0.0f
            val unwrap = ReflectionUtils.getFieldValue(m, "onBuildDrawCache")
            if (unwrap != null) { // values captured by the onBuildDrawCache lambda
                brush = ReflectionUtils.getFieldValue(unwrap, "\$brush") as Brush?
                shape = ReflectionUtils.getFieldValue(unwrap, "\$shape") as Shape?
                width = ReflectionUtils.getFieldValue(unwrap, "\$width") as Float
            } else { // values held directly by the element
                brush = ReflectionUtils.getFieldValue(m, "brush") as Brush?
                shape = ReflectionUtils.getFieldValue(m, "shape") as Shape?
                width = ReflectionUtils.getFieldValue(m, "width") as Float
            }

            // Only a SolidColor brush yields a colour; any other brush, or a result that is 0 or
            // not an Int, leaves cb at 0.
            var cb = if (brush is SolidColor) ReflectionUtils.argbFromLong(ReflectionUtils.getFieldValue(brush, "value") as Long) else null
            cb = if (cb is Int && cb != 0) cb else 0
            // The product is non-zero only when both colour and width are non-zero. For example,
            // colour 0xFF000000 with width 2.0 writes a border of 2 px, while width 0 or no solid
            // colour writes none. setBorderWidth truncates, so 1.5 becomes 1.
            val cbw = cb * width
            if (cbw != 0.0f) {
                style.markDecorated()
                style.setBorderWidth(width.toInt())
                style.styles().setProperty("border", width, "px solid " + StringUtils.toHexColor(cb))
            }

            if (shape is androidx.compose.foundation.shape.RoundedCornerShape) {
                style.markDecorated()
                val rs = shape as androidx.compose.foundation.shape.CornerBasedShape
                // The smaller of the style's width and height is the base for percent corners.
                var minDim = if (style.width < style.height) style.width else style.height as Int
                // The corners are read in topStart, topEnd, bottomEnd, bottomStart order, the same
                // order the four values keep in border-radius.
                val rse = arrayOf( rs.topStart, rs.topEnd, rs.bottomEnd, rs.bottomStart)
                val radii = intArrayOf(0,0,0,0)
                for (i in rse.indices) {
                    val cornerClass = rse[i].javaClass.simpleName
                    // Dp sizes are taken as they are, px sizes are converted to dp, and percent
                    // sizes are taken of minDim, so 50% with minDim 40 gives 20. Any other corner
                    // class keeps 0.
                    if (cornerClass == "DpCornerSize") {
                        radii[i] = Math.round(ReflectionUtils.getFieldValue(rse[i], "size") as Float)
                    } else if (cornerClass == "PxCornerSize") {
                        radii[i] = Math.round(StringUtils.pxToDp(ReflectionUtils.getFieldValue(rse[i], "size") as Float))
                    } else if (cornerClass == "PercentCornerSize") {
                        val percentRad = ReflectionUtils.getFieldValue(rse[i], "percent") as Float
                        radii[i] = Math.round((percentRad / 100f) * minDim)
                    }
                }
                // common stays true only if all four radii equal radii[0]. In that case one value
                // is kept and set as a uniform radius converted to px; otherwise all four go to
                // border-radius. So 8,8,8,8 becomes [8], while 8,8,0,0 stays four values.
                var common = true
                for (i in 0..3) {
                    common = common and (radii[0] == radii[i])
                }
                val commonRadus = if (common) {
                    radii.copyOf(1)
                } else {
                    radii
                }
                if (commonRadus.size == 1) {
                    style.setUniformRadius(StringUtils.dpToPx(commonRadus[0].toDouble()).toFloat())
                } else {
                    style.styles().setPixelValues("border-radius", commonRadus)
                }
            }

        } else if ((ctx.getImageHandler() == null || StringUtils.isEmpty(ctx.identifier)) && StringUtils.isAnyOf(
                elemName,
                "PainterModifier",
                "PainterElement",
                "ContentPainterElement")
        ) {
            //Image handling
            ctx.captureImage(m)
        } else if (StringUtils.isAnyOf(
                elemName,
                "SimpleGraphicsLayerModifier",
                "GraphicsLayerModifierNodeElement",
                "GraphicsLayerElement"
            )
        ) {
            // applyShapeClip is called even for a null shape and then does nothing. A
            // shadowElevation above 1 adds the elevation shadow. alpha is copied whenever it is a
            // Float, 1 included.
            val shape: Any? = ReflectionUtils.getFieldValue(m, "shape")
            val elevation: Any? = ReflectionUtils.getFieldValue(m, "shadowElevation")
            applyShapeClip(ctx.nodeReference.get(), style, shape)
            if (elevation is Float && elevation > 1f) {
                style.styles().addDeclaration(StyleSnippets.elevationShadow())
            }
            val alpha: Any? = ReflectionUtils.getFieldValue(m, "alpha")
            if (alpha is Float) {
                style.alpha = alpha
            }
        } else if (m is SemanticsModifier) {
            // applySemantics casts the modifier to SemanticsModifier, which this type check makes
            // hold.
            applySemantics(ctx, ctx.element as Describable?, m)
        } else if (StringUtils.isAnyOf(elemName, "TextAnnotatedStringElement", "TextStringSimpleElement")) {
            (ctx as TextModifierContext).applyTextElement(m)
        } else if (StringUtils.matchesAnyOf(
                elemName,
                arrayOf(
                    "ClickableElement",
                    "ClickableSemanticsElement",
                    "SelectableElement",
                    "ToggleableElement"
                )
            )
        ) {
            (ctx.element as Describable).clickable = true
        } else if (elemName == "ShimmerModifier") {
            style.styles().addDeclaration(StyleSnippets.shimmerAnimation())
        } else if (elemName == "DrawBehindElement") {
            //Progress bars
            val inner = ReflectionUtils.getFieldValue(m, "onDraw")
            // Only draw lambdas whose class name contains ProgressIndicatorKt are read. Their
            // captured values are looked up by $-prefixed names, and $trackColor is tried only
            // when $backgroundColor is absent.
            if (inner != null) {
                // Any reflection or cast failure stops the progress styling without error, and
                // values already written to style stay.
                try {
                    if (inner.javaClass.name.contains("ProgressIndicatorKt")) {
                        val trackColor : Any? = ReflectionUtils.getFieldValue(inner, "\$backgroundColor") ?: ReflectionUtils.getFieldValue(inner, "\$trackColor")
                        val progress : Any? = getProgressValue(inner)
                        val indColor = ReflectionUtils.getFieldValue(inner, "\$color")
                        val cap = ReflectionUtils.getFieldValue(inner, "\$strokeCap")
                        // A cap of Int 1 counts as rounded, which makes the corner radius half the
                        // style height converted to px; any other cap gives 0.
                        val rounded = cap is Int && cap == 1
                        if (trackColor != null && cap != null) {
                            // Captured colours are packed Longs, turned into Color through its
                            // ULong constructor and then into ARGB.
                            style.backgroundColor = Color((trackColor as Long).toULong()).toArgb()
                            style.cornerRadius = if (rounded) StringUtils.dpToPx((style.height / 2.0f).toDouble()).toFloat() else 0.0f
                            if (progress is Float && indColor != null) {
                                // The indicator child's width is progress times the style width,
                                // truncated to whole dp and then converted to px, so width 200
                                // with progress 0.25 gives 50 dp. The child starts at the origin
                                // with the full height and shares the track's corner radius.
                                val w = StringUtils.dpToPx((style.width * progress).toInt().toDouble()).toFloat()
                                val s = StyleBuilder(null, androidx.compose.ui.geometry.Rect(0.0f, 0.0f, w, StringUtils.dpToPx(style.height.toDouble()).toFloat()), intArrayOf(0, 0))
                                s.backgroundColor = Color((indColor as Long).toULong()).toArgb()
                                s.cornerRadius = style.cornerRadius
                                style.child = s
                            }
                        }
                    }
                } catch (t: Throwable) {}
            }
        } else if (StringUtils.matchesAnyOf(elemName, arrayOf("ScrollableElement", "ScrollingContainerElement"))) {
            val state = ReflectionUtils.getFieldValue(m, "state")
            val orientation = ReflectionUtils.getFieldValue(m, "orientation")
            // Any orientation other than Horizontal, including null, is treated as vertical.
            applyScrollState(state, ctx.element,  orientation != Orientation.Horizontal)
        }

        if (m is InspectableValue) {
            val inspector = m.nameFallback
            // A modifier whose inspector name is shadow gets the elevation shadow only when its
            // elevation is a Dp above 1.
            if ("shadow" == inspector) {
                val elevation = findInspectableValue("elevation", m)
                if (elevation is androidx.compose.ui.unit.Dp) {
                    if (elevation.value > 1f) {
                        style.styles()
                            .addDeclaration(StyleSnippets.elevationShadow())
                    }
                }
            }
        }
    }

    private fun getProgressValue(inner: Any?): Any? {
        // $coercedProgress is either the Float itself or a holder whose $progress field is read; a
        // null or a Float is returned unchanged.
        val progress = ReflectionUtils.getFieldValue(inner, "\$coercedProgress")
        return if (progress != null && progress !is Float) {
            ReflectionUtils.getFieldValue(progress, "\$progress", "\$progress")
        } else {
            progress
        }
    }

    /**
     * Returns the value of the first inspectable element with a matching name, or null when none
     * matches or reading the sequence throws.
     */
    private fun findInspectableValue(name: String, m: InspectableValue) : Any? {
        try {
            val ispectableElements: Sequence<ValueElement> = m.inspectableElements
            for (inspect in ispectableElements) {
                if (name == inspect.name) {
                    return inspect.value
                }
            }
        } catch (t: Throwable) {
        }
        return null
    }


    @NonNull
    private fun getGradientColors(brush: Brush) : MutableList<Int> {
        // Each entry's value field holds a packed colour Long. Entries that convert to 0 or to a
        // non-Int are dropped, so the list can be shorter than the brush's or empty, which both
        // gradient paths check.
        val uc = ReflectionUtils.getFieldValue(brush, "colors") as List<Any?>
        val colors = mutableListOf<Int>()
        for (i in uc.indices) {
            val argb = ReflectionUtils.argbFromLong(ReflectionUtils.getFieldValue(uc[i], "value") as Long)
            if (argb is Int && argb != 0) {
                colors.add(argb)
            }
        }
        return colors
    }

    // Registers the first CoreTextField found below the node
    private fun markCoreTextFields(node: LayoutNode) {
        // A child is matched by the text of its measure policy and registered by its hashCode. A
        // match ends the scan at that level, and children that do not match are searched
        // recursively.
        for (child in LayoutNodeHelper.getChildren(node)) {
            val mp = child.measurePolicy
            if (mp.toString().contains("CoreTextField")) {
                SdkContext.getInstance().getMaskedFieldRegistry().add(child.hashCode())
                return
            } else {
                markCoreTextFields(child)
            }
        }
    }

    /**
     * Any other shape, including null, leaves the style unchanged. The node supplies the density
     * used to turn the shape's corner sizes into radii.
     */
    private fun applyShapeClip(node: LayoutNode, style: StyleBuilder, shape: Any?) {
        if (shape is androidx.compose.foundation.shape.CornerBasedShape) {
            val density = node.density
            // sizes are converted to pixels before the radii are computed
            val dim = ShapeBorderRadii.computeRadii(
                StringUtils.dpToPx(style.width.toDouble()).toFloat(), StringUtils.dpToPx(style.height.toDouble()).toFloat(),
                density, shape
            )
            val fs = dim.toTypedArray()
            style.styles()
                .setBorderRadii(fs, style)
            style.markDecorated()
        }
    }

    /**
     * Goes from an accessibility action to its action lambda, then to the first declared field
     * whose type name contains TextController, then to that object's state.textDelegate. Any
     * failure along the way returns null.
     */
    private fun findTextDelegate(semanticsConfiguration: Any?) : TextDelegate? {
        try {
            val ac = if (semanticsConfiguration is androidx.compose.ui.semantics.AccessibilityAction<*>) {
                try {
                    semanticsConfiguration.action
                } catch (t: Throwable) {
                    // fall back to the first field that is neither a String nor a primitive
                    var ac: Any? = null
                    for (f in semanticsConfiguration.javaClass.declaredFields) {
                        // The fallback skips String and the primitive Int, Float, Double and Long
                        // fields, because only an object reference can be the action.
                        if (f.type != String::class.java && f.type != Int::class.javaPrimitiveType && f.type != Float::class.javaPrimitiveType && f.type != Double::class.javaPrimitiveType && f.type != Long::class.javaPrimitiveType ) {
                            f.isAccessible = true
                            ac = f[semanticsConfiguration]
                            break
                        }
                    }
                    ac
                }
            } else {
                null
            }
            var members : Any? = null
            if (ac != null) {
                for (f in ac.javaClass.declaredFields) {
                    if (f.type.getName().contains("TextController")) {
                        f.isAccessible = true
                        members = f.get(ac)
                        break
                    }
                }
                if (members != null) {
                    return ReflectionUtils.getFieldValue(members, "state","textDelegate") as TextDelegate?
                }
            }
        } catch (t: Throwable) { }
        return null
    }
    /***
     * Iterate the semantics entries of a node (e.g. role, onClick, testTag etc), any suitable semantics info
     * useful for auto tagging by mapping the known fields to key value pairs in the Describable context
     */

    fun applySemantics(ctx: ModifierContext?, desc: Describable?, m : Modifier) {
        // The cast throws for anything that is not a SemanticsModifier.
        val conf = (m as SemanticsModifier).semanticsConfiguration
        var prop: String
        // Keys are matched on their text. TestTag and ContentDescription values have their
        // brackets stripped, so [Save] becomes Save, and only these reach addDescription. Every
        // other recognised key updates desc or ctx directly and continues, and unknown keys are
        // skipped.
        for (elem in conf) {
            prop = elem.key.toString()
            var value : String
            if (prop.endsWith("TestTag")) {
                value = elem.value.toString().replace("[","").replace("]","")
            } else if (prop.contains("ContentDescription")) {
                value = elem.value.toString().replace("[","").replace("]","")
                // Descriptions the filter ignores are dropped before reaching addDescription.
                if (SdkContext.getInstance().getDescriptionFilter().isIgnored(value)) {
                    continue
                }
            } else if (prop.contains("Role")) {
                // These branches need a non-null desc, as the !! requires.
                desc!!.role = elem.value.toString().replace("[","").replace("]","")
                continue
            } else if (prop.contains("Password")) {
                markCoreTextFields(desc!!.layoutNodeRef.get())
                continue
            } else if (prop.contains("GetTextLayoutResult")) {
                if (ctx is TextModifierContext) {
                    // The text delegate is stored only for text contexts; other contexts ignore
                    // this key.
                    ctx.textDelegate = findTextDelegate(elem.value)
                }
                continue
            } else if (prop.contains("OnClick")) {
                desc!!.clickable = true
                continue
            } else if (prop.contains("ScrollAxisRange") && desc is ComposeContext) {
                if (!desc.scrollTracked) {
                    var state = ReflectionUtils.getFieldValue(elem.value, "value", "\$state")
                    if (state != null && state !is ScrollableState) {
                        state = ReflectionUtils.getFieldValue(state, "\$state")
                    }
                    applyScrollState(state, desc, !prop.contains("Horizontal"))
                }
                continue
            } else if (prop.contains("LanvoTroMask")) {
                desc!!.masked = true
                continue
            } else if (prop.contains("LanvoTroEncrypt")) {
                desc!!.encrypted = true
                continue
            } else if (prop.contains("LanvoTroWhitelist")) {
                desc!!.whitelisted = true
                continue
            } else {
                continue
            }
            // Only reached for TestTag and ContentDescription entries.
            desc!!.addDescription(value)
        }
    }


    /**
     * Does nothing unless cp is a Describable and state a ScrollableState; cp is then cast to
     * ComposeContext, so it must also be one. It marks the context tracked, records orientation
     * and state, and registers it when an aggregator exists, ignoring any registration failure.
     */
    private fun applyScrollState(state: Any?, cp: ElementState?, v: Boolean) {
        if (cp is Describable && state is ScrollableState) {
            val dm = cp as ComposeContext
            dm.scrollTracked = true
            dm.vertical = v
            dm.setScrollableState(state)
            try {
                val aggregator = SdkContext.getInstance().getAggregator()
                if (aggregator != null) {
                    ScrollStateRegistry.register(aggregator, dm)
                }
            } catch (t: Throwable) {
            }
        }
    }

    /**
     * Reads the field's current value. A SnapshotMutableState that is not already a
     * LayoutInfoStateWrapper gets one, and other wrappable states get a ComposeStateWrapper. The
     * wrapper is written back into the field before fq is added. If neither case applies, target
     * is null, the !! throws into the empty catch, and no callback is added.
     */
    fun wrapStateField(o: Any?, it: Field?, fq: EventCallback<Any>?) {
        try {
            it!!.isAccessible = true
            val state = it.get(o)
            val target = if (state is SnapshotMutableState<*> && state !is LayoutInfoStateWrapper) {
                LayoutInfoStateWrapper(state)
            } else if (ComposeStateTypes.isWrappableState(state)) {
                ComposeStateWrapper(state as MutableState<*>)
            } else {
                null
            }

            if (target != null) {
                it.set(o, target)
            }
            target!!.addCallback(fq)
        } catch (t: Throwable) { }
    }

    /**
     * Reads onDraw from the modifier and returns true only when its coerced progress is a Float of
     * 0 or more; any other progress gives false.
     */
    fun hasNonNegativeProgress(modifier: Modifier?) : Boolean {
        val inner = ReflectionUtils.getFieldValue(modifier,"onDraw")
        val progress = getProgressValue(inner)
        return progress is Float && progress>= 0
    }
}
