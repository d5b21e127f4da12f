package com.jallenex.mobile.uicomponent.cxNativePage

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.a0_2
import androidx.constraintlayout.compose.w_2

// Semantics block of the inlined ConstraintLayout: hands the layout's measurer to the semantics receiver
class CxNativePageConstraintLayoutLambda(private  val measurer: w_2)
    : Function1<SemanticsPropertyReceiver, Unit> {

    /**
     * The receiver parameter is named TestTag but is the semantics receiver for the whole block.
     */
    override fun invoke(
        TestTag:SemanticsPropertyReceiver
    ) {
        // Delegates to a0_2.a with the receiver and measurer unchanged; this class adds no
        // semantics of its own.
        a0_2.a(TestTag, measurer)
    }
}
