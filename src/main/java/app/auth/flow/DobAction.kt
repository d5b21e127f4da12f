/*
 * Pairs each DOB step action with its backendValue string.
 */
package app.auth.flow

enum class DobAction(val backendValue: String) {
    VerifyDOB("Verify DOB"), Back("Back")
}
