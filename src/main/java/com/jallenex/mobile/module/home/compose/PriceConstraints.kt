/*
 * Pins a composable to the top-start corner of its parent; as a stateless object, one instance
 * serves every use.
 */
package com.jallenex.mobile.module.home.compose

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constrains the element against its parent.
 */
private object PriceConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
    }
}
