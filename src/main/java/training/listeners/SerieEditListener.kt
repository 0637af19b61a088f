package training.listeners

import com.zalnerix.common.entities.api.training.series.BraroVia

interface SerieEditListener : SerieListener {
    fun onSerieSaved(serie: BraroVia)
    /**
     * Deletion is reported by index, while save and add pass the serie itself.
     */
    fun onSerieDeleted(index: Int)
    fun onSerieAdded(serie: BraroVia)
    fun onSeriesCleared()
    fun onNoteChanged(note: String)
    /**
     * The delete button of an editable serie: asks before deleting it.
     */
    fun onSerieRemoved(serie: BraroVia)
    /**
     * The delete button of a serie the member may not edit.
     */
    fun onSerieNotEditable()
}
