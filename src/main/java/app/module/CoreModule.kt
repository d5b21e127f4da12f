/*
 * Module descriptor whose id getter always returns the same fixed string.
 */
package app.module

import framework.ModuleDescriptor

class CoreModule : ModuleDescriptor {
    override val id: String get() = "Id-Module"
}
