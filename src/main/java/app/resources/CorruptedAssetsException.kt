package app.resources

import com.microblink.core.resources.ResourceCheckResult

/**
 * Thrown when some of the used resources do not match the expected checksum.
 */
internal class CorruptedAssetsException(
    corruptedAssets: List<ResourceCheckResult>
) : ResourceException(CorruptedAssetsMessages.buildMessage(corruptedAssets))
