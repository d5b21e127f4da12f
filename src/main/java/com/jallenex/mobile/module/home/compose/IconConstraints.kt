package com.jallenex.mobile.module.home.compose

import androidx.constraintlayout.compose.c0_2
import androidx.constraintlayout.compose.e_2
import androidx.constraintlayout.compose.f_2
import androidx.constraintlayout.compose.t_2

/**
 * Constrains the element against the icon reference and its parent.
 */
private class IconConstraints(private val icon: f_2) :
    Function1<e_2, Unit> {
    /**
     * Ties two edges to the icon reference and two to the parent, all with zero margins.
     */
    override fun invoke(scope: e_2) {
        t_2.a_2.a(scope.f(), icon.e(), 0f, 0f, 6, null)
        t_2.a_2.a(scope.b(), icon.a(), 0f, 0f, 6, null)
        c0_2.a_2.a(scope.e(), scope.d().d(), 0f, 0f, 6, null)
        c0_2.a_2.a(scope.c(), scope.d().b(), 0f, 0f, 6, null)
    }
}
