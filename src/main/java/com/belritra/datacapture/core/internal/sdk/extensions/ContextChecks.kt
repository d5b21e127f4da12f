package com.belritra.datacapture.core.internal.sdk.extensions

import com.belritra.datacapture.core.ui.DataCaptureView
import datacapture.IDataCaptureMode

/**
 * Checks that a mode and the view it is shown in belong to the same data capture context; fails
 * with [lazyMessage] otherwise. A missing view, or a mode or view not yet attached to a context,
 * passes.
 */
fun a(mode: IDataCaptureMode, view: DataCaptureView?, lazyMessage: () -> Any) {
    val modeContext = mode.dataCaptureContext ?: return
    val viewContext = view?.dataCaptureContext ?: return
    require(modeContext === viewContext, lazyMessage)
}
