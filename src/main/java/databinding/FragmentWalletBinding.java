/*
 * Gives the wallet fragment typed access to its tab bar and the frame where the selected tab's
 * content goes. inflate creates the layout with no parent and hands the root to bind. bind checks
 * that both views exist before building the object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.proyecto.fitnessone.R;

/**
 * Binding of fragment_wallet (WalletFragment): the reward tabs and the container of the selected tab.
 */
public final class FragmentWalletBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout frameMainWallet;
    @NonNull
    public final TabLayout tabsWallet;

    private FragmentWalletBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameMainWallet,
            @NonNull TabLayout tabsWallet) {
        this.rootView = rootView;
        this.frameMainWallet = frameMainWallet;
        this.tabsWallet = tabsWallet;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes produce no LayoutParams until the root
        // is added to a container.
        return bind(inflater.inflate(R.layout.fragment_wallet, null, false));
    }

    @NonNull
    public static FragmentWalletBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the first view
        // that was not found; only a complete set reaches the return.
        missingId: {
            id = R.id.frame_main_wallet;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) break missingId;
            id = R.id.tabs_wallet;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) break missingId;
            return new FragmentWalletBinding((LinearLayout) rootView, frame, tabs);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
