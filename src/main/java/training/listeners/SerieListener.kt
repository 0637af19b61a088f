/*
 * Callbacks for cancelling, removing or editing a BraroVia serie.
 */
package training.listeners

import com.zalnerix.common.entities.api.training.series.BraroVia

interface SerieListener {
    fun onSerieCancelled()
    fun onSerieRemoved()
    fun onSerieEdited(serie: BraroVia)
}
