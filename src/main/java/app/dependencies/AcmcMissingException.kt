/*
 * Thrown when the Acmc composition local is read with no provider above it.
 */
package app.dependencies

class AcmcMissingException : Exception() {
    override val message: String = providerNotFoundMessage("Acmc")
}
