package atd.lookup

/** Reads a named device value as text. */
interface StringLookup {
    /** The value stored under [name], or null when there is none or it is blank. */
    fun lookup(name: String): String?
}
