/*
 * Holds direct references to the views of one form screen: text inputs with TextInputLayout
 * wrappers, auto-complete fields, a header, toolbar, frame, container and submit button. It only
 * stores the views it is given and exposes the CoordinatorLayout as its root, so finding or
 * inflating the views is up to whoever constructs it.
 */
package app.ui2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.ui.ToolbarComponent;

import androidx.viewbinding.ViewBinding;

public final class FormViewBinding implements ViewBinding {
	public final AppCompatTextView title;
	public final CoordinatorLayout root;
	public final Button submit;
	public final TextInputEditText nameInput;
	public final TextInputLayout nameLayout;
	/**
	 * emailInput and phoneInput, unlike name, address and zip, have no matching layout field here.
	 */
	public final TextInputEditText emailInput;
	public final TextInputEditText phoneInput;
	public final TextInputEditText addressInput;
	public final TextInputLayout addressLayout;
	public final TextInputLayout cityLayout;
	public final TextInputEditText zipInput;
	public final TextInputLayout zipLayout;
	public final FrameLayout frame;
	public final HeaderDoubleText header;
	public final LinearLayout container;
	public final AppCompatAutoCompleteTextView countryInput;
	public final AppCompatAutoCompleteTextView stateInput;
	public final AppCompatAutoCompleteTextView cityInput;
	public final ToolbarComponent toolbar;
	public final AppCompatAutoCompleteTextView typeInput;

	/**
	 * Stores each argument unchanged. The parameter order differs from the field declaration
	 * order, with root first, and many neighbouring parameters share a type, so a swapped pair of
	 * arguments still compiles; callers must follow this signature, not the field list.
	 */
	public FormViewBinding(CoordinatorLayout root, AppCompatTextView title,
			Button submit, TextInputEditText nameInput,
			TextInputLayout nameLayout, TextInputEditText emailInput,
			TextInputEditText phoneInput, TextInputEditText addressInput,
			TextInputLayout addressLayout, TextInputLayout cityLayout,
			TextInputEditText zipInput, TextInputLayout zipLayout,
			FrameLayout frame, HeaderDoubleText header,
			LinearLayout container,
			AppCompatAutoCompleteTextView countryInput,
			AppCompatAutoCompleteTextView stateInput,
			AppCompatAutoCompleteTextView cityInput, ToolbarComponent toolbar,
			AppCompatAutoCompleteTextView typeInput) {
		this.root = root;
		this.title = title;
		this.submit = submit;
		this.nameInput = nameInput;
		this.nameLayout = nameLayout;
		this.emailInput = emailInput;
		this.phoneInput = phoneInput;
		this.addressInput = addressInput;
		this.addressLayout = addressLayout;
		this.cityLayout = cityLayout;
		this.zipInput = zipInput;
		this.zipLayout = zipLayout;
		this.frame = frame;
		this.header = header;
		this.container = container;
		this.countryInput = countryInput;
		this.stateInput = stateInput;
		this.cityInput = cityInput;
		this.toolbar = toolbar;
		this.typeInput = typeInput;
	}

	/**
	 * Returns the same CoordinatorLayout held in root, widened to View as the ViewBinding
	 * interface requires.
	 */
	@Override
	public View getRoot() {
		return root;
	}
}
