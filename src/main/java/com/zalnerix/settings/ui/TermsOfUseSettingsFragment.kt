/*
 * Terms-of-use screen that fills the shared settings layout with its title and a long generic
 * text. The binding is set in onCreateView and read in onViewCreated, which casts its views to a
 * toolbar and two text views. Back navigation goes to the settings screen through an explicit
 * action, not navigateUp.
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

class TermsOfUseSettingsFragment: Fragment(){

    lateinit var binding: SettingsLayoutBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.rootView as ToolbarComponent).toolbarBinding.ivBack.setOnClickListener {
            findNavController().navigate(R.id.action_termsOfUseFragment_to_settingsFragment)
        }
        (binding.clicker as TextView).text = getString(R.string.btn_txt_terms_of_use)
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
