/*
 * Drives the diary's chat card: a tap asks the view model to grant access to the messaging
 * platform, and a dot shows whether new messages are waiting. resetComponent must follow
 * submitComponent, because it wires the bound views. It registers a broadcast receiver once, then
 * observes the view model's flag and asks it to refresh. Each later new-messages broadcast repeats
 * that observe-and-refresh step through observeMessages.
 */
package app.diary.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.core.content.ContextCompat
import app.diary.model.DiaryComponentListener
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import app.diary.binding.ChatItemBinding
import diary.viewmodels.AccessChatDiaryViewModel
import kotlinx.coroutines.launch

class DiaryChatComponent(
    val lifecycle: LifecycleOwner,
    val context: Context,
    val accessChatViewModel: AccessChatDiaryViewModel,
) : DiaryComponentListener {

    lateinit var binding: ChatItemBinding

    /**
     * Stops the same receiver from being registered twice when resetComponent runs again for a
     * rebound card.
     */
    private var receiverRegistered = false

    val chatObserver = Observer<Boolean> {
        // true shows the indicator; false uses GONE, so the dot takes no space in the layout.
        binding.newMessagesIndicator.visibility = if (it) View.VISIBLE else View.GONE
    }

    val accessReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "com.Zaltalin.TgApp.NOTIFY_HAS_NEW_MESSAGES") {
                observeMessages()
            }
        }
    }

    override fun <T> submitComponent(binding: T?) {
        this.binding = binding as ChatItemBinding
    }

    override fun resetComponent() {
        binding.chatCard.setOnClickListener {
            accessChatViewModel.makeAccessToNewPlatform()
        }
        try {
            val filter = IntentFilter("com.Zaltalin.TgApp.NOTIFY_HAS_NEW_MESSAGES")
            // The receiver is registered only on the first call to resetComponent and released
            // with the view. A failure here only disables the live refresh.
            if (!receiverRegistered) {
                ContextCompat.registerReceiver(context, accessReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
                receiverRegistered = true
                // This lifecycle observer is added only together with the registration, so
                // unregisterReceiver runs at most once, on ON_DESTROY.
                lifecycle.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) context.unregisterReceiver(accessReceiver)
                })
            }
        } catch (ignored: Exception) {
            // A failed registration only disables the live refresh.
        }
        observeMessages()
    }

    override val component: DiaryComponentEnum get() = DiaryComponentEnum.CHAT

    fun observeMessages() {
        // LiveData ignores a repeat observe with the same observer and owner, so repeated calls
        // here only re-trigger the load.
        accessChatViewModel.hasNewMessages.observe(lifecycle, chatObserver)
        accessChatViewModel.viewModelScope.launch { accessChatViewModel.hasNewMessages() }
    }
}
