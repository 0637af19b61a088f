package adapters

/**
 * The measurement chosen for the weighing history: the ordinal of its WeightDataDetailsType.
 */
data class ScaleInfo(val id: Int)
