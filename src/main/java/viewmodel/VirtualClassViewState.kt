package viewmodel

import com.zalnerix.common.entities.api.Category

/**
 * The virtual classes screen's content: the categories with their videos.
 */
data class VirtualClassViewState(
    val groups: List<Category>
)
