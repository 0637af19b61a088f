package app.ui

/**
 * Nullable fields default to empty strings and the first declared TypeHeader, so a no-argument
 * instance is always filled.
 */
data class HeaderDoubleTextConfig(
    val title: String? = "",
    val subtitle: String? = "",
    // Defaults to the first declared header type
    val typeHeader: TypeHeader? = TypeHeader.values()[0]
)
