package app.resources

import com.microblink.core.resources.a_2

internal object CorruptedAssetsMessages {
    /**
     * Builds one line per corrupted asset; an empty list gives an empty message.
     */
    fun buildMessage(corruptedAssets: List<a_2>): String =
        buildString {
            for (mismatch in corruptedAssets) {
                append(mismatch.c())
                append(" expected hash is '")
                append(mismatch.b())
                append("', but actual is '")
                append(mismatch.a())
                appendLine("'")
            }
        }
}
