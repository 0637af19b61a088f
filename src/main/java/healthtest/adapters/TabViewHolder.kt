/*
 * Holds a ConfirmationDialogBinding; its contentView must be a LinearLayout, or the cast throws
 * ClassCastException at construction.
 */
package healthtest.adapters

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ConfirmationDialogBinding

class TabViewHolder(val binding: ConfirmationDialogBinding) : RecyclerView.ViewHolder(binding.contentView as LinearLayout)
