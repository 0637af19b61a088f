/*
 * Keeps the questionnaire fragment's footer buttons and page header in step with the ViewPager2
 * page being scrolled. On each onPageScrolled call it chooses one of three cases from the position
 * (first page, last page or a middle page) and sets the back button's visibility along with the
 * next button's text, enabled state and click listener. The page count comes from the form passed
 * in, while the header name and description are read from the view model's formLiveData and hidden
 * when absent.
 */
package app.questionnaire2

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.listeners.NavigationClickListener
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import com.zalnerix.questionnaires.ui.fragments.QuestionnaireFragment

class QuestionnairePageChangeCallback(
    private val fragment: QuestionnaireFragment,
    private val form: FormMapper.CompleteForm
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (position == 0) {
            fragment.binding.buttonBack.setVisibility(View.GONE)
            // A single-page form is both first and last, so here the next button becomes save
            // straight away and the tabs are hidden.
            if (form.pages.size > 1) {
                fragment.binding.buttonNext.setText(fragment.getString(R.string.btn_txt_next))
                fragment.binding.buttonNext.setEnabled(true)
                fragment.binding.buttonNext.setOnClickListener(QuestionnaireClickListener(fragment, 1))
            } else {
                fragment.binding.buttonNext.setText(fragment.getString(R.string.btn_txt_save))
                // saveEnabled is read once per scroll callback, and a null value leaves the button
                // disabled.
                fragment.binding.buttonNext.setEnabled(fragment.viewModel.saveEnabled.value ?: false)
                fragment.binding.buttonNext.setOnClickListener(fragment.receiverFactory)
                fragment.binding.header.tabs.setVisibility(View.GONE)
            }
        } else if (position == form.pages.size - 1) {
            fragment.binding.buttonBack.setVisibility(View.VISIBLE)
            fragment.binding.buttonNext.setText(fragment.getString(R.string.btn_txt_save))
            fragment.binding.buttonNext.setEnabled(fragment.viewModel.saveEnabled.value ?: false)
            fragment.binding.buttonNext.setOnClickListener(fragment.receiverFactory)
        } else {
            fragment.binding.buttonBack.setVisibility(View.VISIBLE)
            fragment.binding.buttonNext.setText(fragment.getString(R.string.btn_txt_next))
            fragment.binding.buttonNext.setEnabled(true)
            fragment.binding.buttonNext.setOnClickListener(QuestionnaireClickListener(fragment, 1))
        }

        // Page name
        val pageName =
            fragment.viewModel.formLiveData.value?.pages?.get(position)?.namePage
        pageName?.let {
            fragment.binding.header.textPageName
                .let { binding ->
                    binding.setText(it)
                    binding.setVisibility(View.VISIBLE)
                }
        } ?: let {
            fragment.binding.header.textPageName.setVisibility(View.GONE)
        }
        // Page description
        val pageDescription =
            fragment.viewModel.formLiveData.value?.pages?.get(position)?.descriptionPage
        pageDescription?.let { description ->
            fragment.binding.header.textPageDescription.let { binding ->
                binding.setText(description)
                binding.setVisibility(if (description.isNotEmpty()) View.VISIBLE else View.GONE)
            }
        } ?: let {
            fragment.binding.header.textPageDescription.setVisibility(View.GONE)
        }
    }
}
