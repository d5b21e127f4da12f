/*
 * Empty marker class with no members or behaviour.
 */
package app.stability

class StabilityMarkerSecond
