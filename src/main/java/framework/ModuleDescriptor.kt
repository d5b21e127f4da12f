package framework

/** A module of the capture SDK, known by its id. */
interface ModuleDescriptor {
    val id: String
}
