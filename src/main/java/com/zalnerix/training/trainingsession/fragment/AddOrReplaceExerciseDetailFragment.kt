/*
 * Shows the details of one exercise passed in through navigation arguments: its images, video,
 * title, description and muscle group section, with an add or replace button whose label depends
 * on the requested action. The view is built in onCreateView, filled in onViewCreated, paused in
 * onPause and torn down in onDestroyView. In that last step the view model observer is detached
 * and the player is released before the view goes away.
 */
package com.zalnerix.training.trainingsession.fragment

import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.proyecto.fitnessone.R
import app.ui.binding2.ExerciseDetailScreenBinding
import app.callbacks.ClickDispatcher
import app.fragment.callback.FragmentObserver
import app.training.navargs.AddOrReplaceExerciseDetailFragmentArgs
import app.training.navargs.MuscleGroupFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import workout.viewmodel.AddOrReplaceExerciseDetailViewModel

class AddOrReplaceExerciseDetailFragment : Fragment() {
    /**
     * Assigned in onCreateView, so any access before that, such as from onPause or onDestroyView
     * on a fragment that never created its view, throws.
     */
    lateinit var binding: ExerciseDetailScreenBinding

    val viewModel: AddOrReplaceExerciseDetailViewModel by viewModel()
    val args by navArgs<AddOrReplaceExerciseDetailFragmentArgs>()

    /**
     * A single instance is kept so the exact observer registered in onViewCreated can be removed
     * in onDestroyView.
     */
    private val observer = FragmentObserver(this, 5)


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent, returning the root for
        // the fragment to attach.
        binding = ExerciseDetailScreenBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The secondary image URL is nullable and is passed through as null when absent.
        binding.playerExerciseComponent.loadImage(args.newExercise.image.url, args.newExercise.imageSecondary?.url)
        binding.playerExerciseComponent.setupVideo(
            args.newExercise.urlVideoCustom, args.newExercise.urlVideo
        )
        binding.secondaryTextView.text = args.newExercise.title
        binding.primaryTextView.text =
            args.newExercise.description ?: getString(R.string.txt_not_description_exercise)

        // For idTypeObjetive 6 the whole muscle group section is hidden and its labels and image
        // are left unset.
        if (args.newExercise.idTypeObjetive == 6) {
            binding.linearLayout.isVisible = false
        } else {
            binding.quaternaryTextView.text = args.newExercise.groupMuscleSet
            binding.tertiaryTextView.text = args.newExercise.groupMuscle
            // The first layer is the base image and the second is drawn over it, so an
            // idGroupMuscle missing from muscleImages layers img_todos on itself.
            binding.imageView.setImageDrawable(
                LayerDrawable(
                    arrayOf(
                        ContextCompat.getDrawable(
                            requireContext(), R.drawable.img_todos
                        ),
                        ContextCompat.getDrawable(
                            requireContext(),
                            MuscleGroupFragment.muscleImages[args.newExercise.idGroupMuscle]
                                ?: R.drawable.img_todos
                        )
                    )
                )
            )
            binding.linearLayout.isVisible = true
        }

        // Observing with viewLifecycleOwner ties delivery to this view.
        viewModel.resultLiveData.observe(viewLifecycleOwner, observer)
        binding.toolbarComponent.toolbarBinding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }

        // action equal to DEFAULT_INT (0) means add mode; any other value labels the button as
        // replace.
        binding.button.text = when (args.action) {
            DEFAULT_INT -> getString(R.string.txt_btn_add)
            else -> getString(R.string.btn_txt_replace)
        }

        binding.button.setOnClickListener(ClickDispatcher(this, 20))
    }

    override fun onDestroyView() {
        // Detached before super so no result is delivered to a destroyed binding; the player is
        // then released.
        viewModel.resultLiveData.removeObserver(observer)
        binding.playerExerciseComponent.release()
        super.onDestroyView()
    }

    override fun onPause() {
        // Pauses playback without releasing the player.
        binding.playerExerciseComponent.player.playWhenReady = false
        super.onPause()
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
