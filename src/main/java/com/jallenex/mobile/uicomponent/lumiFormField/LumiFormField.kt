package com.jallenex.mobile.uicomponent.lumiFormField

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic

/**
 * Configuration types for the form field; the shown code holds data only and no behaviour.
 */
object LumiFormField {
    /**
     * Represents parameters for configuring Lumi Form Field properties.
     *
     * @property title The title of the form field.
     * @property text The initial text value for the input field.
     * @property placeholderText The placeholder text for the input field.
     * @property errorMessage The error message to be displayed when the field has validation issues.
     * @property trailingIcon The trailing icon at the end of the form field.
     * @property toolTip An optional tooltip associated with the form field.
     * @property titleColor The color for the title text.
     * @property titleFocusedColor The color for the title text when the field is in a focused state.
     * @property containerColor The background color for the form field container.
     */
    data class Params(
        val title: String,
        val text: String = "",
        val placeholderText: String = "",
        val errorMessage: String = "",
        val trailingIcon: TrailingIcon? = null,
        val toolTip: ToolTip? = null,
        val titleColor: Color = DesignSystem.colors.contentNeutralPrimary,
        val titleFocusedColor: Color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
        val containerColor: Color = DesignSystem.colors.backgroundNeutralWhite
    )

    /**
     * Represents the trailing icon configuration for a form field.
     *
     * @property icon The icon to be displayed at the end of the form field.
     * @property onClick An optional callback to be invoked when the trailing icon is clicked.
     */
    data class TrailingIcon(
        val icon: Graphic,
        val onClick: (() -> Unit)? = null
    )

    /**
     * Interface representing different types of tooltips for a Lumi Form Field.
     */
    sealed interface ToolTip {
        /**
         * Floating and Inline carry the same text field; the type alone tells the two tooltip
         * styles apart.
         */
        data class Floating(val text: String) : ToolTip
        data class Inline(val text: String) : ToolTip
    }

    /**
     * Interface representing different states of a Lumi Form Field.
     */
    sealed interface State {
        /**
         * States are singletons, so they can be matched with when without holding any data.
         */
        object Enabled : State
        object Disabled : State
        object Error : State
    }

    /**
     * Interface representing different types of Lumi Form Field.
     */
    sealed interface FieldType {
        /**
         * Only the plain text field takes a keyboard type, defaulting to KeyboardType.Text; the
         * other field types are objects with no settings.
         */
        data class TextField(val inputType: KeyboardType = KeyboardType.Text) : FieldType
        object DropdownField : FieldType
        object PasswordField : FieldType
        object DatePicker : FieldType
        object CustomPicker : FieldType
    }
}
