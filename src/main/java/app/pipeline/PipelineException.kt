/*
 * Defines an internal exception type that carries only a message.
 */
package app.pipeline

internal class PipelineException(message: String) : Throwable(message)
