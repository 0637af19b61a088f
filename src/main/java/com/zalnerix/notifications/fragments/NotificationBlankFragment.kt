/*
 * Shows an empty placeholder screen: it inflates BlankFragmentBinding without a parent container
 * and returns its root view, which must be a FrameLayout for the cast.
 */
package com.zalnerix.notifications.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.binding2.BlankFragmentBinding

class NotificationBlankFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: BlankFragmentBinding = BlankFragmentBinding.inflate(layoutInflater, null)
        return binding.rootView as FrameLayout
    }
}
