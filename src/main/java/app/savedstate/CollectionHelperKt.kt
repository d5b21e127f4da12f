package app.savedstate

/**
 * Returns [collection] as an [ArrayList].
 */
@PublishedApi
internal fun <T> toArrayList(collection: Collection<*>): ArrayList<T> = collection.asArrayList()
