/*
 * Collects the views of the sign-in / sign-up screen so the hosting fragment can set up the tabs
 * and swap tab content into the frame. inflate creates the layout, attaches it on request and
 * looks each view up once by id. getRoot returns the same LinearLayout afterwards.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.proyecto.fitnessone.R;

/** The sign-in / sign-up screen (fragment_sign_up_login): the logo, the two tabs and the tab's content. */
public final class FragmentSingUpLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView topView;
    public final ImageView titleView;
    public final TabLayout bottomView;
    public final FrameLayout initViewPager;

    private FragmentSingUpLayoutBinding(LinearLayout rootView, ImageView topView, ImageView titleView,
            TabLayout bottomView, FrameLayout initViewPager) {
        this.rootView = rootView;
        this.topView = topView;
        this.titleView = titleView;
        this.bottomView = bottomView;
        this.initViewPager = initViewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSingUpLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the result the inflated root itself; with true the inflater would
        // return the parent instead, and the cast below would no longer apply.
        View root = inflater.inflate(R.layout.fragment_sign_up_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast requires the layout's top element to be a LinearLayout; bottomView holds the
        // view found by tabs_sign_up_login and initViewPager the frame with id initViewPager.
        return new FragmentSingUpLayoutBinding((LinearLayout) root,
                root.findViewById(R.id.iv_sign_up_login_logo),
                root.findViewById(R.id.iv_sign_up_login_title),
                root.findViewById(R.id.tabs_sign_up_login),
                root.findViewById(R.id.initViewPager));
    }
}
