/*
 * Holds one notification row, with the binding's ConstraintLayout as its item view.
 */
package app.notifications.history

import androidx.recyclerview.widget.RecyclerView
import app.binding2.SettingsLayoutBinding

class NotificationViewHolder(val binding: SettingsLayoutBinding) :
    RecyclerView.ViewHolder(binding.asConstraintLayout())
