/*
 * Declares an empty class with no members, state or behavior.
 */
package app.compose2

class StabilityMarker
