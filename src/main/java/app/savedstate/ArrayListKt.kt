package app.savedstate

/**
 * Returns this collection itself if it already is an [ArrayList], otherwise a new
 * [ArrayList] with the same elements.
 */
@PublishedApi
@Suppress("UNCHECKED_CAST")
internal fun <T> Collection<*>.asArrayList(): ArrayList<T> =
  if (this is ArrayList<*>) {
    // The same instance comes back, so the caller shares it, and element types go unchecked.
    this as ArrayList<T>
  } else {
    ArrayList<T>(this as Collection<T>)
  }
