/*
 * Gives any object a Logger keyed by its runtime class.
 */
package com.twilio.conversations.util

fun Any.getLogger(): Logger {
    return Logger.getLogger(this::class)
}
