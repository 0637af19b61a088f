package layout.size

/**
 * Représente une dimension d'un [Size]
 */
sealed class Dimension {

    /**
     * Représente une dimension en pixels.
     * @param px La valeur en pixels.
     */
    data class Px(val px: Int) : Dimension() {
        init {
            // Zero and negative values are rejected, so callers must turn unknown sizes into
            // Undefined or null first.
            require(px > 0) { "px must be > 0." }
        }

        override fun toString() = px.toString()
    }

    /** Représente une dimension dont la valeur n'est pas définie. */
    object Undefined: Dimension() {
        override fun toString() = "Dimension.Undefined"
    }
}
