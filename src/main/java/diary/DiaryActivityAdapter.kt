/*
 * Shows diary entries in a RecyclerView. Each row is inflated from item_diary_activity and bound
 * through ConfirmationDialogBinding. The row is filled with the entry's name, its date and hour
 * formatted in the center's time zone, and an image loaded with Glide. The entry's action code
 * decides what a tap does: it either calls one of the view holder's navigation methods or installs
 * a dispatching listener built from the item and the holder. The holder shares the adapter's
 * NavController, which the secondary constructor asserts is non-null.
 */
package diary

import app.center.ui.ClickDispatcher
import app.dialog.DispatchingClickListener
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.binding2.ConfirmationDialogBinding
import app.format.DateUtils
import app.format.monthNames
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.home.DiaryActivityActions
import com.zalnerix.common.entities.api.home.DiaryActivityData
import com.zalnerix.common.entities.api.home.DiaryActivityDataItem

class DiaryActivityAdapter(
    private val listActivities: DiaryActivityData,
    private val navController: NavController,
    private val timeZone: TimeZoneData,
    private val formatString: String,
) :
    RecyclerView.Adapter<DiaryActivityViewHolder>() {

    /**
     * The form the diary card builds it in (its arguments named, so the order only keeps the two
     * constructors apart): the diary, its navigation, the center's time zone and
     * the regional date format.
     */
    constructor(
        navController: NavController?,
        diaryData: DiaryActivityData,
        timeZoneData: TimeZoneData,
        regionalConfiguration: String,
    ) : this(diaryData, navController!!, timeZoneData, regionalConfiguration)

    /**
     * The row's image, which variant 2 of the binding holds in contentView.
     */
    private val ConfirmationDialogBinding.ivDiaryItemDiaryActivityImage: ImageView
        get() = contentView as ImageView

    /**
     * The holder receives the same NavController, so every row's click handler navigates with it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiaryActivityViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val v = inflater.inflate(R.layout.item_diary_activity, parent, false)

        val binding = ConfirmationDialogBinding.bind(v)
        return DiaryActivityViewHolder(binding, navController)
    }

    override fun onBindViewHolder(holder: DiaryActivityViewHolder, position: Int) {
        // Rows map one to one onto listActivities by position, and getItemCount reports the same
        // list's size.
        val item = listActivities[position] as DiaryActivityDataItem
        holder.binding.apply {
            // texto de la entrada

            (titleView as TextView).text = item.name
            // Both texts use the center's IANA zone rather than the device's, and the date uses
            // month names taken from the context's resources.
            primaryButton.text = DateUtils.formatDateWithMonths(
                date = item.date,
                pattern = holder.itemView.context.getString(R.string.txt_format_date),
                monthsArray = (root.context).monthNames,
                zoneId = timeZone.zoneIana
            )
            (secondaryButton as TextView).text = DateUtils.formatTime(
                date = item.date,
                pattern = holder.itemView.context.getString(R.string.txt_format_hour),
                zoneId = timeZone.zoneIana
            )

            // imagen
            if (item.urlImage.isNullOrEmpty()) {
                // A null or empty urlImage shows the nofoto drawable instead of a remote image.
                Glide.with(ivDiaryItemDiaryActivityImage).load(R.drawable.nofoto)
                    .into(ivDiaryItemDiaryActivityImage)
            } else {
                val urlImage = item.urlImage
                // DiskCacheStrategy.ALL keeps both the downloaded source and the transformed image
                // on disk, so rebinding a recycled row can skip the network.
                Glide.with(ivDiaryItemDiaryActivityImage).load(urlImage)
                    .thumbnail(Glide.with(ivDiaryItemDiaryActivityImage).load(null as String?))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivDiaryItemDiaryActivityImage)
            }

            // acción al pulsar según el tipo de entrada
            val action = item.action
            // An action code that matches no branch has its click listener cleared in this bind.
            when (action) {
                // Each bind replaces the listener left by the previous item on a recycled row, so
                // every branch has to set or clear one.
                DiaryActivityActions.ACTIVITY.id ->
                    root.setOnClickListener { holder.openActivity(item) }
                DiaryActivityActions.INDUCTION_TASK.id ->
                    root.setOnClickListener { holder.openTasks(item) }
                DiaryActivityActions.SERVICE.id ->
                    root.setOnClickListener(ClickDispatcher(item, holder, 4))
                // itemView is binding.root for this holder, so this branch sets the listener on
                // the same view as the root branches.
                DiaryActivityActions.ACTIVITY_TO_WEB.id -> {
                    holder.itemView.setOnClickListener(DispatchingClickListener(item, holder, 2))
                }
                DiaryActivityActions.VIDEO_CALL_DIARY.id -> {
                    // This is the DispatchingClickListener from app.center.ui, named in full; the
                    // web branch above uses the one imported from app.dialog.
                    holder.itemView.setOnClickListener(app.center.ui.DispatchingClickListener(item, holder, 7))
                }
                else -> root.setOnClickListener(null)
            }
        }
    }

    override fun getItemCount(): Int {
        return listActivities.size
    }
}
