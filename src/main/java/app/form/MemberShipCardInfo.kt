/*
 * Serializable card holder details whose getters turn null fields into empty strings and give the
 * member id a spaced format.
 */
package app.form

import java.io.Serializable

data class MemberShipCardInfo(
    private val name: String?,
    private val tierText: String?,
    private val memberId: String?,
    private val tierCode: String?
) : Serializable {

    /**
     * Ids longer than six characters get a space after the third and the sixth original
     * characters, so "1234567" becomes "123 456 7"; shorter ids give an empty string.
     */
    fun formatMemberId(memberIdString: String): String {
        return if (memberIdString.length > 6) {
            StringBuffer(memberIdString).apply {
                insert(3, " ")
                insert(7, " ")
            }.toString()
        } else {
            ""
        }
    }
    fun getFormattedMemberId(): String {
        return this.memberId?.let { formatMemberId(it) }.orEmpty()
    }

    fun getUpperCaseName(): String {
       return name?.uppercase() ?: ""
    }

    fun getTierText(): String {
        return this.tierText ?: ""
    }

    fun getTierCode(): String {
        return this.tierCode ?: ""
    }

    companion object {
        private const val serialVersionUID = 3507421698314271995L
    }
}
