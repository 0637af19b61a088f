package layout.size

/**
 * Représente la taille d'une vue
 * @param width La largeur de la vue en pixels.
 * @param height La hauteur de la vue en pixels.
 */
public data class Size(
    val width: Dimension,
    val height: Dimension,
) {

    /**
     * ORIGINAL has both sides Undefined; FixedSizeResolver always returns this value.
     */
    companion object {
        /** Représente une taille dont la valeur n'est pas définie . */
        @JvmField val ORIGINAL = Size(Dimension.Undefined, Dimension.Undefined)
    }
}
