/*
 * Groups one integer value for each of four contact info form controls.
 */
package app.passenger

data class ContactInfoValidationState(
        val personDropDown: Int,
        val regionCodeDropDown: Int,
        val phoneNumberInput: Int,
        val emailInput: Int
)
