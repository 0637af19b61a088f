package layout.size

/**
 * Résout une [Size].
 */
interface SizeResolver {


    /** Renvoie la [Size]. Peut suspendre si la taille n'est pas encore connue. */
    suspend fun size(): Size
}
