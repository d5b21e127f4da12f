package imageanalysis.result

/**
 * How complete a scanning result is: its level and which parts were retrieved.
 */
data class ResultCompleteness(
    val completenessLevel: ResultCompletenessLevel,
    val mrzDataRetrieved: Boolean,
    val nonMrzDataRetrieved: Boolean,
    val croppedFaceImageRetrieved: Boolean,
    val signatureImageRetrieved: Boolean,
    val firstDocumentImageRetrieved: Boolean,
    val secondDocumentImageRetrieved: Boolean
)
