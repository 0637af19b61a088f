/*
 * Holds the height step's views as Java-visible fields. It inflates nothing and checks nothing;
 * whoever builds it finds every view and passes it in. It has fields for a single height entry and
 * for a feet-and-inches pair, plus the container for the imperial entry.
 */
package app.binding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zalnerix.common.component.HeaderDoubleText

/**
 * Views of fragment_steps_height.xml, the height step of the sign-up. StepsHeightFragment looks them
 * up itself; app.center.ui.ClickHandler (kind 24) reads the fields.
 */
class StepsHeightBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val btnNext: Button,
    @JvmField val etFeet: TextInputEditText,
    @JvmField val etInches: TextInputEditText,
    @JvmField val layoutFeet: TextInputLayout,
    @JvmField val layoutInches: TextInputLayout,
    @JvmField val etSignUpHeight: TextInputEditText,
    @JvmField val layoutSignUpHeight: TextInputLayout,
    @JvmField val headerComponent: HeaderDoubleText,
    @JvmField val lyImperialHeight: LinearLayout,
    @JvmField val tvWhyNeedData: TextView,
) : ViewBinding {
    override fun getRoot(): View = root
}
