package config

/**
 * One configured error code (a selector entry): the code and the text shown for it.
 */
data class ErrorCodeConfig(
    val code: String = "",
    val label: String = ""
)
