/*
 * Supplies an empty view for a navigation destination by inflating the shared blank layout.
 */
package com.zalnerix.training.calendar.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding2.BlankFragmentBinding

class CalendarDetailsBlankFragment : Fragment(){

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Uses the fragment's own layoutInflater with no parent, ignoring the given container.
        val binding = BlankFragmentBinding.inflate(layoutInflater, null)
        return binding.root
    }
}
