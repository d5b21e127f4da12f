package com.jallenex.mobile.module.home.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constrains the element against its parent and the line indicator reference.
 */
private class LineIndicatorConstraints(private val lineIndicator: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    /**
     * Ties one edge to the parent and two edges to the line indicator reference.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(lineIndicator.top)
        scope.bottom.linkTo(lineIndicator.bottom)
    }
}
