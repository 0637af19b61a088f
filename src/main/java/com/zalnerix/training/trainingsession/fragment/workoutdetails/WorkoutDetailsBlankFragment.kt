/*
 * Supplies a fragment whose whole view is the root of BlankFragmentBinding, inflated with the
 * fragment's own layoutInflater, never attached to the container and keeping no state.
 */
package com.zalnerix.training.trainingsession.fragment.workoutdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding2.BlankFragmentBinding

class WorkoutDetailsBlankFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = BlankFragmentBinding.inflate(layoutInflater).root
}
