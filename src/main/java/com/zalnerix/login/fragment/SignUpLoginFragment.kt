/*
 * Shows login and registration behind a tab bar, and finishes the host activity when a
 * navigate-to-home broadcast arrives. onViewCreated picks the header image, selects the tab at
 * initialTab, puts the matching child fragment in place and registers the receiver. onDestroyView
 * unregisters it, so the receiver listens only while the view exists.
 */
package com.zalnerix.login.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.proyecto.fitnessone.R
import databinding.FragmentSingUpLayoutBinding
import app.format.UiUtils
import app.login.LoginFragment
import app.login.RegisterFragment
import app.login.SignUpLoginTabListener

class SignUpLoginFragment : Fragment() {

    private lateinit var binding: FragmentSingUpLayoutBinding
    /**
     * Read only in onViewCreated, so it must be set before the view is created. 0 shows
     * LoginFragment and any other value shows RegisterFragment. The same value is also used as the
     * tab index to select.
     */
    var initialTab: Int = 0

    // Finishes the host activity when a navigate-to-home broadcast arrives
    private val homeNavReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "com.Zaltalin.TgApp.NAV_TO_HOME") {
                activity?.finish()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSingUpLayoutBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UiUtils.hideKeyboard(requireContext(), view)

        // toBoolean is true only for the text true, in any case. app_zalnerix is tested first, so
        // it wins when both flags are true. With neither flag set, the title keeps the visibility
        // given in the layout.
        if (getString(R.string.app_zalnerix).toBoolean()) {
            binding.topView.setImageResource(R.drawable.ic_icono_zalnerix)
            binding.titleView.visibility = View.GONE
            binding.topView.visibility = View.VISIBLE
        } else if (getString(R.string.custom_resource).toBoolean()) {
            binding.topView.setImageResource(R.drawable.ic_custom_resource)
            binding.titleView.visibility = View.GONE
            binding.topView.visibility = View.VISIBLE
        } else binding.titleView.setImageResource(R.drawable.ic_launcher)

        binding.bottomView.run {
            // The tab is selected before the listener is added, so this initial selection does not
            // reach SignUpLoginTabListener.
            selectTab(getTabAt(initialTab), true)
            addOnTabSelectedListener(SignUpLoginTabListener(this@SignUpLoginFragment))
        }

        childFragmentManager.beginTransaction().apply {
            replace(
                R.id.initViewPager,
                if (initialTab == 0) LoginFragment() else RegisterFragment()
            )
            commit()
        }
        // Register receiver for in-app navigation to home
        context?.let {
            // RECEIVER_NOT_EXPORTED keeps broadcasts sent by other apps from reaching this
            // receiver.
            ContextCompat.registerReceiver(
                it,
                homeNavReceiver,
                IntentFilter("com.Zaltalin.TgApp.NAV_TO_HOME"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }

    override fun onDestroyView() {
        context?.unregisterReceiver(homeNavReceiver)
        super.onDestroyView()
    }
}
