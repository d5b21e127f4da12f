/*
 * Vertically centers a composable on an icon in a ConstraintLayout: linking both top and bottom to
 * the icon's edges places it midway between them at the default bias, and no horizontal constraint
 * is set here.
 */
package com.jallenex.mobile.module.home.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constrains the element against the icon reference.
 */
private class IconBoundsConstraints(
    private val icon: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(icon.top)
        scope.bottom.linkTo(icon.bottom)
    }
}
