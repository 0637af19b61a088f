/*
 * Inflates or binds the photo editor layout and holds the crop view plus its five buttons. inflate
 * adds the root to the parent by hand when asked, then hands it to bind, which finds the six
 * children in a fixed order (crop view, rotate, horizontal flip, vertical flip, close, save) and
 * throws a NullPointerException naming the first one missing. The root must be a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.canhub.cropper.CropImageView;
import com.proyecto.fitnessone.R;

/**
 * Binding of the profile photo editor (fragment_edit_photo_profile): the crop view and its rotate,
 * flip, close and save buttons.
 */
public final class QuestionnaireContentBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CropImageView cropImageView;
    public final ImageButton btnEditPhotoRotate;
    public final ImageButton btnEditPhotoFlipHorizontal;
    public final ImageButton btnEditPhotoFlipVertical;
    public final ImageButton btnEditPhotoClose;
    public final Button btnEditPhotoSave;

    private QuestionnaireContentBinding(ConstraintLayout rootView, CropImageView cropImageView,
                                        ImageButton btnEditPhotoRotate, ImageButton btnEditPhotoFlipHorizontal,
                                        ImageButton btnEditPhotoFlipVertical, ImageButton btnEditPhotoClose,
                                        Button btnEditPhotoSave) {
        this.rootView = rootView;
        this.cropImageView = cropImageView;
        this.btnEditPhotoRotate = btnEditPhotoRotate;
        this.btnEditPhotoFlipHorizontal = btnEditPhotoFlipHorizontal;
        this.btnEditPhotoFlipVertical = btnEditPhotoFlipVertical;
        this.btnEditPhotoClose = btnEditPhotoClose;
        this.btnEditPhotoSave = btnEditPhotoSave;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static QuestionnaireContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater's attach flag is always false, so the result is the inflated root, not the
        // parent; with attachToParent true a null parent throws on addView.
        View root = inflater.inflate(R.layout.fragment_edit_photo_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static QuestionnaireContentBinding bind(View root) {
        int id;
        // The crop view is checked first, so if it is absent no button is looked up and the
        // message names cropImageView.
        missingId: {
            id = R.id.cropImageView;
            CropImageView cropImageView = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (cropImageView == null) break missingId;
            id = R.id.btn_edit_photo_rotate;
            ImageButton rotate = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (rotate == null) break missingId;
            id = R.id.btn_edit_photo_flip_horizontal;
            ImageButton flipHorizontal = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (flipHorizontal == null) break missingId;
            id = R.id.btn_edit_photo_flip_vertical;
            ImageButton flipVertical = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (flipVertical == null) break missingId;
            id = R.id.btn_edit_photo_close;
            ImageButton close = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (close == null) break missingId;
            id = R.id.btn_edit_photo_save;
            // Typed Button, unlike the four ImageButtons, so the layout must hold a Button or
            // subclass under this id or the cast fails.
            Button save = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (save == null) break missingId;
            // Locals go in constructor order: rotate, horizontal flip, vertical flip, close, save;
            // swapping two ImageButtons here would compile yet wire the wrong fields.
            return new QuestionnaireContentBinding((ConstraintLayout) root, cropImageView, rotate, flipHorizontal,
                    flipVertical, close, save);
        }
        // Example: a layout without the save button throws with a message ending in
        // id/btn_edit_photo_save.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
