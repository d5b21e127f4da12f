package com.jallenex.mobile.uicomponent.accessibility

/**
 * Singleton utility for accessibility label transformations and element resolution.
 *
 * Provides thread-safe caching of the singleton instance and mutable model reference
 * for accessibility label transformations.
 */
class AccessibilityUtility {

  /**
   * Current accessibility model for label transformations.
   *
   * Mutable to allow [setup] to update the model after instance creation.
   */
  private var model: AccessibilityModel? = null

  /**
   * Map of accessibility keys to their corresponding a11y text values.
   *
   * Mutable to allow [setupAccessibilityMap] to update the map after instance creation.
   * Keys are element identifiers (e.g., "uicomponent.a11y.action.close"),
   * values are the corresponding accessibility text (e.g., "Close").
   */
  private var accessibilityMap: Map<String, String>? = null

  /**
   * Returns the accessibility a11y text for the given [key].
   *
   * @param key Element identifier to look up (e.g., "uicomponent.a11y.action.close")
   * @return Accessibility text value for the key, or null if key not found
   */
  fun getAccessibilityValue(key: String): String? = accessibilityMap?.get(key)

  /**
   * Returns the accessibilityText by stripping markup tags from a single [singleLine]
   * and applying model replacements to it.
   *
   * @param singleLine Single label string to transform
   * @return Transformed label string, or the unchanged label if no model is configured
   */
  fun getLabel(singleLine: String): String {
    // Without setup, tags and placeholders are returned untouched.
    val currentModel = model ?: return singleLine
    // Markup tags are stripped before replacements, so "<b>Fly{{r}}</b>" becomes "Fly®". A tag
    // produced by a replacement value would survive.
    var result = singleLine.replace("<[^>]*>".toRegex(), "")
    // Replacements run in map insertion order, defaults first. A later pattern can rewrite text an
    // earlier one inserted.
    currentModel.replacements.forEach { (pattern, replacement) ->
      if (replacement != null) {
        result = result.replace(pattern, replacement)
      }
    }
    return result
  }

  /**
   * Returns the accessibility labels from [lines] for text-to-speech with a pause between items.
   *
   * @param lines List of label strings to transform
   * @return Transformed labels joined by newline separators
   */
  fun getLabelWithPause(lines: List<String>): String {
    // Checking the model here keeps the output unchanged when no model is set. An empty list gives
    // "".
    if (model != null) {
      val processedLabels = lines.map { label -> getLabel(label) }
      return processedLabels.joinToString("\n")
    }
    return lines.joinToString("\n")
  }

  /**
   * Sets the [model] used for subsequent label transformations.
   */
  fun setup(model: AccessibilityModel) {
    // The new model applies to later calls only. Strings already returned are not recomputed.
    this.model = model
  }

  /**
   * Sets the [map] used for subsequent accessibility value lookups.
   */
  fun setupAccessibilityMap(map: Map<String, String>) {
    this.accessibilityMap = map
  }

  companion object {
    /**
     * Volatile makes a fully built instance visible to the unlocked read in getInstance.
     */
    @Volatile
    private var cachedInstance: AccessibilityUtility? = null

    /**
     * Returns the cached singleton instance of [AccessibilityUtility].
     *
     * Uses lazy initialization with thread-safe double-checked locking
     * to ensure only one instance is created.
     */
    fun getInstance(): AccessibilityUtility {
      // Check if instance exists (first check, no lock needed for performance)
      val currentInstance = cachedInstance
      if (currentInstance != null) {
        return currentInstance
      }

      return synchronized(this) {
        // Check again after acquiring lock (second check, prevents race condition)
        val instanceAfterLock = cachedInstance
        // Another thread may have created the instance while this one waited for the lock.
        if (instanceAfterLock != null) {
          instanceAfterLock
        } else {
          // Create new instance and store it
          val newInstance = AccessibilityUtility()
          cachedInstance = newInstance
          newInstance
        }
      }
    }
  }
}
