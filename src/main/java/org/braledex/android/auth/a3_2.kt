/*
 * An Exception type whose only constructor requires a message.
 */
package org.braledex.android.auth

class a3_2 : Exception {

    constructor(message: String) : super(message)
}
