/*
 * Drives the diary card in a list of components. submitComponent binds the layout and shows the
 * empty state, resetComponent subscribes to the diary LiveData and starts a request, and each
 * delivered DiaryActivityData is rendered as a horizontal list. submitComponent must run before
 * the first delivery, because renderDiary reads the lateinit binding and would otherwise throw
 * UninitializedPropertyAccessException. Centre, time-zone and regional date settings are read from
 * SettingsRepository only when they are needed.
 */
package app.diary.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.diary.model.DiaryComponentListener
import android.view.View.OnClickListener as ClickListener
import app.repository2.SettingsRepository
import com.google.android.material.card.MaterialCardView
import com.zalnerix.common.entities.api.home.DiaryActivityData
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import com.zalnerix.common.entities.uimodel.elbemex.BookingType
import app.diary.binding.DiaryBinding
import diary.DiaryActivityAdapter
import diary.viewmodels.YourDiaryRequestCoroutine
import diary.viewmodels.YourDiaryViewModel
import kotlinx.coroutines.launch
import androidx.navigation.NavController

class DiaryComponent(
    private val lifecycleOwner: LifecycleOwner,
    private val navController: NavController?,
    private val settingsRepository: SettingsRepository,
    private val yourDiaryViewModel: YourDiaryViewModel
) : DiaryComponentListener {

    /**
     * Set only by submitComponent and replaced on each call, so later renders write to the most
     * recent binding.
     */
    private lateinit var binding: DiaryBinding
    /**
     * Kept as a single instance so that repeated observe calls with the same owner are ignored by
     * LiveData and do not add duplicate observers.
     */
    private val onDiaryChanged = Observer<DiaryActivityData> { data ->
        renderDiary(data)
    }
    private val onDataChanged = ClickListener {
        yourDiaryViewModel.refreshData()
    }

    /**
     * Switches from the empty state to the data state: it hides the placeholder and the card,
     * clears the root click listener, and builds a new adapter and layout manager for every
     * delivery.
     */
    private fun renderDiary(data: DiaryActivityData) {
        binding.placeholderView.visibility = View.GONE
        (binding.cardLayout.card as MaterialCardView).visibility = View.GONE
        binding.root.setOnClickListener(null)
        binding.recyclerView.apply {
            setHasFixedSize(true)
            // With reverseLayout false, items run from start to end in a single horizontal row.
            layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            // The time-zone and regional date settings are read at each render, so a change in
            // settings shows up on the next delivery.
            adapter = DiaryActivityAdapter(
                diaryData = data,
                navController = navController,
                timeZoneData = settingsRepository.loadTimeZoneData(),
                regionalConfiguration = settingsRepository.loadRegionalConfiguration().date
            )
            visibility = View.VISIBLE
        }
    }

    override val component: DiaryComponentEnum get() = DiaryComponentEnum.DIARY

    /**
     * The cast fails with ClassCastException if anything other than a DiaryBinding is
     * passed.
     */
    override fun <T> submitComponent(t: T?) {
        binding = t as DiaryBinding
        // This line and the later ones hide the included layout, the list and the card, so nothing
        // from an earlier render stays visible until new data arrives.
        binding.includedLayout.root.visibility = View.GONE
        // Centre settings are loaded again on every submit and are not cached in this class.
        val centerSettings = settingsRepository.loadCenterSettings()
        // The placeholder is shown only for centres whose booking type matches the ZALNERIX id;
        // otherwise it keeps its layout visibility.
        if (centerSettings.centerSetting.bookingType == BookingType.ZALNERIX.id) {
            binding.placeholderView.visibility = View.VISIBLE
        }
        binding.recyclerView.visibility = View.GONE
        (binding.cardLayout.card as MaterialCardView).visibility = View.GONE
    }

    override fun resetComponent() {
        // LiveData delivers to onDiaryChanged only while lifecycleOwner is at least STARTED, and
        // removes the observer when the owner is destroyed. A value it already holds is delivered
        // on subscription.
        yourDiaryViewModel.diaryResult.observe(lifecycleOwner, onDiaryChanged)
        // The request runs in viewModelScope, so it is cancelled when the view model is cleared.
        // Each call starts another request, even though the observer is not added again.
        yourDiaryViewModel.viewModelScope.launch { YourDiaryRequestCoroutine(yourDiaryViewModel).invoke() }
    }
}
