package imageanalysis.result

/**
 * How much of the document the result holds.
 */
enum class ResultCompletenessLevel {
    SideScanned,
    DocumentScanned;
}
