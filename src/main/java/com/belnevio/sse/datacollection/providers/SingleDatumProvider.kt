package com.belnevio.sse.datacollection.providers

/**
 * An abstract base class for a data provider that provides a single piece of data. It performs the
 * pre-collection (rejection) check of its requirements and dispatches an identifier-based provide
 * call to the child class data-retrieval implementation.
 *
 * @param <T> the type of the datum value
 *
 * @property dataProvided the list of data identifiers that are provided by this provider.
 *
 * @param soleId the data identifier corresponding to the datum type provided by this provider.
 * @param requirements auxiliary requirements for this datum type.
 */
abstract class SingleDatumProvider<T>(private val soleId: DataIdentifier<T>,
                                      private val requirements: DataProviderRequirementsHelper? =
                                          null) : DataProvider {
    /**
     * Always a single-element list holding the sole identifier.
     */
    override val dataProvided: List<DataIdentifier<T>> = listOf(soleId)

    override suspend fun invalidate() {
    }

    final override suspend fun provide(id: DataIdentifier<*>): Any? {

        // The requirements check runs before the identifier is matched, so a rejection is returned
        // even for an identifier this provider does not serve.
        val rejection = requirements?.checkRejection()
        return if (rejection != null) {
            rejection
        } else if (id == soleId) {
            // A null datum from the child is passed through unchanged, so callers cannot tell it
            // apart from an unmatched identifier.
            provide()
        } else null
    }

    /**
     * This method should be implemented by child classes to do the work of retrieving the datum
     * that this provider is intended to provide.
     *
     * @return the datum value.
     */
    abstract suspend fun provide(): T?
}
