/*
 * Inflates ActivityInductionFormBinding and makes its root the content view, with no further setup
 * of its own.
 */
package com.zalnerix.questionnaires.ui.activities

import android.os.Bundle
import com.proyecto.fitnessone.databinding.ActivityInductionFormBinding
import fontscale.FontScaleAppCompatActivity

class InductionFormActivity : FontScaleAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityInductionFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

}
