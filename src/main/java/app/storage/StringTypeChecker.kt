package app.storage

import java.lang.reflect.Type

object StringTypeChecker {

    /**
     * Returns true if [type] represents a String or CharSequence type,
     * either as java.lang.Class or kotlin.reflect.KClass instance.
     */
    fun isStringType(type: Type): Boolean {
        // Compares against both Class and KClass forms, because a Type may arrive as either.
        return type == String::class.java ||
                type == String::class ||
                type == CharSequence::class.java ||
                type == CharSequence::class
    }
}
