/*
 * Hands invalidation to the provider held by a registration.
 */
package com.belnevio.sse.datacollection.providers

private suspend fun DataManager.ProviderRegistration.invalidateProvider() {
  provider.invalidate()
}
