/*
 * Shows a schedule's activity photo, name and description in a dialog styled with the app theme.
 * The caller must set schedule before the view is created, or the dialog dismisses itself at once.
 * onCreateView looks up each child view by hand and stores them in a shared binding type.
 * onViewCreated then reads that binding to fill the text, load the photo with Glide and make both
 * close controls dismiss the dialog.
 */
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
import androidx.viewbinding.ViewBindings
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.booking.Schedule
import com.zalnerix.common.ui.ToolbarComponent
import app.binding2.TableTestInfoBinding

class ScheduleDescriptionDialog : DialogFragment() {

  var schedule: Schedule? = null
  /**
   * Assigned only in onCreateView, so it must not be read before the view exists.
   */
  lateinit var binding: TableTestInfoBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.Theme_MyApp)
  }

  @SuppressLint("InflateParams")
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view = layoutInflater.inflate(R.layout.dialog_fragment_schedule_description, null, false)
    // id reported when a required child view is missing
    var missingId = R.id.btn_close
    // The lookups are nested so that the first missing view stops the chain, and missingId then
    // names that view in the exception thrown at the end.
    val closeButton = ViewBindings.findChildViewById<View>(view, R.id.btn_close) as Button?
    if (closeButton != null) {
      missingId = R.id.iv_schedule_description
      val scheduleImage = ViewBindings.findChildViewById<View>(view, R.id.iv_schedule_description) as ImageView?
      if (scheduleImage != null) {
        missingId = R.id.layout_button_close
        val closeButtonLayout = ViewBindings.findChildViewById<View>(view, R.id.layout_button_close) as FrameLayout?
        if (closeButtonLayout != null) {
          missingId = R.id.toolbar_component
          val toolbarComponent = ViewBindings.findChildViewById<View>(view, R.id.toolbar_component) as ToolbarComponent?
          if (toolbarComponent != null) {
            missingId = R.id.tv_description
            val description = ViewBindings.findChildViewById<View>(view, R.id.tv_description) as TextView?
            if (description != null) {
              missingId = R.id.tv_description_title
              val descriptionTitle = ViewBindings.findChildViewById<View>(view, R.id.tv_description_title) as TextView?
              if (descriptionTitle != null) {
                missingId = R.id.tv_schedule_title
                val scheduleTitle = ViewBindings.findChildViewById<View>(view, R.id.tv_schedule_title) as TextView?
                if (scheduleTitle != null) {
                  // The layout's root must be a CoordinatorLayout, or this cast throws a
                  // ClassCastException.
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
    // Reached only when one of the lookups returns null; for example, a missing tv_description
    // reports the resource name of R.id.tv_description.
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
  }

  /**
   * A null schedule skips all binding and just dismisses the dialog.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) { schedule?.let { schedule ->
    if (schedule.activity.urlPhoto.isNotEmpty() && !schedule.activity.urlPhoto.isBlank()) {
      val urlPhoto = schedule.activity.urlPhoto
      // This binding field holds the scheduleImage passed second to the constructor, so the cast
      // to ImageView holds.
      val ivScheduleDescription = binding.tvDiaryItemInfoScorePorcentageSubscore as ImageView
      Glide.with(ivScheduleDescription).load(urlPhoto)
          .thumbnail(Glide.with(ivScheduleDescription).load(null as String?))
          .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivScheduleDescription)
      // The image is made visible only when a photo URL is present; otherwise it keeps the
      // visibility set in the layout.
      binding.tvDiaryItemInfoScorePorcentageSubscore.visibility = ImageView.VISIBLE
    }
    // The binding's field names do not match these views: the subtitle holds the title, the
    // details action the description, the percentage bar the toolbar and the title the close
    // button, as the constructor order shows.
    binding.tvDiaryItemInfoScorePercentageSubtitle.text = schedule.activity.name
    (binding.tvDiaryItemInfoScorePercentageDetailsAction as TextView).text = schedule.activity.description
    (binding.pbDiaryItemInfoScorePercentage as ToolbarComponent).toolbarBinding.ivBack.setOnClickListener { dismiss() }
    (binding.tvDiaryItemInfoScorePercentageTitle as Button).setOnClickListener { dismiss() }
  } ?: dismiss() }

}
