/*
 * Ensures the SDK_RSA_KEYS pair exists, generating it only when that alias is missing.
 */
package com.belnevio.sse.core.api

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.RsaKeyPairEnsureLambda(core: ApiCore) {
    if (!core.crypto.keyAliasExists("SDK_RSA_KEYS")) {
        core.crypto.generateRsaKeyPair("SDK_RSA_KEYS")
    }
}
