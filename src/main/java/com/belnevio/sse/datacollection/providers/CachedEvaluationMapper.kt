/*
 * Turns a map entry into a Pair holding the same key and result, so a map's entries can be mapped
 * into a list of pairs.
 */
package com.belnevio.sse.datacollection.providers

private object CachedEvaluationMapper :
  (Map.Entry<DataIdentifier<*>, CollectionResult>) -> Pair<DataIdentifier<*>, CollectionResult> {
  override fun invoke(
    entry: Map.Entry<DataIdentifier<*>, CollectionResult>
  ): Pair<DataIdentifier<*>, CollectionResult> {
    return entry.key to entry.value
  }
}
