/*
 * Collects from all registrations concurrently, starting one child coroutine for each one, then
 * joins their result lists into a single list.
 */
package com.belnevio.sse.datacollection.providers

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

private suspend fun DataManager.collectNewEvaluations(
  idsByProvider: Map<DataManager.ProviderRegistration, List<DataIdentifier<*>>>
): List<Pair<DataIdentifier<*>, CollectionResult>> {
  return coroutineScope {
    idsByProvider.map { (registration, idsFromProvider) ->
      async {
        collectFromRegistration(
          registration,
          idsFromProvider
        )
      }
    }
      .flatMap { it.await() }
  }
}
