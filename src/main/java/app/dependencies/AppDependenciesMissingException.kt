/*
 * Thrown when the AppDependencies composition local is read with no provider above it.
 */
package app.dependencies

class AppDependenciesMissingException : Exception() {
    override val message: String = providerNotFoundMessage("AppDependencies")
}
