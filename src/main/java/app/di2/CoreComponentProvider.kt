/*
 * Lets the application expose its core component for lookup by casting.
 */
package app.di2

interface CoreComponentProvider {
    val coreComponent: CoreComponent
}
