/* Stand-in for the Twilio Conversations SDK's logger (not served): writes through LogWriterImpl. */
package com.twilio.conversations.util

import kotlin.reflect.KClass

class Logger private constructor(private val tag: String) {

    fun d(msg: String, e: Throwable? = null) = LogWriterImpl.d(tag, msg, e)

    fun v(msg: String, e: Throwable? = null) = LogWriterImpl.v(tag, msg, e)

    companion object {
        fun getLogger(kClass: KClass<*>): Logger = Logger(kClass.simpleName ?: "Conversations")
    }
}
