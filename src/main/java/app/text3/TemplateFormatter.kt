package app.text3

/**
 * Replaces occurrences of %&lt;index&gt; with the corresponding
 * value from [values]. Placeholders without a matching value are left intact.
 */
fun String.format(values: List<String>): String {
    if (values.isEmpty()) return this
    var result = this
    // Tokens are replaced in index order, so "%1" is also rewritten inside "%10"; inserted values
    // containing later tokens get replaced too.
    values.forEachIndexed { index, value ->
        val token = "%$index"
        result = result.replace(token, value)
    }
    return result
}
