/*
 * Sealed base type holding a factory that produces a default T.
 */
package app.provider

internal sealed class Provider<T>(
    val defaultFactory: () -> T
)
