/*
 * Pins a composable to the top-end corner of its parent; like PriceConstraints, it is a stateless
 * object that can be reused as is.
 */
package com.jallenex.mobile.module.home.compose

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constrains the element against its parent.
 */
private object SubPriceConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.end.linkTo(scope.parent.end)
    }
}
