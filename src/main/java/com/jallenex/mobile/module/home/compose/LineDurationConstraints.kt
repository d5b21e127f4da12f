package com.jallenex.mobile.module.home.compose

import androidx.constraintlayout.compose.c0_2
import androidx.constraintlayout.compose.e_2
import androidx.constraintlayout.compose.f_2
import androidx.constraintlayout.compose.t_2

/**
 * Constrains the element against the line indicator and duration references.
 */
private class LineDurationConstraints(
    private val lineIndicator: f_2,
    private val duration: f_2
) : Function1<e_2, Unit> {
    /**
     * Ties one edge to the line indicator and two edges to the duration reference.
     */
    override fun invoke(scope: e_2) {
        t_2.a_2.a(scope.f(), lineIndicator.e(), 0f, 0f, 6, null)
        c0_2.a_2.a(scope.e(), duration.d(), 0f, 0f, 6, null)
        c0_2.a_2.a(scope.c(), duration.b(), 0f, 0f, 6, null)
    }
}
