package registry

import framework.ModuleDescriptor

/** The capture SDK modules registered at start-up, by id; registering an id again replaces it. */
object ModuleRegistry {
    private val modules = LinkedHashMap<String, ModuleDescriptor>()

    @Synchronized
    fun register(module: ModuleDescriptor) {
        modules[module.id] = module
    }
}
