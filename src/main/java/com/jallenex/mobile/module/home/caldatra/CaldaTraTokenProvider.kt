/*
 * Reports the waiting-room token state for the current config. With no config it returns Missing
 * without calling the reader; otherwise it passes the config's two ids to tokenReader.
 */
package com.jallenex.mobile.module.home.caldatra

import android.content.Context
import caldatra.TokenCacheRegistry
import caldatra.TokenState
import caldatra.TokenStateProvider

class CaldaTraTokenProvider @JvmOverloads constructor(
    private val configProvider: CaldaTraConfigProvider,
    private val tokenReader: (context: Context, customerId: String, waitingRoomId: String) -> TokenState = TokenCacheRegistry::getState,
) : TokenStateProvider {

    override fun provideState(context: Context): TokenState {
        val config = configProvider.get() ?: return TokenState.Missing
        return tokenReader(context, config.customerId, config.waitingRoomId)
    }
}
