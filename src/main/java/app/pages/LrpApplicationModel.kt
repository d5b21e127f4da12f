/*
 * Holds an application's name, version and environment; toString prints all three.
 */
package app.pages

class LrpApplicationModel(val name: String, val version: String, val env: String) {
    override fun toString(): String {
        return "LrpApplicationModel(name='$name', version='$version', env='$env')"
    }
}
