/*
 * Returns the first ScreenId in declaration order whose backendValue matches, else null.
 */
package app.auth.flow

fun String.findScreenIdByBackendValue(): ScreenId? {
    for (screen in ScreenId.values()) {
        if (screen.backendValue == this) return screen
    }
    return null
}
