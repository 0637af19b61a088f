package app.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.activity.k_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.n_2
import com.proyecto.fitnessone.R

class LoadingDialog : n_2() {

    /**
     * Drawing the system bar background is required before statusBarColor has any effect.
     */
    override fun G1(view: View) {
        D0?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Resources.getColor with a theme argument exists only from API 23; older versions use the
        // one-argument form.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            D0?.window?.statusBarColor = g1()
                .getColor(R.color.white_semi_transparent, null)
        else
            D0?.window?.statusBarColor = g1()
                .getColor(R.color.white_semi_transparent)
    }

    override fun s1(savedInstanceState: Bundle?) {
        super.s1(savedInstanceState)
        // Style and non-cancelable flag are set in s1 so they are in place before the dialog is
        // built.
        c2(R.style.DialogLoadingStyle_SemiTransparent)
        b2(false)
    }

    override fun t1(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = b1()
            .inflate(R.layout.dialog_loading_layout, null, false)

        // The progress bar is only checked for existence; no reference to it is kept.
        if (k_2.f0(view, R.id.progressBar_loading) as ProgressBar? == null) {
            throw NullPointerException("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.progressBar_loading))
        }

        return view as ConstraintLayout
    }

    /**
     * The status bar color set in G1 is put back to gray before the view is destroyed.
     */
    override fun v1() {
        // Restores the gray status bar color
        val color = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            g1().getColor(R.color.gray, null)
        else
            g1().getColor(R.color.gray)

        D0?.window?.statusBarColor = color

        super.v1()
    }

    /**
     * Sets Y and dismisses only when o1() holds, so the dialog does not stay up after the host
     * resumes it.
     */
    override fun z1() {
        Y = true
        if (o1()) {
            Y1(false, false)
        }
    }
}
