/*
 * Lists message severity levels from SUCCESS to ERROR, plus NONE.
 */
package app.auth.flow

enum class MessageSeverity {
    SUCCESS, INFO, WARN, ERROR, NONE
}
