/*
 * Returns the view's parent, falling back to a ViewParent stored under the disjoint-parent tag.
 */
package app.viewtree

import android.view.View
import android.view.ViewParent
import androidx.core.viewtree.R

fun View.findDisjointParent(): ViewParent? {
    return parent ?: this.getTag(R.id.view_tree_disjoint_parent) as? ViewParent
}
