/*
 * Holds a nullable list of Errors and a nullable status code, both private and null at
 * construction, and compares, hashes and prints them by value, with Java serialization under a
 * fixed version id.
 */
package unnamed

import com.jallenex.cxmobile.cxservicelrp.dataModel.Enrolment.reponse.Errors
import java.io.Serializable

class UpdateLocalLanguageResponse : Serializable {
    private var errors: List<Errors>? = null
    private var statusCode: String? = null

    companion object {
        private const val serialVersionUID = -8934379366462875653L
    }

    /**
     * List equality compares elements in order, so the lists match only when they have the same
     * length and pairwise equal Errors elements; two null lists also match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UpdateLocalLanguageResponse) {
            return false
        }
        if (errors != other.errors) {
            return false
        }
        if (statusCode != other.statusCode) {
            return false
        }
        return true
    }

    /**
     * A field that is still null hashes as 0, in line with equals, which accepts nulls.
     */
    override fun hashCode(): Int {
        var result = errors?.hashCode() ?: 0
        result = 31 * result + (statusCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UpdateLocalLanguageResponse(errors=$errors, statusCode=$statusCode)"
    }

}
