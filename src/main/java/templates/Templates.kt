package templates

/** Replaces every key of the map (e.g. "{{firstName}}") by its value. */
fun String.replaceAll(replacements: Map<String, String>): String =
    replacements.entries.fold(this) { text, (key, value) -> text.replace(key, value) }
