/*
 * Shows a notification history list that has one header row at the top and one footer row at the
 * bottom, with date-label rows and notification rows in between. Each dataList entry is either a
 * String, shown as a formatted date, or else a PushNotification. Positions are shifted by one for
 * the header, so position p shows dataList[p - 1]. getItemViewType picks a type number,
 * onCreateViewHolder inflates the matching layout and wraps the views it finds in a binding and
 * holder, and onBindViewHolder fills them from dataList, delegate and state. Every click is
 * forwarded to delegate.onClickDelegate, and the adapter never changes dataList itself.
 */
package app.notifications.history

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding2.NotificationHistoryBinding
import app.binding2.OptionCardBinding2
import app.binding2.ProductRowBinding
import app.binding2.ScreenLayoutBinding
import app.binding2.SettingsLayoutBinding
import app.format.DateUtils
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.notifications.PushNotification
import com.zalnerix.commonfunctions.ui.HeaderAssistant

/**
 * dataList is kept exactly as it was passed in, so code that changes it must also call the
 * matching notify methods. delegate is a val and its isEmpty is a val, so a new emptiness value
 * needs a new delegate and a new adapter.
 */
class NotificationHistoryAdapter constructor(
    val delegate: NotificationHistoryDelegate,
    val dataList: ArrayList<Any>,
    val timeZoneData: TimeZoneData
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is read only when the footer is bound, and assigning it redraws nothing. After a
     * change, the footer at position dataList.size + 1 must be rebound, for example with
     * notifyItemChanged, before the new label and button appear.
     */
    var state: ShowMoreState = ShowMoreState.SHOW_MORE

    /**
     * Type numbers are 1 for the header, 2 for a date, 3 for a notification and 4 for the footer.
     * For example, with three entries the count is 5: position 0 is the header, position 4 is the
     * footer, and position 2 reads dataList[1]. With an empty list, position 0 is the header and
     * position 1 is the footer, so the else branch never runs.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 1 //header
            // This is matched before the else branch, so the footer position is never used to
            // index dataList.
            dataList.size + 1 -> 4 //footer
            else -> if (dataList[position - 1] is String) 2 else 3
        }
    }

    /**
     * Each branch handles the holder class that onCreateViewHolder built for this position's type,
     * so holders and dataList entries must stay in step. Every branch resets the visibility, text,
     * icons and listeners it uses, so a recycled holder keeps nothing from its previous position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                (holder.binding.titleView as HeaderAssistant).headerAssistantBinding.imageAssistantLeft.setOnClickListener {
                    delegate.onClickDelegate.onAssistantClick()
                }
                // Shown while isEmpty is true and hidden otherwise, so a rebound header reflects
                // the current state.
                (holder.binding.topView as LinearLayout).visibility =
                    if (delegate.isEmpty) View.VISIBLE else View.GONE
                ((holder.binding.footerView as OptionCardBinding2).cardView as MaterialCardView).apply {
                    // The option card's views are looked up by id, and !! throws if the card
                    // layout lacks either id.
                    findViewById<TextView>(R.id.tv_name_option)!!.text =
                        holder.itemView.context.getString(R.string.txt_mark_all_as_read)
                    findViewById<ImageView>(R.id.iv_icon_option)!!.apply {
                        // The tint and icon are applied again on each header bind, which turns the
                        // option card into the mark-all-as-read control.
                        backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                R.color.corporate_color
                            )
                        )
                        setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_check_cicle_line
                            )
                        )
                    }
                }.setOnClickListener {
                    // The listener is set on the card, which is the receiver that apply returns,
                    // not on the icon.
                    delegate.onClickDelegate.onMarkAllAsRead()
                }
            }
            is DateViewHolder -> {
                // getItemViewType has already chosen type 2 because this entry is a String.
                val date = dataList[position - 1] as String
                (holder.binding.dateView as TextView).text =
                    with(DateUtils) { date.formatWeekdayDateTime(timeZoneData.zoneIana) }

            }
            is FooterViewHolder -> {
                // With no entries the footer is hidden. VISIBLE is set again in the else branch
                // because this holder may have been hidden at an earlier bind.
                if (dataList.isEmpty()) {
                    holder.itemView.visibility = View.GONE
                } else {
                    holder.itemView.visibility = View.VISIBLE
                    // Both casts throw ClassCastException if the footer binding holds other kinds
                    // of view.
                    val textView = holder.binding.textView as TextView
                    val cardView = holder.binding.cardView as FloatingActionButton
                    // Each state sets the label, tint, icon, listener and enabled flag, so a
                    // change of state fully redraws the button.
                    when (state) {
                        ShowMoreState.SHOW_MORE -> {
                            textView.text =
                                holder.itemView.context.getString(R.string.txt_show_more)
                            cardView.backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(cardView.context, R.color.corporate_color)
                            )
                            cardView.setImageDrawable(
                                ContextCompat.getDrawable(
                                    cardView.context,
                                    R.drawable.ic_add
                                )
                            )
                            // Only the SHOW_MORE state attaches a listener, so it is the only
                            // state that can ask the screen for more.
                            cardView.setOnClickListener {
                                delegate.onClickDelegate.onShowMore()
                            }
                            cardView.isEnabled = true
                        }
                        ShowMoreState.LOADING -> {
                            textView.text =
                                holder.itemView.context.getString(R.string.txt_loading)
                            cardView.backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    cardView.context,
                                    R.color.gray_progress_disable
                                )
                            )
                            cardView.setImageDrawable(
                                ContextCompat.getDrawable(
                                    cardView.context,
                                    R.drawable.ic_loading_arrows
                                )
                            )
                            // Removing the listener and disabling the button stops further taps
                            // from sending another onShowMore while a load is running.
                            cardView.setOnClickListener(null)
                            cardView.isEnabled = false
                        }
                        ShowMoreState.NOT_SHOW_MORE -> {
                            textView.text = holder.itemView.context.getString(
                                R.string.txt_nothing_more_to_show
                            )
                            cardView.backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    cardView.context,
                                    R.color.lightGrayButton
                                )
                            )
                            cardView.setImageDrawable(
                                ContextCompat.getDrawable(
                                    cardView.context,
                                    R.drawable.ic_add
                                )
                            )
                            // This state keeps the SHOW_MORE icon but uses the lightGrayButton
                            // tint, no listener and a disabled button.
                            cardView.setOnClickListener(null)
                            cardView.isEnabled = false
                        }
                    }
                }
            }
            else -> {
                // Every entry that is not a String is cast to PushNotification, so any other type
                // here throws ClassCastException.
                val notification: PushNotification = dataList[position - 1] as PushNotification
                val holderNotification = holder as NotificationViewHolder
                (holderNotification.binding.clicker as TextView).apply {
                    text = notification.message
                }
                with(holderNotification.binding.rootView as ImageView) {
                    // A read notification shows the green check and an unread one shows the circle
                    // badge. Both branches set an image, so a recycled row never keeps the other
                    // state's icon.
                    if (notification.isRead) {
                        setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_check_circle_green
                            )
                        )
                    } else {
                        setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.circle_badge
                            )
                        )
                    }
                }
                // The whole row is clickable, and the listener captures the notification from this
                // bind, so a rebound holder reports its new entry.
                holder.itemView.setOnClickListener {
                    delegate.onClickDelegate.onNotificationClick(notification)
                }
            }
        }
    }

    /**
     * Bindings are built by hand: each required child view is looked up by id, and a
     * NullPointerException names the first id that is missing. Type 3 and any number not listed
     * here both fall to the notification layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.header_notification_history, parent, false)
                // id of the child view being looked up, reported if it is missing
                var missingId = R.id.header_assistant
                val assistant = ViewBindings.findChildViewById<View>(view, R.id.header_assistant) as HeaderAssistant?
                if (assistant != null) {
                    missingId = R.id.item_header_date_empty
                    val dateEmptyView = ViewBindings.findChildViewById<View>(view, R.id.item_header_date_empty) as View?
                    if (dateEmptyView != null) {
                        // The empty-date child and the option card each get their own binding, and
                        // both are nested inside the header binding.
                        val dateBinding = NotificationHistoryBinding.bind(dateEmptyView)
                        missingId = R.id.itemOptionButtonWithText
                        val optionView = ViewBindings.findChildViewById<View>(view, R.id.itemOptionButtonWithText) as View?
                        if (optionView != null) {
                            val optionBinding = OptionCardBinding2.bind(optionView)
                            missingId = R.id.ly_notifications_history_empty
                            val emptyLayout =
                                ViewBindings.findChildViewById<View>(view, R.id.ly_notifications_history_empty) as LinearLayout?
                            if (emptyLayout != null) {
                                missingId = R.id.tv_notification_history_title
                                val titleText =
                                    ViewBindings.findChildViewById<View>(view, R.id.tv_notification_history_title) as TextView?
                                if (titleText != null) {
                                    missingId = R.id.tv_notifications_empty
                                    val emptyText =
                                        ViewBindings.findChildViewById<View>(view, R.id.tv_notifications_empty) as TextView?
                                    if (emptyText != null) {
                                        // The cast requires header_notification_history to have a
                                        // LinearLayout root; any other root throws
                                        // ClassCastException.
                                        val binding = ScreenLayoutBinding(
                                            view as LinearLayout,
                                            assistant,
                                            dateBinding,
                                            optionBinding,
                                            emptyLayout,
                                            titleText,
                                            emptyText,
                                            5
                                        )
                                        return HeaderViewHolder(binding)
                                    }
                                }
                            }
                        }
                    }
                }
                // This is reached only when a lookup returned null. missingId is updated just
                // before each lookup, so it then holds the id of the lookup that failed.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            4 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.footer_notification_history, parent, false)
                var missingId = R.id.btn_show_more_notifications
                val button =
                    ViewBindings.findChildViewById<View>(view, R.id.btn_show_more_notifications) as FloatingActionButton?
                if (button != null) {
                    // The same ConstraintLayout root fills two of the footer binding's view slots.
                    val layout = view as ConstraintLayout
                    missingId = R.id.tv_notifications_description_show_more
                    val descriptionText =
                        ViewBindings.findChildViewById<View>(view, R.id.tv_notifications_description_show_more) as TextView?
                    if (descriptionText != null) {
                        val binding = ProductRowBinding(layout, button, layout, descriptionText, 8)
                        return FooterViewHolder(binding)
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            // Date rows use NotificationHistoryBinding.bind, the same binding the header uses for
            // its empty-date child.
            2 -> {
                val binding =
                    NotificationHistoryBinding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_date_notification_history, parent, false)
                    )
                DateViewHolder(binding)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_notification_history, parent, false)
                var missingId = R.id.iv_notifications_state
                val stateIcon = ViewBindings.findChildViewById<View>(view, R.id.iv_notifications_state) as ImageView?
                if (stateIcon != null) {
                    missingId = R.id.tv_notifications_action
                    val actionText = ViewBindings.findChildViewById<View>(view, R.id.tv_notifications_action) as TextView?
                    if (actionText != null) {
                        missingId = R.id.tv_notifications_title
                        val titleText = ViewBindings.findChildViewById<View>(view, R.id.tv_notifications_title) as TextView?
                        if (titleText != null) {
                            // The cast requires item_notification_history to have a
                            // ConstraintLayout root.
                            val binding = SettingsLayoutBinding(
                                view as ConstraintLayout,
                                stateIcon,
                                actionText,
                                titleText,
                                9
                            )
                            return NotificationViewHolder(binding)
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }
    }

    /**
     * The header and footer are counted even when dataList is empty, so both rows always exist.
     */
    override fun getItemCount() = dataList.size + 2 //+1 because of the header +1 for the footer
}
