package com.jallenex.mobile.module.home.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constrains the element against its parent and the duration reference.
 */
private class DurationConstraints(private val duration: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    /**
     * Anchors one edge to the parent and another to the duration reference, with zero margins.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(duration.bottom)
    }
}
