/*
 * One example row of a section, with the prompt title, family name, given name and accessibility
 * id.
 */
package app.prinelor

data class SolleBexInputFieldAreaState(
    val title: String,
    val familyName: String,
    val givenName: String,
    val accessibilityId: String
)
