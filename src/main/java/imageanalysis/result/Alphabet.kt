package imageanalysis.result

/**
 * The alphabet a text field is written in.
 */
enum class Alphabet {
    Latin;
}
