package com.jallenex.mobile.uicomponent.utility

private val SAMPLE_WORDS = listOf(
    "lorem", "ipsum", "dolor", "sit", "amet", "consectetur", "adipiscing", "elit", "sed", "do",
    "eiusmod", "tempor", "incididunt", "ut", "labore", "et", "dolore", "magna", "aliqua", "enim",
    "ad", "minim", "veniam", "quis", "nostrud", "exercitation", "ullamco", "laboris", "nisi",
    "aliquip", "ex", "ea", "commodo", "consequat"
)

/**
 * Placeholder text for component previews and samples: [numberOfWords] words of filler text, the
 * first one capitalised, ending with a full stop when [endWithPeriod]. The same arguments always
 * give the same sentence.
 */
fun generateSentence(numberOfWords: Int, endWithPeriod: Boolean = true): String {
    if (numberOfWords <= 0) {
        return ""
    }
    val sentence = (0 until numberOfWords).joinToString(" ") { SAMPLE_WORDS[it % SAMPLE_WORDS.size] }
        .replaceFirstChar { it.uppercaseChar() }
    return if (endWithPeriod) "$sentence." else sentence
}

/**
 * A filler sentence of the default length (10 words).
 */
fun generateSentence(endWithPeriod: Boolean): String = generateSentence(DEFAULT_SENTENCE_WORDS, endWithPeriod)

private const val DEFAULT_SENTENCE_WORDS = 10
