package app.format

/**
 * How the shop lists its products: the sort direction and the column index the products
 * endpoint takes as sSortDir_0 and iSortCol_0 (1 the name, 2 the price).
 */
enum class ResultState(val direction: String, val column: Int) {
    ALPHABETICALLY("asc", 1),
    INVERSE_ALPHABETICALLY("desc", 1),
    BY_PRICE_ASCENDING("asc", 2),
    BY_PRICE_DESCENDING("desc", 2)
}
