/*
 * Sets up a screen that inflates the self-training layout, binds it and sets the binding root as
 * its content view, without keeping any state or logic of its own.
 */
package com.zalnerix.training.obsalin.activity

import android.os.Bundle
import com.proyecto.fitnessone.R
import com.proyecto.fitnessone.databinding.ActivitySelfTrainingBinding
import fontscale.FontScaleAppCompatActivity

class ObsaLinActivity : FontScaleAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val rootView = layoutInflater.inflate(R.layout.activity_self_training, null, false)
        val binding = ActivitySelfTrainingBinding.bind(rootView)

        setContentView(binding.root)
    }
}
