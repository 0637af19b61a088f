package app.ui

/**
 * Colour scheme of a double-text header: the primary type shows dark gray texts, the others white.
 */
enum class TypeHeader {
    TITTLE_PRIMARY,
    TITTLE_SECONDARY
}
