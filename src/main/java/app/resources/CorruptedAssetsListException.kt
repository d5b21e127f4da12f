package app.resources

import com.microblink.core.resources.a_2

/**
 * Thrown when some of the used resources do not match the expected checksum.
 */
internal class CorruptedAssetsListException(
    corruptedAssets: List<a_2>
) : ResourceException(CorruptedAssetsMessages.buildMessage(corruptedAssets))
