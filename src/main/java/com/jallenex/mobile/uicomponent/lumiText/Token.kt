/*
 * Splits text into literal Segment values and Placeholder values tagged Braces or Hashes.
 */
package com.jallenex.mobile.uicomponent.lumiText

sealed interface Token {
    data class Segment(val value: String) : Token
    data class Placeholder(
        val type: Type,
        val raw: String,
        val key: String
    ) : Token {
        enum class Type { Braces, Hashes }
    }
}
