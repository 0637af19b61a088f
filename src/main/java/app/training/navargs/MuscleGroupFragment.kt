/*
 * Fragment that inflates the muscle-group tab layout and returns its root as a CoordinatorLayout
 * after checking that seven expected child views exist, failing fast when one is absent. onCreate
 * logs two analytics events first. A companion map links muscle ids to drawables, but this
 * fragment fills no view with data itself.
 */
package app.training.navargs

import com.google.firebase.analytics.FirebaseAnalytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.proyecto.fitnessone.R

class MuscleGroupFragment : Fragment(){

    companion object {
        /**
         * Maps muscle id to drawable. Ids run from 1 to 18 with 11 and 16 absent, so get(11) or
         * get(16) returns null and callers must handle that.
         */
        val muscleImages: Map<Int, Int> = mapOf(
            1 to R.drawable.img_lumbares,
            2 to R.drawable.img_trapecio,
            3 to R.drawable.img_hombros,
            4 to R.drawable.img_pecho,
            5 to R.drawable.img_abdominales,
            6 to R.drawable.img_oblicuos,
            7 to R.drawable.img_biceps,
            8 to R.drawable.img_triceps,
            9 to R.drawable.img_antebrazo,
            10 to R.drawable.img_espalda,
            12 to R.drawable.img_cuadriceps,
            13 to R.drawable.img_gluteos,
            14 to R.drawable.img_isquiosurales,
            15 to R.drawable.img_abductores,
            17 to R.drawable.img_gemelo_soleo,
            18 to R.drawable.img_cuello
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both events are logged on every creation, including re-creation after a configuration
        // change. requireContext() does not throw here because onCreate runs after attach.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_Training_detalle_Musculos", null)
        FirebaseAnalytics.getInstance(requireContext()).logEvent("Evnt_Tab_EntrenoDetalleScreen_Musculos", null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses the fragment's layoutInflater rather than the inflater parameter, with a null root.
        // The layout root's layout_ attributes therefore become no LayoutParams at inflation time.
        val view = layoutInflater.inflate(R.layout.fragment_tab_group_muscle, null, false)
        // The layout must contain every view of the screen; the first missing one is reported
        val missingId = when {
            ViewBindings.findChildViewById<ImageView>(view, R.id.iv_group_muscle) == null ->
                R.id.iv_group_muscle
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.ly_info_group_muscle) == null ->
                R.id.ly_info_group_muscle
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_description) == null ->
                R.id.tv_description
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_description_title) == null ->
                R.id.tv_description_title
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_group_muscle) == null ->
                R.id.tv_group_muscle
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_group_muscle_header) == null ->
                R.id.tv_group_muscle_header
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_group_muscle_label_title) == null ->
                R.id.tv_group_muscle_label_title
            else -> return view as CoordinatorLayout
        }
        // getResourceName gives the "package:id/name" form, so the message names the missing view.
        // The first failing check in the when above decides which view that is.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
