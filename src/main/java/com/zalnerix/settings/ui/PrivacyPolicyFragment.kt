/*
 * Static screen that shows the privacy-policy title and a long generic text on the shared settings
 * layout. onCreateView must run first, since it fills the lateinit binding that onViewCreated
 * casts into a toolbar and two text views. The back button navigates through an explicit action to
 * the settings screen rather than popping the back stack.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.binding2.SettingsLayoutBinding
import com.proyecto.fitnessone.R
import com.zalnerix.common.ui.ToolbarComponent

class PrivacyPolicyFragment : Fragment() {

    lateinit var binding: SettingsLayoutBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.rootView as ToolbarComponent).toolbarBinding.ivBack.setOnClickListener {
            findNavController().navigate(R.id.action_privacyPolicyFragment_to_settingsFragment)
        }
        (binding.clicker as TextView).text = getString(R.string.btn_txt_privacy_policy)
        (binding.selector as TextView).text=getString(R.string.txt_large_generic)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SettingsLayoutBinding.inflateSettings(layoutInflater)

        return binding.asCoordinatorLayout()
    }

}
