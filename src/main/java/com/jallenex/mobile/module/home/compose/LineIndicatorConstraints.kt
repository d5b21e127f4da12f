package com.jallenex.mobile.module.home.compose

import androidx.constraintlayout.compose.c0_2
import androidx.constraintlayout.compose.e_2
import androidx.constraintlayout.compose.f_2
import androidx.constraintlayout.compose.t_2

/**
 * Constrains the element against its parent and the line indicator reference.
 */
private class LineIndicatorConstraints(private val lineIndicator: f_2) :
    Function1<e_2, Unit> {
    /**
     * Ties one edge to the parent and two edges to the line indicator reference.
     */
    override fun invoke(scope: e_2) {
        c0_2.a_2.a(scope.c(), scope.d().b(), 0f, 0f, 6, null)
        t_2.a_2.a(scope.f(), lineIndicator.e(), 0f, 0f, 6, null)
        t_2.a_2.a(scope.b(), lineIndicator.a(), 0f, 0f, 6, null)
    }
}
