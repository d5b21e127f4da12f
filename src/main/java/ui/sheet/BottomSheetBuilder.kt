/*
 * Declares a chainable bottom-sheet builder whose setters return the builder and whose build
 * returns a controller. The listener receives confirm and cancel callbacks.
 */
package ui.sheet

import com.jallenex.cxmobile.tl.uicomponent.ui.bottomsheet.BottomSheetConfiguration

interface BottomSheetBuilder {
    fun setConfiguration(configuration: BottomSheetConfiguration): BottomSheetBuilder
    fun setListener(listener: BottomSheetListener): BottomSheetBuilder
    fun build(): BottomSheetController

    interface BottomSheetListener {
        fun onConfirm()
        fun onCancel()
    }
}
