/*
 * Supplies grid cells for a list of menu options. Each cell shows the option's photo loaded from
 * its URL, its title, and an icon looked up by idOption when one exists. The option whose idOption
 * is 5 also shows a notification badge while the shared notificacions flag is true. The flag is
 * read only when a cell's view is built, so a change appears the next time getView runs. A tap on
 * a cell reports the option's idOption to the listener registered through setOnItemClickListener,
 * and does nothing when no listener is set.
 */
package app.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.imageloader.loadImage
import com.proyecto.fitnessone.databinding.ItemOptionMenuGridWithPhotoBinding
import com.zalnerix.common.entities.api.MenuOption
import com.zalnerix.common.entities.api.getItemMenu
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

class GridCenterAdapter(
    private val centerOptions: ArrayList<MenuOption>,
    val notificacions: AtomicBoolean = AtomicBoolean(false)
) : BaseAdapter() {

    /**
     * Told the idOption of the option tapped.
     */
    interface OnItemClickListener {
        fun onItemClick(id: Int)
    }

    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    override fun getCount() = centerOptions.size

    override fun getItem(position: Int) = centerOptions[position]

    override fun getItemId(position: Int) = position.toLong()

    /**
     * Inflates a new binding on every call and ignores convertView, so no state from an earlier
     * cell has to be reset.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val inflater = LayoutInflater.from(parent?.context)
        val vwHolder = ItemOptionMenuGridWithPhotoBinding.inflate(inflater, parent, false, )

        vwHolder.ivPhotoOptionMenu.loadImage(
            url = centerOptions[position].urlPhoto,
        )

        vwHolder.tvOptionMenu.text = centerOptions[position].title
        getItemMenu(centerOptions[position].idOption)?.let {
            vwHolder.ivIconOptionMenu.setImageResource(it.icon)
        }

        if (centerOptions[position].idOption == 5 && notificacions.get()) {
            vwHolder.ivBadge.visibility = View.VISIBLE
        }

        vwHolder.root.setOnClickListener {
            onItemClickListener?.onItemClick(centerOptions[position].idOption)
        }

        return vwHolder.root
    }
}
