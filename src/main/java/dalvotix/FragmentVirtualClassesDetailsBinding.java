/*
 * Binds the virtual class detail screen's views to fields from a root that is already inflated;
 * there is no inflate here, so the caller supplies the view tree. bind checks four children in
 * order and throws naming the first id it cannot find.
 */
package dalvotix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;

/**
 * Binding of fragment_virtual_classes_details (DalvoTixDetailsFragment): the class's preview image,
 * the play button over it, its title and its description.
 */
public final class FragmentVirtualClassesDetailsBinding implements ViewBinding {
    public final CoordinatorLayout coordinatorRoot;
    public final ImageView contentView;
    public final ImageView image;
    public final TextView titleText;
    public final TextView labelView;

    /**
     * Fields are filled by position: the preview image goes to contentView, the play image to
     * image, the title to titleText and the description to labelView.
     */
    private FragmentVirtualClassesDetailsBinding(CoordinatorLayout coordinatorRoot, ImageView contentView,
                                                 ImageView image, TextView titleText, TextView labelView) {
        this.coordinatorRoot = coordinatorRoot;
        this.contentView = contentView;
        this.image = image;
        this.titleText = titleText;
        this.labelView = labelView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return coordinatorRoot;
    }

    public static FragmentVirtualClassesDetailsBinding bind(View root) {
        int id;
        // A break leaves id set to the lookup that failed, and the code after the block turns that
        // id into the exception message.
        missingId: {
            id = R.id.iv_virtual_classes_details_preview;
            ImageView preview = ViewBindings.findChildViewById(root, id);
            if (preview == null) break missingId;
            id = R.id.iv_virtual_classes_details_play;
            ImageView play = ViewBindings.findChildViewById(root, id);
            if (play == null) break missingId;
            id = R.id.tv_virtual_classes_details_title;
            TextView title = ViewBindings.findChildViewById(root, id);
            if (title == null) break missingId;
            id = R.id.tv_virtual_classes_details_description;
            TextView description = ViewBindings.findChildViewById(root, id);
            if (description == null) break missingId;
            // The root must be a CoordinatorLayout, because getRoot returns it with that type.
            return new FragmentVirtualClassesDetailsBinding((CoordinatorLayout) root, preview, play, title, description);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
