package app.text3

/**
 * Replaces occurrences of %&lt;index&gt; with the corresponding
 * value from [values]. Placeholders without a matching value are left intact.
 */
fun String.format(values: List<String>): String {
    if (values.isEmpty()) return this
    var result = this
    // Tokens are matched in a single pass using all their digits, so "%1" is never rewritten inside "%10";
    // inserted values are not scanned again.
    result = Regex("%(\\d+)").replace(result) { match ->
        match.groupValues[1].toIntOrNull()?.let { values.getOrNull(it) } ?: match.value
    }
    return result
}
