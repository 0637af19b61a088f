/*
 * Handles two LiveData streams of the chat list screen in one Observer, with the constructor's int
 * choosing which one onChanged serves. Branch 0 takes a new conversation list. It hides the
 * header, stops the pull-to-refresh spinner, and either feeds the list to the fragment's existing
 * adapter or builds and installs a new one. Any other branch takes a room id and token pair, hides
 * the video call card and navigates to the video call screen. Both branches throw when the
 * fragment's binding is unset, so they may fire only while the fragment's view exists.
 */
package app.chat.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.click.ConversationListAdapter;
import app.binding2.ExerciseFragmentBinding;
import chat.ChatFolder;
import com.proyecto.fitnessone.R;
import com.zalnerix.chat.ui.fragments.MyChatFragment;
import com.zalnerix.common.entities.api.TimeZoneData;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import kotlin.Pair;
import kotlin.Unit;

import java.util.List;

public final class ChatListObserver implements Observer {
    /**
     * 0 selects the list handler; every other value selects the video call handler.
     */
    public final int branch;
    public final MyChatFragment owner;

    @Override
    public final void onChanged(Object obj) {
        Unit unit = null;
        switch (this.branch) {
            case 0: {
                MyChatFragment this$0 = this.owner;
                List list = (List) obj;
                int i = MyChatFragment.DEFAULT_TAB_INDEX;
                ChatFolder folder = ChatFolder.INBOX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ExerciseFragmentBinding exerciseFragmentBinding = this$0.binding;
                // Visibility 8 is GONE. The header is hidden and the refresh indicator stopped on
                // every list update, including an empty list.
                if (exerciseFragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FrameLayout) exerciseFragmentBinding.headerView).setVisibility(8);
                ExerciseFragmentBinding exerciseFragmentBinding2 = this$0.binding;
                if (exerciseFragmentBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((SwipeRefreshLayout) exerciseFragmentBinding2.textView).setRefreshing(false);
                ConversationListAdapter conversationListAdapter = this$0.chatState;
                if (conversationListAdapter != null) {
                    Intrinsics.checkNotNullExpressionValue(list, "list");
                    // The inbox-limit flag is recomputed on each update and passed in with the
                    // list.
                    conversationListAdapter.setConversations(list, this$0.isInboxLimitReached(folder));
                    Context context = this$0.getContext();
                    if (context != null) {
                        // Asks receivers to refresh the chat badge after each list change. Only
                        // here is unit set, marking the update as done.
                        context.sendBroadcast(new Intent("com.Zaltalin.TgApp.UPDATE_CHAT_BADGE"));
                        unit = Unit.INSTANCE;
                    }
                }
                // Unit stays null when there is no adapter, and also when the fragment has no
                // context. In the second case, the list already given to the old adapter also goes
                // to a new adapter that replaces it.
                if (unit == null) {
                    TimeZoneData timeZoneData = this$0.getChatViewModel().getSettingsRepository().loadTimeZoneData();
                    Intrinsics.checkNotNullExpressionValue(list, "list");
                    // The new adapter gets an empty list first and the received list second, plus
                    // a flag that is true when that list has items.
                    ConversationListAdapter conversationListAdapter2 = new ConversationListAdapter(folder, this$0, timeZoneData, kotlin.collections.CollectionsKt.emptyList(), list, !list.isEmpty(), this$0.isInboxLimitReached(folder), false);
                    this$0.chatState = conversationListAdapter2;
                    ExerciseFragmentBinding exerciseFragmentBinding3 = this$0.binding;
                    if (exerciseFragmentBinding3 != null) {
                        ((RecyclerView) exerciseFragmentBinding3.toolbarView).setAdapter(conversationListAdapter2);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            }
            default: {
                MyChatFragment this$0 = this.owner;
                // Pair first is the room id and second the room token.
                Pair pair = (Pair) obj;
                int i = MyChatFragment.DEFAULT_TAB_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                String roomId = (String) pair.getFirst();
                String roomToken = (String) pair.getSecond();
                ExerciseFragmentBinding exerciseFragmentBinding = this$0.binding;
                if (exerciseFragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CardView cardVideocallComponent = (CardView) exerciseFragmentBinding.contentView;
                Intrinsics.checkNotNullExpressionValue(cardVideocallComponent, "binding.cardVideocallComponent");
                // Visibility 0 is VISIBLE. A shown video call card slides out with the top-down
                // animation and is then set GONE.
                if (cardVideocallComponent.getVisibility() == 0) {
                    Animation loadAnimation = AnimationUtils.loadAnimation(cardVideocallComponent.getContext(), R.anim.anim_top_down);
                    cardVideocallComponent.startAnimation(loadAnimation);
                    cardVideocallComponent.setVisibility(8);
                }
                // A null or blank token stops here with a short error toast (duration 0), so no
                // call starts.
                if (roomToken == null || kotlin.text.StringsKt.isBlank(roomToken)) {
                    Toast.makeText(this$0.requireContext(), R.string.txt_generic_error_message, 0).show();
                    return;
                }
                NavController navController = this$0.navController;
                if (navController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                Intrinsics.checkNotNullParameter(roomToken, "roomToken");
                Intrinsics.checkNotNullParameter(roomId, "roomId");
                NavDestination destination = navController.getCurrentDestination();
                // Navigates only if the current destination defines the video call action;
                // otherwise the event is dropped. Without this check, navigate would throw when
                // the screen has already changed.
                if (destination == null || destination.getAction(R.id.action_to_video_call_activity) == null) {
                    return;
                }
                // isOneToOne is always true here, and the token and room id travel under the keys
                // roomToken and roomId.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isOneToOne", true);
                bundle.putString("roomToken", roomToken);
                bundle.putString("roomId", roomId);
                navController.navigate(R.id.action_to_video_call_activity, bundle, null);
                return;
            }
        }
    }

    public ChatListObserver(MyChatFragment myChatFragment, int i) {
        this.branch = i;
        this.owner = myChatFragment;
    }
}
