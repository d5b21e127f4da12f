/*
 * Heading and tips of a section; the ReminderContent in accessibilityId carries the ids, and
 * onLinkClick defaults to null.
 */
package app.prinelor

import app.fennorix.ReminderContent

data class TitleAreaState(
    val title: String,
    val tips: List<String>,
    val onLinkClick: ((String) -> Unit)? = null,
    val accessibilityId: ReminderContent
)
