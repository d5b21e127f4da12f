/*
 * Thrown when the AlertController composition local is read with no provider above it.
 */
package app.dependencies

class AlertControllerMissingException : Exception() {
    override val message: String = providerNotFoundMessage("AlertController")
}
