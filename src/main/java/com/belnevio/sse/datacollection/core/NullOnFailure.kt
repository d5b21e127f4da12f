package com.belnevio.sse.datacollection.core

import com.belnevio.sse.datacollection.providers.CollectionResult

/**
 * A lambda that is invoked when data collection is not successful when building snapshots.
 */
internal val nullOnFailure =
    { _: CollectionResult -> null }
