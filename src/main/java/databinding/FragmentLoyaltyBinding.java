/*
 * Binds fragment_loyalty: inflate passes the new tree to bind, which requires four child views by
 * ID and throws on the first absent one. The constructor then stores those four with the root and
 * also looks up text_points, which it does not check.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;

/**
 * Binding of fragment_loyalty (LoyaltyFragment): the center's loyalty programme name, the "redeem points"
 * button, the content and the loading frame.
 */
public final class FragmentLoyaltyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final Button btnWalletRedeemPoints;
    @NonNull
    public final LinearLayout frameContent;
    @NonNull
    public final FrameLayout frameLoading;
    @NonNull
    public final TextView tvWalletCenterLoyalty;
    /** The member's points. */
    public TextView textPoints;

    private FragmentLoyaltyBinding(@NonNull FrameLayout rootView, @NonNull Button btnWalletRedeemPoints,
            @NonNull LinearLayout frameContent, @NonNull FrameLayout frameLoading,
            @NonNull TextView tvWalletCenterLoyalty) {
        this.rootView = rootView;
        this.btnWalletRedeemPoints = btnWalletRedeemPoints;
        this.frameContent = frameContent;
        this.frameLoading = frameLoading;
        this.tvWalletCenterLoyalty = tvWalletCenterLoyalty;
        // text_points is found with View.findViewById and not checked, so a layout without it
        // leaves textPoints null instead of failing bind; the field is also not final, so callers
        // may reassign it.
        this.textPoints = rootView.findViewById(R.id.text_points);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are ignored and the view is not
        // attached; the caller adds it to a container.
        return bind(inflater.inflate(R.layout.fragment_loyalty, null, false));
    }

    @NonNull
    public static FragmentLoyaltyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is updated before each lookup so the exception below names the first missing
            // view, e.g. package:id/frame_content when the button exists but the content layout
            // does not.
            id = R.id.btn_wallet_redeem_points;
            Button redeem = ViewBindings.findChildViewById(rootView, id);
            if (redeem == null) break missingId;
            id = R.id.frame_content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) break missingId;
            id = R.id.frame_loading;
            FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) break missingId;
            id = R.id.tv_wallet_center_loyalty;
            TextView centerName = ViewBindings.findChildViewById(rootView, id);
            if (centerName == null) break missingId;
            // The cast requires the layout root to be a FrameLayout, or it throws
            // ClassCastException.
            return new FragmentLoyaltyBinding((FrameLayout) rootView, redeem, content, loading, centerName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
