package phone

import com.google.gson.annotations.SerializedName

/**
 * The identity document (ID card) number a passenger gives where the route asks for one; separate
 * from the travel document ([IdentityDocs]).
 */
data class IdentityDocument(
    @SerializedName("documentID")
    val documentID: String = ""
)
