/*
 * Reacts to diet tab changes. It logs an analytics event chosen by tab position, then reloads the
 * member's diet day for the day selected in the week selector.
 */
package app.diet2

import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.zalnerix.calendaritem.CalendarWeekSelector
import com.zalnerix.diet.ui.fragments.DietFragment

internal class DietTabSelectedListener(
    val dietFragment: DietFragment
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        when (tab.position) {
            // Position 0 logs one event, and every other position logs the other.
            0 -> {
                FirebaseAnalytics.getInstance(dietFragment.requireActivity())
                    .logEvent("Evnt_Btn_Nutricion_VerDiaEntrenamiento", null)
            }
            else -> {
                FirebaseAnalytics.getInstance(dietFragment.requireActivity())
                    .logEvent("Evnt_Btn_Nutricion_Ver_DiaDescando", null)
            }
        }
        (dietFragment.binding.weekSelector as CalendarWeekSelector).getDaySelectedString()?.let {
            dietFragment.viewModel.getMemberDietDay(it, false, tab.position)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}

}
