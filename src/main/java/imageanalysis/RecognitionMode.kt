package imageanalysis

/**
 * The recognition mode a scan ended in.
 */
enum class RecognitionMode {
;
}
