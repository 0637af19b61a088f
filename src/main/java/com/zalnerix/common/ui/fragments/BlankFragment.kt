/*
 * Fragment whose view is the BlankFragmentBinding root, inflated with the fragment's own
 * layoutInflater and no parent, so the container argument is not used.
 */
package com.zalnerix.common.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding2.BlankFragmentBinding

class BlankFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootGroup = BlankFragmentBinding.inflate(layoutInflater, null).root
        return rootGroup
    }
}
