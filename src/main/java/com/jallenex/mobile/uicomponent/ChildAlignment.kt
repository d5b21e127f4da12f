/*
 * Carries an Alignment as a Compose parent-data modifier, writing it into a ChildData for the
 * parent layout to read when placing the child.
 */
package com.jallenex.mobile.uicomponent

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Density

/** A [Modifier.Element] that aligns child within container. */
internal class ChildAlignment(val alignment: Alignment, inspectorInfo: InspectorInfo.() -> Unit) :
    InspectorValueInfo(inspectorInfo), ParentDataModifier {

    /**
     * Equality and hash rest only on alignment, so two instances with the same alignment are equal
     * and the inspector info plays no part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherChildAlignment = other as? ChildAlignment ?: return false
        return alignment == otherChildAlignment.alignment
    }

    override fun hashCode(): Int {
        return alignment.hashCode()
    }

    /**
     * Reuses a ChildData already produced by other modifiers in the chain, or creates one, then
     * sets its alignment on that same object.
     */
    override fun Density.modifyParentData(parentData: Any?): ChildData {
        return ((parentData as? ChildData) ?: ChildData()).also {
            it.alignment = alignment
        }
    }

    override fun toString(): String = "ChildAlignment(alignment=$alignment)"
}
