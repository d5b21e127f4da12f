/*
 * Maps a document-type code to a DocumentType; the match is exact and case-sensitive, and every
 * other code yields OTHERS.
 */
package app.lrp.profile

enum class DocumentType {
    PASSPORT,
    HK_AND_MC_TO_MAINLAND_PERMIT,
    OTHERS;

    companion object {
        fun fromDocumentType(type: String): DocumentType {
            return when (type) {
                "P" -> PASSPORT
                "CC" -> HK_AND_MC_TO_MAINLAND_PERMIT
                else -> OTHERS
            }
        }
    }
}
