package schedule.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.k_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.n_2
import com.bumptech.glide.g_2
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.booking.Schedule
import com.zalnerix.common.ui.ToolbarComponent
import app.binding2.TableTestInfoBinding
import qq.l_2

class ScheduleDescriptionDialog : n_2() {

  var schedule: Schedule? = null
  lateinit var binding: TableTestInfoBinding

  override fun s1(savedInstanceState: Bundle?) {
    super.s1(savedInstanceState)
    c2(R.style.Theme_MyApp)
  }

  @SuppressLint("InflateParams")
  override fun t1(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view = b1().inflate(R.layout.dialog_fragment_schedule_description, null, false)
    // id reported when a required child view is missing
    var missingId = R.id.btn_close
    val closeButton = k_2.f0(view, R.id.btn_close) as Button?
    if (closeButton != null) {
      missingId = R.id.iv_schedule_description
      val scheduleImage = k_2.f0(view, R.id.iv_schedule_description) as ImageView?
      if (scheduleImage != null) {
        missingId = R.id.layout_button_close
        val closeButtonLayout = k_2.f0(view, R.id.layout_button_close) as FrameLayout?
        if (closeButtonLayout != null) {
          missingId = R.id.toolbar_component
          val toolbarComponent = k_2.f0(view, R.id.toolbar_component) as ToolbarComponent?
          if (toolbarComponent != null) {
            missingId = R.id.tv_description
            val description = k_2.f0(view, R.id.tv_description) as TextView?
            if (description != null) {
              missingId = R.id.tv_description_title
              val descriptionTitle = k_2.f0(view, R.id.tv_description_title) as TextView?
              if (descriptionTitle != null) {
                missingId = R.id.tv_schedule_title
                val scheduleTitle = k_2.f0(view, R.id.tv_schedule_title) as TextView?
                if (scheduleTitle != null) {
                  // The root is cast without a check, so the layout's top-level element has to be
                  // a CoordinatorLayout or this line throws ClassCastException.
                  val root = view as CoordinatorLayout
                  // 6 selects this dialog's layout variant of the shared binding
                  binding = TableTestInfoBinding(root, closeButton, scheduleImage, closeButtonLayout,
                      toolbarComponent, description, descriptionTitle, scheduleTitle, 6)
                  return root
                }
              }
            }
          }
        }
      }
    }
    // Reached only when one of the seven child lookups returns null; the view is never returned
    // with a binding left unset.
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
  }

  /**
   * With no schedule set, the dialog closes itself at once instead of showing empty fields.
   */
  override fun G1(view: View) = schedule?.let { schedule ->
    if (schedule.activity.urlPhoto.isNotEmpty() && !l_2.v0(schedule.activity.urlPhoto)) {
      val urlPhoto = schedule.activity.urlPhoto
      val ivScheduleDescription = binding.ivScheduleDescription as ImageView
      (com.bumptech.glide.b_2.e(ivScheduleDescription).n(urlPhoto)
          .v(com.bumptech.glide.b_2.e(ivScheduleDescription).n(null as String?))
          .e(m5.l_2.a) as g_2<*>).y(ivScheduleDescription)
      binding.ivScheduleDescription.visibility = ImageView.VISIBLE
    }
    // The binding's field names do not match these views: subscoreView holds the title,
    // scoreTitleView the description, contentLayout the toolbar and guidelineView the close
    // button, as the constructor order shows.
    binding.subscoreView.text = schedule.activity.name
    (binding.scoreTitleView as TextView).text = schedule.activity.description
    (binding.contentLayout as ToolbarComponent).toolbarBinding.backButton.setOnClickListener { Y1(false, false) }
    (binding.guidelineView as Button).setOnClickListener { Y1(false, false) }
  } ?: Y1(false, false)

}
