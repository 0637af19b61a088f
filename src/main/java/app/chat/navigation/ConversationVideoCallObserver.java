/*
 * Serves two observed values of the conversation screen, with the constructor's int choosing
 * which. Branch 0 takes a file result and an optional text. On the first result constant it shows
 * the text in the message input and locks editing. On the second or third it shows an error toast,
 * resets the view model state and clears the input. Any other branch takes a room id and token,
 * hides the video call card and navigates to the video call screen when the current destination
 * allows it.
 */
package app.chat.navigation;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;

import app.format.FileResult;
import app.ui.binding.MainScreenBinding;
import com.proyecto.fitnessone.R;
import com.zalnerix.chat.ui.components.BottomBarSendMessageComponent;
import com.zalnerix.chat.ui.fragments.ConversationFragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import kotlin.Pair;

import java.util.Objects;

public final class ConversationVideoCallObserver implements Observer {
    public final int branch;
    public final ConversationFragment owner;

    @Override
    public final void onChanged(Object obj) {
        switch (this.branch) {
            case 0: {
                ConversationFragment this$0 = this.owner;
                Pair result = (Pair) obj;
                int i = ConversationFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                FileResult fileResult = (FileResult) result.getFirst();
                // Cases are chosen by ordinal, so the order of FileResult constants decides which
                // case runs; ordinals above 2 are ignored.
                int ordinal = fileResult.ordinal();
                if (ordinal == 0) {
                    MainScreenBinding mainScreenBinding = this$0.conversationBinding;
                    Intrinsics.checkNotNull(mainScreenBinding);
                    BottomBarSendMessageComponent bottomBarSendMessageComponent = (BottomBarSendMessageComponent) mainScreenBinding.headerView;
                    String str = (String) result.getSecond();
                    // A null text is shown as empty.
                    if (str == null) {
                        str = "";
                    }
                    Objects.requireNonNull(bottomBarSendMessageComponent);
                    bottomBarSendMessageComponent.getBinding().inputField.setText(str);
                    // Hides the left icon, shows the right one and disables the field, so the
                    // shown text cannot be edited.
                    bottomBarSendMessageComponent.getBinding().leftIcon.setVisibility(8);
                    bottomBarSendMessageComponent.getBinding().rightIcon.setVisibility(0);
                    bottomBarSendMessageComponent.getBinding().inputField.setEnabled(false);
                    return;
                } else if (ordinal == 1) {
                    // The size error message is formatted with the value 5L.
                    Toast.makeText(this$0.requireContext(), this$0.getString(R.string.txt_size_file_error, 5L), 0).show();
                    // Both error cases reset the view model state and clear the input; they differ
                    // only in the toast text.
                    this$0.getConversationViewModel().resetState();
                    MainScreenBinding mainScreenBinding = this$0.conversationBinding;
                    Intrinsics.checkNotNull(mainScreenBinding);
                    ((BottomBarSendMessageComponent) mainScreenBinding.headerView).clearMessageInput();
                    return;
                } else if (ordinal != 2) {
                    return;
                } else {
                    Toast.makeText(this$0.requireContext(), R.string.txt_generic_error_message, 0).show();
                    this$0.getConversationViewModel().resetState();
                    MainScreenBinding mainScreenBinding = this$0.conversationBinding;
                    Intrinsics.checkNotNull(mainScreenBinding);
                    ((BottomBarSendMessageComponent) mainScreenBinding.headerView).clearMessageInput();
                    return;
                }
            }
            default: {
                ConversationFragment this$0 = this.owner;
                Pair result = (Pair) obj;
                int i = ConversationFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                String roomId = (String) result.getFirst();
                String roomToken = (String) result.getSecond();
                MainScreenBinding mainScreenBinding = this$0.conversationBinding;
                Intrinsics.checkNotNull(mainScreenBinding);
                // On this screen the video call card is headerContainer. A visible card (0) slides
                // out and is set GONE (8).
                CardView cardVideocallComponent = (CardView) mainScreenBinding.headerContainer;
                Intrinsics.checkNotNullExpressionValue(cardVideocallComponent, "binding.cardVideocallComponent");
                if (cardVideocallComponent.getVisibility() == 0) {
                    Animation loadAnimation = AnimationUtils.loadAnimation(cardVideocallComponent.getContext(), R.anim.anim_top_down);
                    cardVideocallComponent.startAnimation(loadAnimation);
                    cardVideocallComponent.setVisibility(8);
                }
                // A null or blank token gives a short error toast and no navigation.
                if (roomToken == null || kotlin.text.StringsKt.isBlank(roomToken)) {
                    Toast.makeText(this$0.requireContext(), R.string.txt_generic_error_message, 0).show();
                    return;
                }
                NavController navController = this$0.navController;
                // An unset nav controller throws, so it must be assigned before this event
                // arrives.
                if (navController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                Intrinsics.checkNotNullParameter(roomToken, "roomToken");
                Intrinsics.checkNotNullParameter(roomId, "roomId");
                NavDestination destination = navController.getCurrentDestination();
                // Events arriving when the current destination lacks the video call action are
                // dropped, so navigate is called only where the action exists.
                if (destination == null || destination.getAction(R.id.action_to_video_call_activity) == null) {
                    return;
                }
                // The call is always flagged one-to-one and carries the token and room id.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isOneToOne", true);
                bundle.putString("roomToken", roomToken);
                bundle.putString("roomId", roomId);
                navController.navigate(R.id.action_to_video_call_activity, bundle, null);
                return;
            }
        }
    }

    public ConversationVideoCallObserver(ConversationFragment conversationFragment, int i) {
        this.branch = i;
        this.owner = conversationFragment;
    }
}
