/*
 * Holds a title for UI binding and optional text for a right-hand label.
 */
package app.rightlabel

import androidx.databinding.ObservableField

class TitleRightLabelModel {
    val title = ObservableField<String>()
    var rightLabelText: String? = null
}
