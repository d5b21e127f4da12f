/*
 * Pairs a note's text with its accessibility ID.
 */
package app.prinelor

data class NoteAreaState(val note: String, val accessibilityId: String)
