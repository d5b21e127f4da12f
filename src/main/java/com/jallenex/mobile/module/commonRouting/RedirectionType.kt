/*
 * Names three redirection modes: two new ones, with and without NCP, and a default one.
 */
package com.jallenex.mobile.module.commonRouting

enum class RedirectionType {
    NEW_REDIRECTION_NCP,
    NEW_REDIRECTION_NO_NCP,
    DEFAULT_REDIRECTION
}
