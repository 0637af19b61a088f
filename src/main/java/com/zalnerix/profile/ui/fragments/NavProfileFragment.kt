/*
 * Inflates the nav profile layout and hands back its root without keeping the binding, so no view
 * is referenced afterwards.
 */
package com.zalnerix.profile.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.proyecto.fitnessone.databinding.FragmentNavProfileBinding

class NavProfileFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the fragment container supplies default layout params
        // instead of the root's own.
        return FragmentNavProfileBinding.inflate(layoutInflater).root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }
}
