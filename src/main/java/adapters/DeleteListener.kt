package adapters

/**
 * Told which weighing (by its id) the user asked to delete.
 */
interface DeleteListener {
    fun onDelete(position: Int)
}
