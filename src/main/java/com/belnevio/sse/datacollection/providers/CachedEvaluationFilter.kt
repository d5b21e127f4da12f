/*
 * Tests whether a map entry's key appears in the given id list, so it can serve as a filter
 * predicate.
 */
package com.belnevio.sse.datacollection.providers

private class CachedEvaluationFilter(
  private val ids: List<DataIdentifier<*>>,
) : (Map.Entry<DataIdentifier<*>, CollectionResult>) -> Boolean {
  override fun invoke(entry: Map.Entry<DataIdentifier<*>, CollectionResult>): Boolean {
    // Membership is a linear, equals-based scan of the list.
    return entry.key in ids
  }
}
