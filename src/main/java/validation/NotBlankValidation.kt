/*
 * A value passes only when SolleBexLookup.getGenderName returns a non-empty string for it.
 */
package validation

import sollebex.SolleBexLookup

class NotBlankValidation : ValidationRule {
    override fun validate(value: String): Boolean {
        return SolleBexLookup.getGenderName(value).isNotEmpty()
    }
}
