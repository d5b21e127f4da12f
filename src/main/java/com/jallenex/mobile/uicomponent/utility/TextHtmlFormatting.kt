/*
 * Per-tag HTML handling choices for six tags. getFormatting looks a choice up by tag name, and
 * withDefault merges two instances so that explicit choices survive and Unspecified ones take the
 * fallback's value.
 */
package com.jallenex.mobile.uicomponent.utility

data class TextHtmlFormatting(
    val anchor: TagFormatting = TagFormatting.Unspecified,
    val bold: TagFormatting = TagFormatting.Unspecified,
    val italic: TagFormatting = TagFormatting.Unspecified,
    val lineBreak: TagFormatting = TagFormatting.Unspecified,
    val strikethrough: TagFormatting = TagFormatting.Unspecified,
    val underline: TagFormatting = TagFormatting.Unspecified
) {
    /**
     * Lowercases first, so "B" and "b" both give bold; any other tag yields Ignored rather than
     * Unspecified, so it never falls through to a default.
     */
    fun getFormatting(tagName: String): TagFormatting {
        return when (tagName.lowercase()) {
            "a" -> anchor
            "b" -> bold
            "i" -> italic
            "s" -> strikethrough
            "u" -> underline
            "br" -> lineBreak
            else -> TagFormatting.Ignored
        }
    }

    fun withDefault(
        anchor: TagFormatting = TagFormatting.Unspecified,
        bold: TagFormatting = TagFormatting.Unspecified,
        italic: TagFormatting = TagFormatting.Unspecified,
        lineBreak: TagFormatting = TagFormatting.Unspecified,
        strikethrough: TagFormatting = TagFormatting.Unspecified,
        underline: TagFormatting = TagFormatting.Unspecified
    ): TextHtmlFormatting {
        // Each field keeps its own value unless Unspecified: bold Formatted with default Ignored
        // stays Formatted, while Unspecified italic with default Ignored becomes Ignored; an
        // Unspecified default leaves the field Unspecified.
        return TextHtmlFormatting(
            anchor = this.anchor.takeOrElse { anchor },
            bold = this.bold.takeOrElse { bold },
            italic = this.italic.takeOrElse { italic },
            lineBreak = this.lineBreak.takeOrElse { lineBreak },
            strikethrough = this.strikethrough.takeOrElse { strikethrough },
            underline = this.underline.takeOrElse { underline }
        )
    }

    /**
     * Unpacks another instance into the per-field overload, so it only fills this one's
     * Unspecified fields.
     */
    fun withDefault(formatting: TextHtmlFormatting): TextHtmlFormatting {
        return withDefault(
            anchor = formatting.anchor,
            bold = formatting.bold,
            italic = formatting.italic,
            lineBreak = formatting.lineBreak,
            strikethrough = formatting.strikethrough,
            underline = formatting.underline
        )
    }
}
