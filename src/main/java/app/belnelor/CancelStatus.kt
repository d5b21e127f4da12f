/*
 * Tells whether a cancel request is idle or in progress.
 */
package app.belnelor

enum class CancelStatus {
    IDLE, CANCELING
}
