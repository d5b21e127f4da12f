package com.jallenex.mobile.module.home.compose

import androidx.constraintlayout.compose.c0_2
import androidx.constraintlayout.compose.e_2
import androidx.constraintlayout.compose.t_2

/**
 * Constrains the element against its parent.
 */
private object SubPriceConstraints : Function1<e_2, Unit> {
    /**
     * Ties two edges to the parent, with zero margins.
     */
    override fun invoke(scope: e_2) {
        t_2.a_2.a(scope.f(), scope.d().e(), 0f, 0f, 6, null)
        c0_2.a_2.a(scope.c(), scope.d().b(), 0f, 0f, 6, null)
    }
}
