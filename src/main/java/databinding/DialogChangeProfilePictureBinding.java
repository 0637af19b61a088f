/*
 * Gives the change-profile-photo dialog typed access to its three buttons. inflate builds the view
 * tree from the dialog layout and passes it to bind. bind looks the buttons up by id in the order
 * take photo, gallery, cancel, and throws naming the first one it does not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;

/**
 * Binding of the change-profile-photo dialog (dialog_change_profile_picture): take a photo, choose
 * one from the gallery, cancel.
 */
public final class DialogChangeProfilePictureBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button btnChangeProfileTakePhoto;
    public final Button btnChangeProfileChoosePhotoGallery;
    public final Button btnCancel;

    /**
     * The constructor is private, so every instance comes through bind with all three buttons
     * present.
     */
    private DialogChangeProfilePictureBinding(LinearLayout rootView, Button btnChangeProfileTakePhoto,
                                              Button btnChangeProfileChoosePhotoGallery, Button btnCancel) {
        this.rootView = rootView;
        this.btnChangeProfileTakePhoto = btnChangeProfileTakePhoto;
        this.btnChangeProfileChoosePhotoGallery = btnChangeProfileChoosePhotoGallery;
        this.btnCancel = btnCancel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogChangeProfilePictureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent gives the root that parent's layout parameters. It is attached
        // only if attachToParent is true, and in that case parent must not be null.
        View root = inflater.inflate(R.layout.dialog_change_profile_picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogChangeProfilePictureBinding bind(View root) {
        int id;
        // After a break, id still holds the button id that failed; for example, it is
        // R.id.btn_cancel when the first two buttons were found and the cancel button was not.
        missingId: {
            id = R.id.btn_change_profile_take_photo;
            Button takePhoto = ViewBindings.findChildViewById(root, id);
            if (takePhoto == null) break missingId;
            id = R.id.btn_change_profile_choose_photo_gallery;
            Button gallery = ViewBindings.findChildViewById(root, id);
            if (gallery == null) break missingId;
            id = R.id.btn_cancel;
            Button cancel = ViewBindings.findChildViewById(root, id);
            if (cancel == null) break missingId;
            return new DialogChangeProfilePictureBinding((LinearLayout) root, takePhoto, gallery, cancel);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
