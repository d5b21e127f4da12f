/*
 * Builds one line per corrupted asset, giving its file name, expected hash and actual hash.
 */
package app.resources

import com.microblink.core.resources.ResourceCheckResult

internal object CorruptedAssetsMessages {
    fun buildMessage(corruptedAssets: List<ResourceCheckResult>): String =
        buildString {
            // An empty list yields an empty string, and every entry, including the last, ends with
            // a line break.
            for (mismatch in corruptedAssets) {
                append(mismatch.fileName)
                append(" expected hash is '")
                append(mismatch.expectedHash)
                append("', but actual is '")
                append(mismatch.actualHash)
                appendLine("'")
            }
        }
}
