/*
 * Holds page-view tracking fields and builds the upper-cased page name APP/category/name.
 */
package app.booking3

import java.util.Locale

class PageViewTrackingModel(
  val category: String,
  val code: String,
  val name: String,
  val flow: String,
) {
  constructor(category: String, code: String, name: String) : this(category, code, name, "")

  /**
   * The argument order is swapped: pillar becomes category and viewName becomes name, with empty
   * code and flow.
   */
  constructor(viewName: String, pillar: String) : this(pillar, "", viewName, "")

  fun buildPageName(): String {
    // Locale.ROOT keeps upper-casing the same on every device; for example, "home" and "main" give
    // "APP/HOME/MAIN".
    return (APPLICATION_NAME + SLASH + category + SLASH + name).uppercase(Locale.ROOT)
  }

  override fun toString(): String {
    return "PageViewTrackingModel{category='$category', code='$code', name='$name'}"
  }

  companion object {
    const val APPLICATION_NAME = "APP"
    const val SLASH = "/"
    const val DEFAULT_PILLAR = "GENERAL"
  }
}
