/*
 * Shows the diary tab: each creation logs a home-screen view event to Firebase Analytics, and its
 * view is the diary layout, whose root must be a FrameLayout.
 */
package com.zalnerix.diary.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.fitnessone.R
import java.util.Objects

class NavDiaryFragment : Fragment() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		val analytics = FirebaseAnalytics.getInstance(requireContext())
		analytics.logEvent("View_HomeScreen", null)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// No parent is passed, so the container argument is ignored, and a root that is not a
		// FrameLayout fails at the cast below.
		val view = layoutInflater.inflate(R.layout.fragment_nav_diary, null, false)
		Objects.requireNonNull(view, "rootView")
		return view as FrameLayout
	}
}
