/*
 * Shows the diary's weight card: the last recorded weight with BMI, fat and muscle figures, plus
 * entry points for recording a new weight by keyboard or by scale. submitComponent sets titles,
 * units and listeners from the saved settings. resetComponent shows the loader, attaches
 * weightObserver and launches loadLastWeight in the view model's scope. Recording goes through a
 * list dialog: the keyboard option and a tap on the register card open the manual entry screen,
 * while the scale option opens a second list of devices.
 */
package app.diary.ui

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.diary.model.DiaryComponentListener
import app.repository2.SettingsRepository
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import app.diary.binding.WeightBinding
import diary.viewmodels.LastWeightViewModel
import kotlinx.coroutines.launch

class LastWeightComponent(
    val lifecycle: LifecycleOwner,
    val navController: NavController,
    val settingsRepository: SettingsRepository,
    val lastWeightViewModel: LastWeightViewModel,
    val fragmentManager: FragmentManager,
) : DiaryComponentListener {

    lateinit var binding: WeightBinding

    /**
     * Success with null data still shows the data block, but the card keeps its "register new
     * weight" label on a tertiary tint. With data, the card shows the formatted weight on a purple
     * tint.
     */
    val weightObserver = Observer<DiaryLastWeightModel> {
        when (it) {
            is DiaryLastWeightModel.Loading -> {
                binding.loadingView.isVisible = true
                binding.lastWeightData.root.isInvisible = true
            }

            is DiaryLastWeightModel.Success -> {
                binding.loadingView.isVisible = false
                if (it.data == null) {
                    binding.lastWeightData.root.isVisible = true
                    binding.registerWeightLayout.tvRegisterWeight.text =
                        binding.root.context.getString(R.string.txt_register_new_weight)
                    val color = ContextCompat.getColor(binding.root.context, R.color.textTertiary)
                    binding.registerWeightLayout.cardRegisterWeight.setCardBackgroundColor(color.withAlpha(38))
                } else {
                    binding.lastWeightData.root.isVisible = true
                    val color = ContextCompat.getColor(binding.root.context, R.color.gym_purple)
                    binding.registerWeightLayout.cardRegisterWeight.setCardBackgroundColor(color.withAlpha(38))
                    // Weight and muscle are formatted with the regional configuration from
                    // settings; BMI and fat use the overload without it.
                    binding.registerWeightLayout.tvRegisterWeight.text = UnitsUtil.applyRegionalConfiguration(
                        it.data.weight,
                        UnitsUtil.Units.Weight,
                        settingsRepository.loadRegionalConfiguration()
                    )

                    binding.lastWeightData.tvBmiValue.text = UnitsUtil.applyRegionalConfiguration(
                        it.data.imc,
                        UnitsUtil.Units.BMI
                    )

                    binding.lastWeightData.tvFatValue.text = UnitsUtil.applyRegionalConfiguration(
                        it.data.massFat,
                        UnitsUtil.Units.Percentage
                    )

                    binding.lastWeightData.tvMuscleValue.text = UnitsUtil.applyRegionalConfiguration(
                        it.data.massMuscle,
                        UnitsUtil.Units.Weight,
                        settingsRepository.loadRegionalConfiguration()
                    )
                }
            }

            is DiaryLastWeightModel.Error -> {
                binding.loadingView.isVisible = false
                binding.lastWeightData.root.isInvisible = true
            }
        }
    }

    /**
     * Only the item whose image is the Bluetooth outline icon acts: it searches for a bonded
     * device of the named scale model, and its callback opens the scale action screen. Any other
     * item returns without effect.
     */
    private fun showScaleDialog() {
        val dialog = RecyclerFragment.newInstance(RecyclerFragment.CategoryList.SCALE_LIST,
            fragmentManager,
            object : OnRecyclerFragmentCallback<BluetoothConnectionModel> {
                override fun onListItemSelected(item: BluetoothConnectionModel) {
                    when (item.imageDrawable) {
                        R.drawable.ic_bluetooth_outline -> SearchCycleBondedDevice(
                            "InBody"
                        ) {
                            val args = ScaleActionArgs(navigationId = R.id.entryNavigation)
                            // When the lifecycle is resumed, the home graph's direction is used;
                            // otherwise the entry graph's global direction is used. Both carry
                            // entryNavigation as navigationId.
                            val action =
                                if (lifecycle.lifecycle.currentState == Lifecycle.State.RESUMED) HomeNavigationDirections.actionNavToScaleAction(
                                    args
                                )
                                else EntryNavigationDirections.actionNavToScaleActionGlobal(
                                    args
                                )
                            navController.navigate(action)
                        }
                        else -> return
                    }
                }

                override fun onFragmentActivated(fragment: Fragment) {

                }

                override fun onFragmentClosed() {
                }
            },
            R.string.lbl_title_fragment_find_Device)
        dialog.show(RecyclerFragment.CATEGORY_LIST_FRAGMENT)
    }

    /**
     * A tap on the register card goes straight to manual entry, without the option list.
     */
    val weightCardListener = View.OnClickListener {
        expansion()
    }

    /**
     * Wired only when the center allows manual scale entry. BY_SCALE opens the device list,
     * BY_KEYBOARD opens manual entry, and any other title is ignored.
     */
    val manualWeightListener = View.OnClickListener {
        val dialog = RecyclerFragment.newInstance(RecyclerFragment.CategoryList.WEIGHT_LIST, fragmentManager, object : OnRecyclerFragmentCallback<ManualOption> {
            override fun onListItemSelected(item: ManualOption) {
                when (item.title) {
                    Constants.ManualOption.BY_SCALE -> showScaleDialog()
                    Constants.ManualOption.BY_KEYBOARD -> expansion()
                    else -> {}
                }
            }

            override fun onFragmentActivated(fragment: Fragment) {
            }

            override fun onFragmentClosed() {
            }
        }, R.string.lbl_title_fragment_weight_record)
        dialog.show(RecyclerFragment.CATEGORY_LIST_FRAGMENT)
    }

    /**
     * Uses the same resumed-or-global choice of direction as the scale flow.
     */
    private fun expansion() {

        val args = RegisterWeightManualActionArgs(navigationId = R.id.entryNavigation)
        val action =
            if (lifecycle.lifecycle.currentState == Lifecycle.State.RESUMED) HomeNavigationDirections.actionNavToRegisterWeightManualAction(
                args
            )
            else EntryNavigationDirections.actionNavToRegisterWeightManualActionGlobal(
                args
            )
        navController.navigate(action)
    }

    override fun <T> submitComponent(binding: T?) {
        this.binding = binding as WeightBinding
        binding.lastWeightData.tvWeightTitle.text = binding.root.context.getString(R.string.txt_weight)
        // Units are read from settings at bind time, so a later settings change shows only after
        // the next bind.
        binding.lastWeightData.tvWeightUnit.text = settingsRepository.loadRegionalConfiguration().kilogramsText
        binding.lastWeightData.tvFatTitle.text = binding.root.context.getString(R.string.txt_grease)
        binding.lastWeightData.tvFatUnit.text = "%"
        binding.lastWeightData.tvMuscleTitle.text = binding.root.context.getString(R.string.txt_muscle)
        binding.lastWeightData.tvMuscleUnit.text = settingsRepository.loadRegionalConfiguration().kilogramsText
        binding.registerWeightLayout.cardRegisterWeight.setOnClickListener(weightCardListener)
        binding.registerWeightLayout.tvRegisterWeight.text =
            binding.root.context.getString(R.string.txt_register_new_weight)
        // The record button is wired and shown only when the center's permission flag is set;
        // otherwise it is hidden.
        if (settingsRepository.loadCenterSettings().centerPermission.isActiveScaleManual) {
            binding.btnRecordWeight.itemButtonWithIcon.setOnClickListener(manualWeightListener)
            // The !! throws if the button layout lacks that text view.
            val title = binding.btnRecordWeight.itemButtonWithIcon.findViewById<TextView>(R.id.tv_text_button_icon)!!
            title.text = binding.root.context.getString(R.string.txt_record_my_weight)
            binding.btnRecordWeight.root.isVisible = true
        } else {
            binding.btnRecordWeight.root.isVisible = false
        }
    }

    override fun resetComponent() {
        // The loading look comes first; weightObserver replaces it once the view model emits.
        binding.loadingView.isVisible = true
        binding.lastWeightData.root.isInvisible = true
        lastWeightViewModel.lastWeightModel.observe(lifecycle, weightObserver)
        lastWeightViewModel.viewModelScope.launch {
            lastWeightViewModel.loadLastWeight()
        }
    }

    override val component: DiaryComponentEnum get() = DiaryComponentEnum.WEIGHT

}
