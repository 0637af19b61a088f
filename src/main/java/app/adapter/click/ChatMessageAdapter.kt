/*
 * Shows a chat conversation in a RecyclerView, giving each message one of two row kinds by
 * comparing its author with the first value of currentUserInfo. Messages are copied from the
 * initial Conversation and sorted by their order field; shouldShowDate and the next message's
 * author decide when a row shows its date and avatar. Rows with media show a file icon and an open
 * button, and a click on that button reaches the listener through onViewClick. Binding position 15
 * calls loadPage with the stored nextPage and token, and lastRequestedPage stops the same page
 * from being requested twice in a row.
 */
package app.adapter.click

import androidx.core.content.ContextCompat

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.format.DateUtils
import app.ui.binding.BasicDataTestBinding
import app.ui.clicks.TimeZoneItemViewHolder
import app.ui.clicks.TimeZoneListViewHolder

import android.view.ViewGroup

import app.binding2.OptionCardBinding

import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.uimodel.chat.Conversation
import com.zalnerix.common.entities.uimodel.chat.Message

import java.util.concurrent.atomic.AtomicInteger

import com.bumptech.glide.load.engine.DiskCacheStrategy

// A received message's row (item_input_message, OptionCardBinding variant 2) under the names the adapter uses:
// open-file button, avatar, date and message text.
private val OptionCardBinding.btnInputMessageOpenFile: TextView
    get() = content as TextView

private val OptionCardBinding.ivInputMessageAvatar: View
    get() = ivCenterIconOption

private val OptionCardBinding.tvInputMessageDate: View
    get() = ivCenterPhotoOption

private val OptionCardBinding.tvInputMessageMessage: View
    get() = tvCenterOptionMain

/**
 * currentUserInfo holds the current user's id first and an optional photo second, which Glide
 * loads. Each new view holder receives timeZone for formatting dates.
 */
