/*
 * Serves two observed values of the conversation screen, with the constructor's int choosing
 * which. Branch 0 reacts to a connection event. The first enum constant unregisters the fragment's
 * new-message receiver, the second clears the message input, and anything else, null included,
 * does nothing. Any other branch shows an error dialog with a try-again button and a close action.
 */
package app.chat.navigation;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.dialog.ResultScreenFragment;
import app.ui.binding.MainScreenBinding;
import chat.viewmodels.ConversationViewModel;
import com.proyecto.fitnessone.R;
import com.zalnerix.chat.ui.components.BottomBarSendMessageComponent;
import com.zalnerix.chat.ui.fragments.ConversationFragment;
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen;
import kotlin.jvm.internal.Intrinsics;

public final class ConversationErrorObserver implements Observer {
    public final int branch;
    public final ConversationFragment owner;

    @Override
    public final void onChanged(Object obj) {
        switch (this.branch) {
            case 0: {
                ConversationFragment this$0 = this.owner;
                ConversationViewModel.ConnectionEvent connectionEvent = (ConversationViewModel.ConnectionEvent) obj;
                int i = ConversationFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                int mapped;
                // Maps the event to its ordinal plus one and null to -1, so 1 and 2 name the first
                // two constants. Reordering the enum changes which case runs.
                if (connectionEvent == null) {
                    mapped = -1;
                } else {
                    mapped = connectionEvent.ordinal() + 1;
                }
                if (mapped == 1) {
                    // unregisterReceiver throws IllegalArgumentException for a receiver that is
                    // not registered, so the exception is swallowed and a repeated event has no
                    // effect. Without an activity, nothing is unregistered.
                    try {
                        Context context = this$0.getActivity();
                        if (context != null) {
                            context.unregisterReceiver(this$0.newMessageReceiver);
                        }
                    } catch (Exception e) {
                    }
                    return;
                } else if (mapped != 2) {
                    return;
                } else {
                    MainScreenBinding mainScreenBinding = this$0.conversationBinding;
                    // Throws if the binding is null, so this event must not arrive after the view
                    // is gone.
                    Intrinsics.checkNotNull(mainScreenBinding);
                    ((BottomBarSendMessageComponent) mainScreenBinding.headerView).clearMessageInput();
                    return;
                }
            }
            default: {
                ConversationFragment this$0 = this.owner;
                // The Boolean value is not read; every emission shows the dialog.
                Boolean it = (Boolean) obj;
                int i = ConversationFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                String title = this$0.getString(R.string.txt_ops);
                String description = this$0.getString(R.string.txt_something_didnt_go_well);
                String directions = this$0.getString(R.string.txt_msg_modal_error_try_again);
                String result1 = this$0.getString(R.string.btn_txt_try_again);
                LevelResultScreen resultLevel = LevelResultScreen.ERROR;
                TypeResultScreen typeActionScreen = TypeResultScreen.DOUBLE_TEXT;
                // Error-level, double-text dialog with title, description, directions and one
                // button label; every other field is left empty or false.
                ResultData resultData = new ResultData(title, description, directions, null, null, result1, null, null, null, null, null, null, null, null, null, false, typeActionScreen, resultLevel, null, null, null, null, null);
                // The try-again button and the close action are bound to handlers that receive the
                // fragment.
                resultData.setListener1(new ConversationRefreshHandler(this$0));
                resultData.setCloseAction(new BackNavigationHandler(this$0));
                ResultScreenFragment resultScreenFragment = new ResultScreenFragment();
                resultScreenFragment.setResultData(resultData);
                // Shown through the child fragment manager under the tag TRY_AGAIN_DIALOG.
                resultScreenFragment.show(this$0.getChildFragmentManager(), "TRY_AGAIN_DIALOG");
                return;
            }
        }
    }

    public ConversationErrorObserver(ConversationFragment conversationFragment, int i) {
        this.branch = i;
        this.owner = conversationFragment;
    }
}
