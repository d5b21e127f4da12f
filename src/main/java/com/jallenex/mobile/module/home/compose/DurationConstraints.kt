package com.jallenex.mobile.module.home.compose

import androidx.constraintlayout.compose.c0_2
import androidx.constraintlayout.compose.e_2
import androidx.constraintlayout.compose.f_2
import androidx.constraintlayout.compose.t_2

/**
 * Constrains the element against its parent and the duration reference.
 */
private class DurationConstraints(private val duration: f_2) :
    Function1<e_2, Unit> {
    /**
     * Anchors one edge to the parent and another to the duration reference, with zero margins.
     */
    override fun invoke(scope: e_2) {
        c0_2.a_2.a(scope.e(), scope.d().d(), 0f, 0f, 6, null)
        t_2.a_2.a(scope.f(), duration.a(), 0f, 0f, 6, null)
    }
}
