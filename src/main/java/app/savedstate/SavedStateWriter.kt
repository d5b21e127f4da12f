package app.savedstate

import android.os.Bundle

/**
 * A write-only thin wrapper around [Bundle] that allows to write a typed value.
 *
 * @property source the source [Bundle] where typed value will be written.
 */
@JvmInline
public value class SavedStateWriter @PublishedApi internal constructor(public val source: Bundle) {

  /**
   * An ArrayList argument is passed on as is, not copied; other lists are copied into a new
   * ArrayList.
   */
  public fun putStringList(key: String, value: List<String>): Unit {
    source.putStringArrayList(key, toArrayList(value))
  }

  public fun putBundle(key: String, value: Bundle): Unit = source.putBundle(key, value)

  public fun putAll(from: Bundle): Unit =source.putAll(from)

  public fun remove(key: String): Unit= source.remove(key)
}
