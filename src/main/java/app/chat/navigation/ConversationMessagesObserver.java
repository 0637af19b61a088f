/*
 * Receives results for the conversation screen in three ways, with the constructor's int choosing
 * the observer branch. As an activity result callback, it takes a picked Uri and asks the view
 * model to load a preview of it. Observer branch 0 merges a page of messages into the list,
 * building the adapter on first use and scrolling to the newest message only once. Any other
 * branch clears the input, hides panelA and opens a received URL in an external app.
 */
package app.chat.navigation;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.click.ChatMessageAdapter;
import app.adapter.click.ConversationOrderComparator;
import app.ui.binding.MainScreenBinding;
import chat.viewmodels.ConversationViewModel;
import com.zalnerix.chat.ui.components.BottomBarSendMessageComponent;
import com.zalnerix.chat.ui.fragments.ConversationFragment;
import com.zalnerix.common.entities.api.TimeZoneData;
import com.zalnerix.common.entities.uimodel.chat.Conversation;
import com.zalnerix.common.entities.uimodel.chat.Message;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class ConversationMessagesObserver implements Observer, ActivityResultCallback {
    public final int branch;
    public final ConversationFragment owner;

    @Override
    public final void onActivityResult(Object obj) {
        ConversationFragment this$0 = this.owner;
        Uri result = (Uri) obj;
        int i = ConversationFragment.NO_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null Uri, as when picking is cancelled, leaves everything unchanged.
        if (result != null) {
            ConversationViewModel conversationViewModel = this$0.getConversationViewModel();
            ContentResolver contentResolver = this$0.requireActivity().getContentResolver();
            Intrinsics.checkNotNullExpressionValue(contentResolver, "requireActivity().contentResolver");
            Objects.requireNonNull(conversationViewModel);
            conversationViewModel.loadPreview(result, contentResolver);
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.branch) {
            case 0: {
                ConversationFragment this$0 = this.owner;
                Conversation conversation = (Conversation) obj;
                int i = ConversationFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                MainScreenBinding mainScreenBinding = this$0.conversationBinding;
                Intrinsics.checkNotNull(mainScreenBinding);
                ((FrameLayout) mainScreenBinding.panelA).setVisibility(8);
                if (conversation == null) {
                    return;
                }
                ChatMessageAdapter chatMessageAdapter = this$0.messagesAdapter;
                Unit unit;
                if (chatMessageAdapter != null) {
                    chatMessageAdapter.setNextPage(conversation.getNextPage());
                    chatMessageAdapter.setToken(conversation.getToken());
                    // Each page is inserted at the front, before the messages already shown, and
                    // then the whole list is sorted. Example: 20 messages shown plus a page of 10
                    // gives 30, with items 0 to 9 reported as inserted.
                    chatMessageAdapter.getMessages().addAll(0, conversation.getMessages());
                    ArrayList<Message> messages = chatMessageAdapter.getMessages();
                    if (messages.size() > 1) {
                        Collections.sort(messages, new ConversationOrderComparator());
                    }
                    chatMessageAdapter.notifyItemRangeInserted(0, conversation.getMessages().size());
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                // With no adapter yet, the first page builds one. It uses the opponent id and
                // image from the navigation arguments and the stored time zone data.
                if (unit == null) {
                    String idOpponent = this$0.getNavArgs().getConversation().getIdOpponent();
                    String urlImage = this$0.getNavArgs().getConversation().getUrlImage();
                    Pair pair = new Pair<>(idOpponent, urlImage);
                    TimeZoneData timeZoneData = this$0.getConversationViewModel().getSettingsRepository().loadTimeZoneData();
                    this$0.messagesAdapter = new ChatMessageAdapter(conversation, this$0, pair, timeZoneData);
                    MainScreenBinding mainScreenBinding2 = this$0.conversationBinding;
                    Intrinsics.checkNotNull(mainScreenBinding2);
                    ((RecyclerView) mainScreenBinding2.panelD).setAdapter(this$0.messagesAdapter);
                }
                // The list jumps to its last item only on the first load. The flag is then
                // cleared, so later pages, added at the top, do not jump the scroll position
                // again.
                if (this$0.isFirstLoad.get() && this$0.messagesAdapter != null) {
                    MainScreenBinding mainScreenBinding3 = this$0.conversationBinding;
                    Intrinsics.checkNotNull(mainScreenBinding3);
                    RecyclerView recyclerView = (RecyclerView) mainScreenBinding3.panelD;
                    ChatMessageAdapter currentAdapter = this$0.messagesAdapter;
                    Intrinsics.checkNotNull(currentAdapter);
                    recyclerView.scrollToPosition(currentAdapter.getItemCount() - 1);
                    this$0.isFirstLoad.set(false);
                }
                return;
            }
            default: {
                ConversationFragment this$0 = this.owner;
                // The value is parsed as a URI and opened with ACTION_VIEW after the input is
                // cleared and panelA hidden.
                String it = (String) obj;
                int i = ConversationFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                MainScreenBinding mainScreenBinding = this$0.conversationBinding;
                Intrinsics.checkNotNull(mainScreenBinding);
                ((BottomBarSendMessageComponent) mainScreenBinding.headerView).clearMessageInput();
                MainScreenBinding mainScreenBinding2 = this$0.conversationBinding;
                Intrinsics.checkNotNull(mainScreenBinding2);
                ((FrameLayout) mainScreenBinding2.panelA).setVisibility(8);
                this$0.requireContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(it)));
                return;
            }
        }
    }

    public ConversationMessagesObserver(ConversationFragment conversationFragment, int i) {
        this.branch = i;
        this.owner = conversationFragment;
    }
}
