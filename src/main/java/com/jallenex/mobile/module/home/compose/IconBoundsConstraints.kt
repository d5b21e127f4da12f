package com.jallenex.mobile.module.home.compose

import androidx.constraintlayout.compose.e_2
import androidx.constraintlayout.compose.f_2
import androidx.constraintlayout.compose.t_2

/**
 * Constrains the element against the icon reference.
 */
private class IconBoundsConstraints(
    private val icon: f_2
) : Function1<e_2, Unit> {
    /**
     * Ties two edges to the icon reference only, leaving the remaining edges unconstrained.
     */
    override fun invoke(scope: e_2) {
        t_2.a_2.a(scope.f(), icon.e(), 0f, 0f, 6, null)
        t_2.a_2.a(scope.b(), icon.a(), 0f, 0f, 6, null)
    }
}
