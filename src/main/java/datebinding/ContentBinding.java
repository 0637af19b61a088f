/*
 * Gives the birthdate sign-up step typed access to its header, its birthdate input and the input
 * layout around it, its next button and its why-we-need-the-data text. inflate builds the layout,
 * optionally attaches it and passes the root to bind. bind looks the five children up by id
 * through nested null checks and builds the binding only when each one exists. The constructor and
 * rootView are public, so a caller may also build an instance directly.
 */
package datebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.fitnessone.R;
import com.zalnerix.common.component.HeaderDoubleText;

/**
 * Binding for {@code fragment_steps_date_birthday.xml}, the birthdate step of the sign-up
 * (StepsDateBirthdayFragment).
 */
public final class ContentBinding implements androidx.viewbinding.ViewBinding {

    public final LinearLayout rootView;
    public final HeaderDoubleText headerComponent;
    /**
     * etLoginSignUpBirthdate is the text field itself, and etLoginSignUpBirthdateLayout is the
     * TextInputLayout around it.
     */
    public final TextInputEditText etLoginSignUpBirthdate;
    public final TextInputLayout etLoginSignUpBirthdateLayout;
    public final Button btnLoginSignUpBirthdateNext;
    public final TextView tvLoginWhyNeedData;

    public ContentBinding(LinearLayout rootView, HeaderDoubleText headerComponent, TextInputEditText etLoginSignUpBirthdate,
                          TextInputLayout etLoginSignUpBirthdateLayout, Button btnLoginSignUpBirthdateNext,
                          TextView tvLoginWhyNeedData) {
        this.rootView = rootView;
        this.headerComponent = headerComponent;
        this.etLoginSignUpBirthdate = etLoginSignUpBirthdate;
        this.etLoginSignUpBirthdateLayout = etLoginSignUpBirthdateLayout;
        this.btnLoginSignUpBirthdateNext = btnLoginSignUpBirthdateNext;
        this.tvLoginWhyNeedData = tvLoginWhyNeedData;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes inflate return the layout's root rather than the
        // parent. A given parent still supplies the layout parameters, and attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_steps_date_birthday, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContentBinding bind(View view) {
        // Lookups nest in a fixed order, and id is reassigned before each one. When any lookup
        // returns null, the throw below reports that view's resource name. For example, a layout
        // lacking tv_login_why_need_data fails after the four earlier lookups succeed.
        int id = R.id.header_component;
        HeaderDoubleText header = ViewBindings.findChildViewById(view, id);
        if (header != null) {
            id = R.id.et_login_sign_up_birthdate;
            TextInputEditText birthdate = ViewBindings.findChildViewById(view, id);
            if (birthdate != null) {
                id = R.id.et_login_sign_up_birthdate_layout;
                TextInputLayout birthdateLayout = ViewBindings.findChildViewById(view, id);
                if (birthdateLayout != null) {
                    id = R.id.btn_login_sign_up_birthdate_next;
                    Button next = ViewBindings.findChildViewById(view, id);
                    if (next != null) {
                        id = R.id.tv_login_why_need_data;
                        TextView whyNeedData = ViewBindings.findChildViewById(view, id);
                        if (whyNeedData != null) {
                            // The root is cast to LinearLayout, so the layout's top element must
                            // be one.
                            return new ContentBinding((LinearLayout) view, header, birthdate, birthdateLayout, next, whyNeedData);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
