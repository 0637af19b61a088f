/*
 * Binds fragment_plans_credits: bind requires three child views by ID and throws on the first
 * absent one. The constructor then stores them with the root and looks up three more views without
 * checking them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;

/**
 * Binding of fragment_plans_credits (PlansCreditsFragment): the wallet's plans-and-credits content with its
 * "manage plans" button, and the loading frame.
 */
public final class FragmentPlansCreditsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final Button btnWalletManagePlans;
    @NonNull
    public final LinearLayout frameContent;
    @NonNull
    public final FrameLayout frameLoading;
    /** Credits, the member's plans list and its section. */
    public TextView textCredits;
    public RecyclerView recyclerPlans;
    public LinearLayout layoutMember;

    private FragmentPlansCreditsBinding(@NonNull FrameLayout rootView, @NonNull Button btnWalletManagePlans,
            @NonNull LinearLayout frameContent, @NonNull FrameLayout frameLoading) {
        this.rootView = rootView;
        this.btnWalletManagePlans = btnWalletManagePlans;
        this.frameContent = frameContent;
        this.frameLoading = frameLoading;
        // These three use View.findViewById with no check, so a layout without one of them leaves
        // that field null instead of failing bind; the fields are not final, and the non-null
        // guarantee applies only to the three views bind verifies.
        this.textCredits = rootView.findViewById(R.id.text_credits);
        this.recyclerPlans = rootView.findViewById(R.id.recycler_plans);
        this.layoutMember = rootView.findViewById(R.id.layout_member);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlansCreditsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with a null parent and not attached, so the root's layout_ attributes are
        // ignored until the caller places it.
        return bind(inflater.inflate(R.layout.fragment_plans_credits, null, false));
    }

    @NonNull
    public static FragmentPlansCreditsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so the exception names the first missing view, e.g.
            // package:id/frame_loading when the button and content exist but the loading frame
            // does not.
            id = R.id.btn_wallet_manage_plans;
            Button manage = ViewBindings.findChildViewById(rootView, id);
            if (manage == null) break missingId;
            id = R.id.frame_content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) break missingId;
            id = R.id.frame_loading;
            FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) break missingId;
            // The root must be a FrameLayout or this cast throws ClassCastException.
            return new FragmentPlansCreditsBinding((FrameLayout) rootView, manage, content, loading);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
