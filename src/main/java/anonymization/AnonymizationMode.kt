package anonymization

/**
 * Which parts of a result are anonymized.
 */
enum class AnonymizationMode {
    None,
    ImageOnly,
    FullResult;
}
