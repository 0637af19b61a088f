/*
 * Builds the bookings screen in two steps. onCreateView inflates the layout and wraps its root,
 * tab bar and pager in a SettingsLayoutBinding. onViewCreated then fills the pager with the
 * timetable and reservations fragments and adds the matching tabs. onCreateView has to run first,
 * because onViewCreated reads the pager and tab bar back out of the binding's clicker and
 * selector.
 */
package com.zalnerix.elbemex.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.binding2.SettingsLayoutBinding
import app.booking.ui.BookingPagerAdapter
import app.reservations.ElbeMexFragment
import app.reservations.MainElbeMexFragmentArgs
import app.reservations.MyReservationsFragment
import app.reservations.TabSelectionListener
import com.google.android.material.tabs.TabLayout
import com.proyecto.fitnessone.R

/**
 * The bookings screen: two tabs, the timetable (ElbeMexFragment, opened on the navigation's
 * action when one is given) and my reservations (MyReservationsFragment).
 */
class MainElbeMexFragment : Fragment() {

    lateinit var binding: SettingsLayoutBinding

    /**
     * Read from the fragment's arguments when first used. Only elbeMexAction is read, and it goes
     * to the timetable page.
     */
    private val args: MainElbeMexFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_main_elbemex, container, false) as LinearLayout
        // The !! makes a layout without these ids fail here, when the view is created, instead of
        // at the casts in onViewCreated.
        val tabs: TabLayout = root.findViewById<TabLayout>(R.id.tab_layout_elbemex)!!
        val pager: ViewPager2 = root.findViewById<ViewPager2>(R.id.view_pager_elbemex)!!
        // Variant 6: the LinearLayout root, the tab bar as selector and the pager as clicker.
        binding = SettingsLayoutBinding(root, root, tabs, pager, 6)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val timetable = ElbeMexFragment().apply { timetableAction = args.elbeMexAction }
        (binding.clicker as ViewPager2).adapter =
            BookingPagerAdapter(this, arrayListOf(timetable, MyReservationsFragment()))
        val tabs = binding.selector as TabLayout
        // Tabs are added in the same order as the fragments given to the pager, timetable first.
        // TabSelectionListener is attached only after both tabs exist.
        tabs.addTab(tabs.newTab().setText(R.string.txt_timetable_tab))
        tabs.addTab(tabs.newTab().setText(R.string.txt_my_reservations_tab))
        tabs.addOnTabSelectedListener(TabSelectionListener(this))
    }
}
