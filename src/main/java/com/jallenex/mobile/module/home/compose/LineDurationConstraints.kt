/*
 * Places a composable under ConstraintLayout rules: its top lines up with the line indicator's
 * top, and its start and end link to the duration's edges, which centers it horizontally over the
 * duration's width at the default bias.
 */
package com.jallenex.mobile.module.home.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constrains the element against the line indicator and duration references.
 */
private class LineDurationConstraints(
    private val lineIndicator: ConstrainedLayoutReference,
    private val duration: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(lineIndicator.top)
        scope.start.linkTo(duration.start)
        scope.end.linkTo(duration.end)
    }
}
