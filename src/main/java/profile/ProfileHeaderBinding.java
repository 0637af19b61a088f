/*
 * Binds the profile screen layout to typed fields. inflate builds the view tree and hands it to
 * bind, which finds the header, the name text and the tabs by id. Each lookup runs only if the one
 * before it found its view, and the first missing view makes bind throw a NullPointerException
 * naming its id.
 */
package profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.proyecto.fitnessone.R;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

/**
 * Binding for {@code fragment_main_profile.xml}, the profile screen (MainProfileFragment): the header with
 * the photo and the buttons, the member's name, the tabs, and the frame the tab screens go in.
 */
public final class ProfileHeaderBinding implements androidx.viewbinding.ViewBinding {

    public final LinearLayout rootView;
    public final HeaderAssistant header;
    public final TextView nameView;
    public final TabLayout tabs;

    public ProfileHeaderBinding(LinearLayout rootView, HeaderAssistant header, TextView nameView, TabLayout tabs) {
        this.rootView = rootView;
        this.header = header;
        this.nameView = nameView;
        this.tabs = tabs;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ProfileHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false and added by hand only when attachToParent is true;
        // that case needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_main_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProfileHeaderBinding bind(View view) {
        int id = R.id.header_main_profile;
        HeaderAssistant header = ViewBindings.findChildViewById(view, id);
        if (header != null) {
            id = R.id.tv_main_profile_name;
            TextView name = ViewBindings.findChildViewById(view, id);
            if (name != null) {
                id = R.id.tabs_main_profile;
                TabLayout tabs = ViewBindings.findChildViewById(view, id);
                if (tabs != null) {
                    // The root must be a LinearLayout for this cast. This line is reached only
                    // when all three lookups found a view.
                    return new ProfileHeaderBinding((LinearLayout) view, header, name, tabs);
                }
            }
        }
        // id holds the last id tried, which is the first one not found. For example, it is
        // tabs_main_profile when only the tabs are missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
