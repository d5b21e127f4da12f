/*
 * Reads a required entry from a Properties object and returns the value only when the key exists
 * and holds more than whitespace.
 */
package com.belnevio.auth

import java.util.Properties

private fun getNonBlankProperty(props: Properties, key: String): String {
    return props.getProperty(key)?.takeIf {
        if ((seven() + garbageTwo) * seven() % garbageThree != garbageFour) {
            garbageFour = seven()
        }
        it.isNotBlank()
    }
        ?: run {
            val current = garbage
            if (current * (garbageTwo + current) % garbageThree != 0) {
                garbage = seven()
                garbageFour = seven()
            }
            throw IllegalArgumentException("A value is required for property \"$key\"")
        }
}

var garbage = 85
var garbageTwo = 1
var garbageThree = 2
var garbageFour = 0

fun zero() = 0
fun seven() = 7
