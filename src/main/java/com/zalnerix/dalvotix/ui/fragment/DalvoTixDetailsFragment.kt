/*
 * Shows one video passed in through navigation arguments: its description, preview image and the
 * part of its title after a pipe. Two analytics events are logged each time the fragment is
 * created. Tapping the image asks the view model to load the video, and any non-null string that
 * videoLiveData then emits is opened as a URI with ACTION_VIEW. The observer is a single field
 * instance, so the object registered in onViewCreated is the same one removed in onDestroyView.
 */
package com.zalnerix.dalvotix.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.google.firebase.analytics.FirebaseAnalytics
import dalvotix.FragmentVirtualClassesDetailsBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.proyecto.fitnessone.R
import app.dalvotix.navigation.DalvoTixDetailsFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.VirtualClassesDetailsViewModel

class DalvoTixDetailsFragment : Fragment() {

    val args: DalvoTixDetailsFragmentArgs by navArgs()
    private val viewModel: VirtualClassesDetailsViewModel by viewModel()

    lateinit var binding: FragmentVirtualClassesDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_Virtuales_Item", null)
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_Virtuales_Items", null)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = layoutInflater.inflate(R.layout.fragment_virtual_classes_details, null, false)
        binding = FragmentVirtualClassesDetailsBinding.bind(root)
        return binding.coordinatorRoot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            // A null or empty description falls back to the placeholder text resource; anything
            // else is shown as it is.
            labelView.text = args.video.description.run {
                if (isNullOrEmpty()) getString(R.string.txt_not_description_virtual_class) else this
            }

            // The secondary image is preferred when there is one
            val previewImage = args.video.imageSecondary ?: args.video.image
            // The preview is loaded into contentView with every Glide disk cache strategy enabled,
            // so both source and transformed data are cached.
            Glide.with(contentView)
                .load(previewImage.url)
                .thumbnail(Glide.with(contentView).load(null as String?))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(contentView)

            image.setOnClickListener {
                // The click only starts the load; opening the video is left to videoObserver once
                // videoLiveData emits.
                viewModel.loadVideo(args.video)
            }
            viewModel.videoLiveData.observe(viewLifecycleOwner, videoObserver)

            view.findViewById<ImageView>(R.id.iv_back)?.setOnClickListener { activity?.onBackPressed() }

            val title = args.video.title.orEmpty()
            // Only the second pipe-separated segment is shown: "Yoga | Morning flow" gives
            // "Morning flow", while a title with no pipe leaves titleText as the layout set it.
            val newTitle = title.split("|")
            if (newTitle.size > 1) {
                try {
                    titleText.text = newTitle[1].trim()
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }
        }
    }

    val videoObserver = Observer<String?> {
        if (it != null) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
        }
    }

    override fun onDestroyView() {
        viewModel.videoLiveData.removeObserver(videoObserver)
        super.onDestroyView()
    }
}
