/*
 * Gives the sealed Provider a concrete subtype that only passes its factory through.
 */
package app.provider

internal class DefaultProvider<T>(
    defaultFactory: () -> T
) : Provider<T>(
    defaultFactory = defaultFactory
)
