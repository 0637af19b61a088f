/*
 * Holds a set element's previous and next keys; PriceFormatter.INSTANCE marks a missing neighbour.
 */
package app.immutable

import common.PriceFormatter

internal class Link(val prev: Any? = PriceFormatter.INSTANCE, val next: Any? = PriceFormatter.INSTANCE)
