/*
 * Base for row view models in the bottom-sheet list, carrying a layout id, an optional lifecycle
 * owner and a row position. The secondary constructors all funnel into the three-argument one. A
 * missing layout id or owner becomes -1 or null.
 */
package com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner

open class BasePageItemViewModel : AndroidViewModel {
    private var layoutId = -1
    constructor(application: Application, layoutId: Int, lifecycleOwner: LifecycleOwner?) : super(
        application
    ) {
        // Property initializers run before this body, so the null initializer of lifecycleOwner
        // below does not overwrite this assignment.
        this.layoutId = layoutId
        this.lifecycleOwner = lifecycleOwner
    }
    constructor(application: Application, layoutId: Int) : this(application, layoutId, null)

    constructor(application: Application, lifecycleOwner: LifecycleOwner) : this(
        application,
        -1,
        lifecycleOwner
    )

    var lifecycleOwner: LifecycleOwner? = null
    constructor(application: Application):this(application,-1,null)
    open fun bindLifeCycleOwner(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
    }

    /**
     * Returns -1 unless a layout id was passed in; subclasses can override it instead.
     */
    open fun getLayoutID(): Int = layoutId

    /**
     * Starts at -1 and is never set here.
     */
    var itemPosition = -1
}
