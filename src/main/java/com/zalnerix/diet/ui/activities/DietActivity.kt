/*
 * Hosts the diet navigation graph and picks its first screen from the optional dietDay launch
 * argument. onCreate checks that the layout has the nav host, sets the layout as content, then
 * leaves the blank start destination by one of three actions.
 */
package com.zalnerix.diet.ui.activities

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import androidx.viewbinding.ViewBindings
import com.proyecto.fitnessone.R
import diet2.DietActivityArgs
import fontscale.FontScaleAppCompatActivity

class DietActivity : FontScaleAppCompatActivity() {

	/**
	 * Generated navigation arguments, read lazily from the launching intent's extras on first
	 * access.
	 */
	private val viewModel: DietActivityArgs by navArgs()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val view = layoutInflater.inflate(R.layout.activity_diet, null, false)
		// The layout must contain the navigation host container
		if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragmentNavHost) == null) {
			// Fails at once with the missing view's resource name rather than later at the
			// fragment lookup.
			val resourceName = view.resources.getResourceName(R.id.fragmentNavHost)
			throw NullPointerException("Missing required view with ID: ".plus(resourceName))
		}
		setContentView(view as ConstraintLayout)

		val navHostFragment =
			supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
		val navController = navHostFragment.navController

		// requestLOPD is checked first, so the LOPD screen opens even when generateDiet is true,
		// and that flag is passed to it instead.
		viewModel.dietDay?.let { day ->
			if (day.requestLOPD) {
				navController.run {
					val bundle = bundleOf(
						"generateDiet" to day.generateDiet,
					)
					// Navigating only from blankFragment means a controller already past the start
					// destination, such as one restored after recreation, does not stack a second
					// screen.
					if (currentDestination?.id == R.id.blankFragment) {
						navigate(R.id.action_to_diet_lopd_fragment, bundle)
					}
				}
			} else {
				if (day.generateDiet) {
					navController.run {
						if (currentDestination?.id == R.id.blankFragment) {
							navigate(R.id.action_to_generate_diet)
						}
					}
				} else {
					navController.run {
						val bundle = bundleOf(
							"dietDay" to day,
						)
						if (currentDestination?.id == R.id.blankFragment) {
							navigate(R.id.action_to_dietFragment, bundle)
						}
					}
				}
			}
		}
			?: navController.run {
				if (currentDestination?.id == R.id.blankFragment) {
					navigate(R.id.action_to_dietFragment)
				}
			}
	}
}
