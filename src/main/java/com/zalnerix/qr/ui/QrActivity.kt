/*
 * Hosts a two-tab pager whose first tab shows the user's QR code and whose second tab reads one.
 * The tabItems list pairs each title string with its fragment and feeds both the pager adapter and
 * the TabLayoutMediator, so the tab at each position labels the page at the same position. Swiping
 * is turned off, so users change pages through the tabs.
 */
package com.zalnerix.qr.ui

import app.viewpager.TabPagerAdapter
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.proyecto.fitnessone.databinding.ActivityQrBinding
import app.callbacks.ClickDispatcher
import com.google.android.material.tabs.TabLayoutMediator
import com.proyecto.fitnessone.R
import fontscale.FontScaleAppCompatActivity
import org.koin.android.ext.android.inject
import app.fragment.callback.ReadQrFragment
import app.fragment.callback.ShowQrFragment
import app.repository2.SettingsRepository

class QrActivity : FontScaleAppCompatActivity() {

    lateinit var binding : ActivityQrBinding

    private val readQrFragment = ReadQrFragment()
    /**
     * Lazy because getString needs the activity's resources, which are not ready during field
     * initialisation; the list is first built when onCreate hands it to the adapter.
     */
    private val tabItems by lazy {
        arrayListOf(
            getString(R.string.txt_my_qr) to ShowQrFragment(),
            getString(R.string.txt_read_qr) to readQrFragment
        )
    }

    private val viewModel by inject<SettingsRepository>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQrBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbarComponent.toolbarBinding.ivClose.setOnClickListener(ClickDispatcher(this, 2))

        binding.viewpagerQr.adapter = TabPagerAdapter(supportFragmentManager, lifecycle, tabItems)
        // Only user swipes are disabled; selecting a tab still moves the pager to that page.
        binding.viewpagerQr.setUserInputEnabled(false)

        // The mediator calls this once per position (0 and 1 here), and getOrNull leaves a tab
        // untouched if a position has no matching item.
        TabLayoutMediator(binding.tabsQr, binding.viewpagerQr) { tab, position ->
            tabItems.getOrNull(position)?.let {
                tab.text = it.first
                // The custom layout replaces the default tab view, so its text view also gets the
                // title and its icon is hidden.
                tab.setCustomView(R.layout.tab_titleitems)

                tab.customView?.findViewById<AppCompatTextView>(R.id.text)?.let { text ->
                    text.text = it.first
                }
                tab.customView?.findViewById<AppCompatImageView>(R.id.icon)?.let { icon ->
                    icon.visibility = View.GONE
                }
            }

        }.attach()

        // Index 1 is the read-QR tab, the second entry in tabItems.
        binding.tabsQr.getTabAt(1)?.customView?.visibility = View.VISIBLE
    }
}
