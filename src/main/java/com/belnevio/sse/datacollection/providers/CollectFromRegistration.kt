/*
 * Collects results for a provider's ids while holding that registration's mutex, so collections
 * through the same registration run one at a time.
 */
package com.belnevio.sse.datacollection.providers

import kotlinx.coroutines.sync.withLock

internal suspend fun DataManager.collectFromRegistration(
  registration: DataManager.ProviderRegistration?,
  idsFromProvider: List<DataIdentifier<*>>
): List<Pair<DataIdentifier<*>, CollectionResult>> {
  // A null registration gives NoProvider for every id without taking any lock.
  return if (null == registration) {
    idsFromProvider.map {
      it to NoProvider
    }
  } else {
    registration.mutex.withLock {
      collectFromProvider(
        idsFromProvider,
        registration.provider
      )
    }
  }
}
