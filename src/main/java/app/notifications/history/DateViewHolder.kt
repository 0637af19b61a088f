/*
 * Holds one date-label row of the notification history, with the binding's frameLayout as its item
 * view.
 */
package app.notifications.history

import androidx.recyclerview.widget.RecyclerView
import app.binding2.NotificationHistoryBinding

class DateViewHolder(val binding: NotificationHistoryBinding) :
    RecyclerView.ViewHolder(binding.frameLayout)
