/*
 * Inflates BlankFragmentBinding into the given container and returns its root, with no listeners,
 * state or view model.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding2.BlankFragmentBinding

class MainStepsBlankFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return BlankFragmentBinding.inflate(layoutInflater, container).root
    }
}
