/*
 * Provides an empty placeholder screen by inflating BlankFragmentBinding and returning its root,
 * with no state or behavior of its own.
 */
package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding2.BlankFragmentBinding

class TrainingBlankFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return BlankFragmentBinding.inflate(layoutInflater).root
    }

}
