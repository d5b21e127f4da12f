/*
 * Describes an identity document by ID and type, with an optional issuing country, expiry date and
 * nationality. Equality and hashing cover all five fields, and toString prints them under the name
 * TspIdentityDocs.
 */
package phone

data class IdentityDocs(
    val documentID: String = "",
    val documentType: String = "",
    val issuingCountryCode: String? = null,
    val expiryDate: String? = null,
    val nationality: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is IdentityDocs) return false

        if (documentID != other.documentID) return false
        if (documentType != other.documentType) return false
        if (issuingCountryCode != other.issuingCountryCode) return false
        if (expiryDate != other.expiryDate) return false
        if (nationality != other.nationality) return false

        return true
    }

    override fun hashCode(): Int {
        var result = documentID.hashCode()
        result = 31 * result + documentType.hashCode()
        // Each null optional field hashes as 0, so a document with only documentID and
        // documentType set still gets a stable hash and equals any otherwise identical instance.
        result = 31 * result + (issuingCountryCode?.hashCode() ?: 0)
        result = 31 * result + (expiryDate?.hashCode() ?: 0)
        result = 31 * result + (nationality?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TspIdentityDocs(documentID=$documentID, documentType=$documentType, issuingCountryCode=$issuingCountryCode, expiryDate=$expiryDate, nationality=$nationality)"
    }
}
