/*
 * Immutable value holding only an infant's name as a string.
 */
package app.passenger2

data class InfantInfo(
  val infantName: String
)
