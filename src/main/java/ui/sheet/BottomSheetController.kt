/*
 * Shows a built bottom sheet through a FragmentManager, or dismisses it.
 */
package ui.sheet

import androidx.fragment.app.FragmentManager

interface BottomSheetController {
    fun dismiss()
    fun show(manager: FragmentManager)
}
