/*
 * Immutable holder of a Long offset, a Long size and Int flags.
 */
package app.io.stream

class Span(
    val offset: Long,
    val size: Long,
    val flags: Int
)
