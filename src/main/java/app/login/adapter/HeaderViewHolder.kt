/*
 * Wraps the header view shown at position 0 of the account selector.
 */
package app.login.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HeaderViewHolder(view: View): RecyclerView.ViewHolder(view)
