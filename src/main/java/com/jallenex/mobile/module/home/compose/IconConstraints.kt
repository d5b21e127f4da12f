/*
 * Centers a composable vertically on an icon and horizontally in its parent: pairing top and
 * bottom with the icon's edges, and start and end with the parent's, balances each axis at the
 * default bias.
 */
package com.jallenex.mobile.module.home.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constrains the element against the icon reference and its parent.
 */
private class IconConstraints(private val icon: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(icon.top)
        scope.bottom.linkTo(icon.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
