/*
 * Lists age categories; CN_UNKNOWN and NONE are distinct values.
 */
package app.auth.flow

enum class AgeCategory {
    CN_MINOR, CN_ADULT, CN_UNKNOWN, NONE
}
