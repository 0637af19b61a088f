/*
 * Base holder whose default bind only calls resetComponent; subclasses here override it to submit
 * bindings first.
 */
package diary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.diary.model.DiaryComponentListener

open class DiaryViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view) {
    open fun bind(element: DiaryComponentListener) {
        element.resetComponent()
    }
}
