package login.viewmodel

import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FilterCentersByText(
    private val query: String,
    private val viewModel: SignUpSelectorCenterViewModel,
    private val centers: ArrayList<CentersToRegisterItem>
) {
    /**
     * An empty query restores the full list; otherwise only centers whose name contains the query,
     * ignoring case, are kept.
     */
    suspend operator fun invoke() {
        if (query.isEmpty()) {
            viewModel.centers.value = centers
        } else {
            // Filtering runs on the IO dispatcher, and the result is posted back in the caller's
            // context.
            viewModel.centers.value = withContext(Dispatchers.IO) {
                centers.filter {
                    it.name.contains(query, ignoreCase = true)
                }
            }
        }
    }
}
