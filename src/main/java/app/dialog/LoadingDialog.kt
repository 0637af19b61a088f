package app.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import com.proyecto.fitnessone.R

class LoadingDialog : DialogFragment() {

    /**
     * Drawing the system bar background is required before statusBarColor has any effect.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Resources.getColor with a theme argument exists only from API 23; older versions use the
        // one-argument form.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            dialog?.window?.statusBarColor = resources
                .getColor(R.color.white_semi_transparent, null)
        else
            dialog?.window?.statusBarColor = resources
                .getColor(R.color.white_semi_transparent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style and non-cancelable flag are set in onCreate so they are in place before the dialog is
        // built.
        setStyle(STYLE_NORMAL, R.style.DialogLoadingStyle_SemiTransparent)
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = layoutInflater
            .inflate(R.layout.dialog_loading_layout, null, false)

        // The progress bar is only checked for existence; no reference to it is kept.
        if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar_loading) == null) {
            throw NullPointerException("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.progressBar_loading))
        }

        return view as ConstraintLayout
    }

    /**
     * The status bar color set in onViewCreated is put back to gray before the view is destroyed.
     */
    override fun onDestroyView() {
        // Restores the gray status bar color
        val color = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            resources.getColor(R.color.gray, null)
        else
            resources.getColor(R.color.gray)

        dialog?.window?.statusBarColor = color

        super.onDestroyView()
    }

    /**
     * Dismisses on resume when the dialog is already being removed, so the dialog does not stay
     * up after the host resumes it.
     */
    override fun onResume() {
        super.onResume()
        if (isRemoving) {
            dismiss()
        }
    }
}
