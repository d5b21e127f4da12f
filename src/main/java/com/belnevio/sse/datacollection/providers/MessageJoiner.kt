package com.belnevio.sse.datacollection.providers

import com.belnevio.sse.logging.Bio

/**
 * Appends a message and its detail to a builder and logs the text (the counterpart of
 * ProviderErrors.fail, which throws instead).
 */
object MessageJoiner {
    @JvmStatic
    fun join(stringBuilder: StringBuilder, message: Any?, detail: Any?): String {
        stringBuilder.append(message)
        stringBuilder.append(detail)
        val text = stringBuilder.toString()
        Bio.i(text)
        return text
    }
}
