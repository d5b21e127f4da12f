/*
 * Holds a reminder's title together with its list of tip strings.
 */
package app.fennorix

class ReminderContent(val title: String, val tips: List<String>)
