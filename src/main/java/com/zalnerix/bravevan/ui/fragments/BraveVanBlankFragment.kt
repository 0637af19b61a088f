/*
 * Fragment that only inflates a static blank layout, passing attachToRoot false because the
 * fragment manager adds the returned view itself.
 */
package com.zalnerix.bravevan.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.proyecto.fitnessone.R

class BraveVanBlankFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_blank, container, false)
        return rootView
    }

}