class ChatMessageAdapter(
    initMessages: Conversation,
    val listener: PageLoadListener,
    val currentUserInfo: Pair<String, String?>,
    var timeZone: TimeZoneData
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A single listener serves both the page requests from onBindViewHolder and the file opens
     * from onViewClick.
     */
    interface PageLoadListener : MessageActionListener {
        fun loadPage(page: Int, token: String)
    }

    /**
     * nextPage and token are taken from the initial Conversation. While either one is null,
     * onBindViewHolder requests no further page.
     */
    var nextPage: Int? = null
    var token: String? = null

    /**
     * Sorted with MessageOrderComparator at construction, so indexes in this list are adapter
     * positions. sortedWith is stable, so messages with equal order keep their incoming order.
     */
    val messages = ArrayList<Message>().apply {
        addAll(initMessages.messages.sortedWith(
            MessageOrderComparator()
        ))
    }

    /**
     * Holds the last page passed to loadPage. Its starting value of -1 means no page has been
     * requested, so the first nextPage always differs from it.
     */
    val lastRequestedPage = AtomicInteger(-1)

    init {
        nextPage = initMessages.nextPage
        token = initMessages.token
    }

    /**
     * viewType 1 means the author is the current user (see getItemViewType) and builds the
     * item_input_message row, which has an avatar. Any other type builds the item_output_message
     * row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_input_message, parent, false)
            // missingId always names the view currently being looked up. When a lookup returns
            // null, the exception reports that view's resource name and the remaining views are
            // not looked up.
            var missingId = R.id.btn_input_message_open_file
            val btnInputMessageOpenFile = ViewBindings.findChildViewById<TextView>(view, R.id.btn_input_message_open_file)
            if (btnInputMessageOpenFile != null) {
                missingId = R.id.iv_input_message_avatar
                val ivInputMessageAvatar = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.iv_input_message_avatar)
                if (ivInputMessageAvatar != null) {
                    missingId = R.id.tv_input_message_date
                    val tvInputMessageDate = ViewBindings.findChildViewById<TextView>(view, R.id.tv_input_message_date)
                    if (tvInputMessageDate != null) {
                        missingId = R.id.tv_input_message_message
                        val tvInputMessageMessage = ViewBindings.findChildViewById<TextView>(view, R.id.tv_input_message_message)
                        if (tvInputMessageMessage != null) {
                            // The binding code reads these four views through the extension
                            // properties declared at the top of the file.
                            val binding = OptionCardBinding(
                                view as ConstraintLayout,
                                btnInputMessageOpenFile,
                                ivInputMessageAvatar,
                                tvInputMessageDate,
                                tvInputMessageMessage,
                                2
                            )
                            // The holder receives the adapter's timeZone as it is at creation.
                            // Binding formats dates with holder.timeZone, not with the adapter
                            // field.
                            return TimeZoneListViewHolder(binding, timeZone, listener)
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // Output rows have no avatar, so only three views are required.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_output_message, parent, false)
        var missingId = R.id.btn_output_message_open_file
        val btnOutputMessageOpenFile = ViewBindings.findChildViewById<TextView>(view, R.id.btn_output_message_open_file)
        if (btnOutputMessageOpenFile != null) {
            missingId = R.id.tv_output_message_date
            val tvOutputMessageDate = ViewBindings.findChildViewById<TextView>(view, R.id.tv_output_message_date)
            if (tvOutputMessageDate != null) {
                missingId = R.id.tv_output_message_message
                val tvOutputMessageMessage = ViewBindings.findChildViewById<TextView>(view, R.id.tv_output_message_message)
                if (tvOutputMessageMessage != null) {
                    val binding = BasicDataTestBinding(
                        view as ConstraintLayout,
                        btnOutputMessageOpenFile,
                        tvOutputMessageDate,
                        tvOutputMessageMessage,
                        0
                    )
                    return TimeZoneItemViewHolder(binding, timeZone, listener)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TimeZoneListViewHolder) {
            val msg = messages[position]
            val showDate = shouldShowDate(position)
            // A row ends its group when it is the last message or when the next message has a
            // different author. For example, authors A, A, B give false, true, true.
            val lastInGroup = position + 1 >= messages.size ||
                    messages[position].idAuthor != messages[position + 1].idAuthor
            // The photo always comes from currentUserInfo, because this holder type is only
            // created for the current user's messages.
            val authorPhoto: String? = currentUserInfo.second

            with(holder.binding) {
                // Recycled rows keep their earlier state, so the text-only branch clears the
                // drawable, hides the button and removes the click listener.
                if (msg.media.isEmpty()) {
                    btnInputMessageOpenFile.visibility = View.GONE
                    (tvInputMessageMessage as TextView).text = msg.message
                    (tvInputMessageMessage as TextView).setCompoundDrawables(null, null, null, null)
                    btnInputMessageOpenFile.setOnClickListener(null)
                } else {
                    val messageView = tvInputMessageMessage as TextView
                    // The file icon is placed on the start side at its intrinsic size, and the
                    // text shows the file name of the first media item.
                    messageView.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(messageView.context, R.drawable.ic_search_file),
                        null,
                        null,
                        null
                    )
                    messageView.text = try {
                        msg.media.first().fileName
                    } catch (e: NoSuchElementException) {
                        ""
                    }
                    btnInputMessageOpenFile.visibility = View.VISIBLE
                    // The click listener is set only when media is non-empty, so media.first() in
                    // onViewClick always finds an element.
                    btnInputMessageOpenFile.setOnClickListener {
                        holder.onViewClick(
                            it,
                            msg
                        )
                    }
                }
                    (ivInputMessageAvatar as ShapeableImageView).apply {
                        // Glide loads the photo only on the last row of a group. On other rows the
                        // avatar is INVISIBLE rather than GONE, so it still takes up its space in
                        // the layout.
                        if (lastInGroup && authorPhoto != null)
                            Glide.with(this).load(authorPhoto)
                                .thumbnail(Glide.with(this).load(null as String?))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(this)
                        visibility = if (lastInGroup && authorPhoto != null) View.VISIBLE else View.INVISIBLE
                    }
                    (tvInputMessageDate as TextView).apply {
                        // Dates use the txt_date_with_text pattern in the holder's IANA time zone.
                        // A hidden date is cleared and set to GONE, so it takes up no space.
                        if (showDate) {
                            text =
                                with(DateUtils) {
                                    msg.date.reformat(
                                        holder.itemView.context.getString(R.string.txt_date_with_text),
                                        holder.timeZone.getTimeZoneByIana()
                                    )
                                    }
                            visibility = View.VISIBLE
                        } else {
                            text = ""
                            visibility = View.GONE
                        }
                    }
                }
            } else if (holder is TimeZoneItemViewHolder) {
            val msg = messages[position]
            val showDate = shouldShowDate(position)
            with(holder.binding) {
                // Media is handled the same way as in the input row: text-only rows drop any icon,
                // button or listener left over from recycling.
                if (msg.media.isEmpty()) {
                    btnOutputMessageOpenFile.visibility = View.GONE
                    tvOutputMessageMessage.text = msg.message
                    tvOutputMessageMessage.setCompoundDrawables(null, null, null, null)
                    btnOutputMessageOpenFile.setOnClickListener(null)
                } else {
                    tvOutputMessageMessage.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(tvOutputMessageMessage.context, R.drawable.ic_search_file),
                        null,
                        null,
                        null
                    )
                    tvOutputMessageMessage.text = try {
                        msg.media.first().fileName
                    } catch (e: NoSuchElementException) {
                        ""
                    }
                    btnOutputMessageOpenFile.visibility = View.VISIBLE
                    btnOutputMessageOpenFile.setOnClickListener {
                        holder.onViewClick(
                            it,
                            msg
                        )
                    }
                }
                tvOutputMessageDate.apply {
                    if (showDate) {
                        text =
                            with(DateUtils) {
                                msg.date.reformat(
                                    holder.itemView.context.getString(R.string.txt_date_with_text),
                                    holder.timeZone.getTimeZoneByIana()
                                )
                                }
                        visibility = View.VISIBLE
                    } else {
                        text = ""
                        visibility = View.GONE
                    }
                }
            }
        }
        // Binding position 15 asks the listener for the next page, once per page
        if (position == 15 && nextPage != null && token != null) {
            // A request is made only when nextPage differs from the last page requested. So if
            // page 2 was already requested and position 15 is bound again while nextPage is still
            // 2, nothing is sent. A request also needs at least 16 messages in the list.
            if (nextPage != lastRequestedPage.get()) {
                // The page is recorded before the call, so a rebind that happens during loadPage
                // already sees it as requested.
                lastRequestedPage.set(nextPage!!)
                listener.loadPage(nextPage!!, token!!)
            }
        }
    }

    /**
     * Returns 1 for messages written by the current user (idAuthor equal to currentUserInfo.first)
     * and 0 for all others.
     */
    override fun getItemViewType(position: Int): Int {
        return if (messages[position].idAuthor == currentUserInfo.first)
            1
        else
            0
    }

    /**
     * Sorts ascending by order using compareValues.
     */
    class MessageOrderComparator : Comparator<Message> {
        override fun compare(o1: Message, o2: Message): Int =
            compareValues(o1.order, o2.order)
    }

    override fun getItemCount() = messages.size

    /**
     * The first row always shows its date, and so does any row whose author differs from the
     * previous row's author. For the same author, both dates are parsed with the
     * yyyy-MM-dd'T'HH:mm:ss pattern. The difference of their time values is then divided by 1000
     * and by 60 using integer division. A difference of 599000 gives 9, so no date is shown;
     * 600000 gives 10, so the date is shown.
     */
    fun shouldShowDate(index: Int): Boolean {
        if (index == 0) return true
        return if (messages[index].idAuthor == messages[index - 1].idAuthor) {
            val diff = with(DateUtils) { messages[index].date.parseDateInZone("yyyy-MM-dd'T'HH:mm:ss").time } -
                    with(DateUtils) { messages[index - 1].date.parseDateInZone("yyyy-MM-dd'T'HH:mm:ss").time }
            diff / 1000 / 60 >= 10
        } else {
            messages[index].idAuthor != messages[index - 1].idAuthor
        }
    }

    /**
     * Receives the id of a message's first media item when that message's open-file button is
     * clicked.
     */
    interface MessageActionListener {
        fun onMessageSelected(messageId: String)
    }

    /**
     * The open-file button of a message row: the listener opens the message's first file.
     */
    private fun RecyclerView.ViewHolder.onViewClick(view: View, message: Message) {
        listener.onMessageSelected(message.media.first().id)
    }
}
