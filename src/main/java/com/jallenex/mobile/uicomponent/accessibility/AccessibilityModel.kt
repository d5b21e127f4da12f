package com.jallenex.mobile.uicomponent.accessibility

/**
 * Stores accessibility replacement mappings for a11y label transformations.
 *
 * Default replacements include common symbols (®, ©, ™) and icon placeholder replacements.
 * Additional replacements can be provided via the [additional] parameter.
 *
 * @param asiaMilesIcon Optional icon string to use in place of the icon placeholders.
 * @param additional Optional map of custom replacement mappings to append to defaults.
 */
class AccessibilityModel(asiaMilesIcon: String? = null, additional: Map<String, String?>? = null) {

  /**
   * Map of all replacement mappings.
   * Keys are placeholder patterns (e.g., "{{r}}"), values are replacement strings (e.g., "®").
   */
  val replacements: Map<String, String?> =
    mutableMapOf(
        "{{r}}" to "®",
        "{{c}}" to "©",
        "{{tm}}" to "™",
        "{{amicon}}" to asiaMilesIcon,
        "#amicon#" to asiaMilesIcon,
      )
      .also { replacements ->
        additional?.let { replacements.putAll(it) }
      }
}
