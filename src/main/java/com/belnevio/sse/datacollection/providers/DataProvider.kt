package com.belnevio.sse.datacollection.providers

/**
 * A source of data: it names the identifiers it provides and provides each on request (a value, a
 * [CollectionResult] or an Exception). DataManager caches what it provides until [invalidate].
 */
interface DataProvider {
    val dataProvided: List<DataIdentifier<*>>

    suspend fun invalidate()

    suspend fun provide(id: DataIdentifier<*>): Any?
}
