/*
 * Filters the fragment's videos by title as the user types. After each edit, accent marks are
 * stripped from the query and from every title, and titles are matched case-insensitively. Matches
 * from all categories are joined into one list and posted to the view model's filteredVideos. An
 * emptied field resets the adapter's filter and hides the empty view instead, while queries of one
 * to three characters change nothing.
 */
package app.dalvotix.navigation

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.zalnerix.common.entities.api.Video
import com.zalnerix.dalvotix.ui.fragment.DalvoTixFragment
import java.text.Normalizer

// Minimum number of typed characters before the video list is filtered
private const val SEARCH_LETTERS_AVAILABLE = 4

class DalvoTixSearchWatcher(
    private val fragment: DalvoTixFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }


    override fun afterTextChanged(s: Editable?) {
        // NFD splits "é" into "e" plus a combining mark, which \p{Mn} removes, so "café" becomes
        // "cafe".
        val filter = Normalizer.normalize(s.toString(), Normalizer.Form.NFD)
            .replace(Regex("\\p{Mn}+"), "")
        // With the threshold of 4, "yoga" filters, but "yog" leaves the previous results shown.
        if (filter.length >= SEARCH_LETTERS_AVAILABLE) {
            with(fragment.viewModel) {
                val allList = ArrayList<Video>()
                categories?.forEach { category ->
                    val filterList = ArrayList<Video>()
                    category.videos.forEach {
                        // A null title becomes "", which never contains a query of four or more
                        // characters, so such videos never match.
                        val textValue = it.title?.let { value ->
                            Normalizer.normalize(value, Normalizer.Form.NFD)
                                .replace(Regex("\\p{Mn}+"), "")
                        } ?: ""
                        if (textValue.contains(filter, true)) {
                            filterList.add(it)
                        }
                    }
                    allList.addAll(filterList)
                }
                // Results keep category order, then video order; null categories post an empty
                // list.
                filteredVideos.value = allList
            }
        } else if (filter.isEmpty()) {
            fragment.binding.emptyView.visibility = View.GONE
            fragment.adapter?.run {
                hasFilter = false
                filteredVideos.clear()
                refresh()
            }
        }
    }
}
