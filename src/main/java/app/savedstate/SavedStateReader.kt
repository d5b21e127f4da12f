package app.savedstate

import android.os.Bundle

/**
 * A thin wrapper around [Bundle] that allows reading its values.
 *
 * @property source - the source [Bundle] instance.
 */
@JvmInline
public value class SavedStateReader @PublishedApi internal constructor(public val source: Bundle) {

  /**
   * Returns `true` if [key] is already in the underlying map and `false` otherwise
   */
  public operator fun contains(key: String): Boolean = source.containsKey(key)

  /**
   * Returns the [Bundle] stored under [key], or throws if there is no such entry.
   */
  public fun requireBundle(key: String): Bundle = source.getBundle(key) ?: throwMissingKey(key)

  /**
   * Returns the [Bundle] stored under [key], or `null` if there is no such entry.
   */
  public fun getBundleOrNull(key: String): Bundle? = source.getBundle(key)

  /**
   * Returns the string list stored under [key], or `null` if there is no such entry.
   */
  public fun getStringListOrNull(key: String): List<String>? = source.getStringArrayList(key)

  /**
   * Returns `true` if this map is empty, that is, `size == 0`.
   */
  public fun isEmpty(): Boolean = source.isEmpty()

  /**
   * Copies every entry of the underlying [Bundle] into a read-only map.
   */
  public fun toMap(): Map<String, Any?> = buildMap(source.size()) {
    // The map is presized to the entry count, and each value is put under its key exactly as the
    // Bundle holds it. An empty Bundle gives an empty map.
    for (key in source.keySet()) {
      // Bundle.get is deprecated, but it is the one getter that returns a value without naming its
      // type.
      @Suppress("DEPRECATION")
      put(key, source.get(key))
    }
  }
}
