/*
 * Shows the image at the launching intent's URI in a crop view, lets the user rotate and flip it,
 * and on save writes a 250x250 PNG crop to avatar.png under filesDir. When the crop completes, the
 * file's name goes to the view model, and the first emission of base64Result finishes the activity
 * with RESULT_OK. A missing URI, an OutOfMemoryError while loading, or a crop error finishes it
 * with RESULT_NONE, which has the same value, 0, as Android's RESULT_CANCELED.
 */
package com.zalnerix.profile.ui.fragments

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Observer
import app.binding.QuestionnaireContentBinding
import com.canhub.cropper.CropImageView
import com.proyecto.fitnessone.R
import fontscale.FontScaleAppCompatActivity
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.profile.photo2.SaveProfilePhotoViewModel

class EditPhotoProfileActivity : FontScaleAppCompatActivity(), CropImageView.OnCropImageCompleteListener {

    lateinit var binding: QuestionnaireContentBinding

    private val viewModel: SaveProfilePhotoViewModel by viewModel()

    /**
     * Any value of base64Result, null included, closes the activity, so success is signalled only
     * by the view model emitting at all.
     */
    private val viewStateObserver = Observer<Any?> {
        setResult(RESULT_OK)
        finish() //Cerramos porque ya ha terminado de guardar
    }

    companion object {
        const val RESULT_NONE = 0
    }

    override fun onDestroy() {
        viewModel.base64Result.removeObserver(viewStateObserver)
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.fragment_edit_photo_profile, null, false)
        binding = QuestionnaireContentBinding.bind(root)
        setContentView(binding.root)

        viewModel.base64Result.observe(this, viewStateObserver)

        val uri: Uri? = intent?.data
        if (uri != null) {
            try {
                binding.cropImageView.setImageUriAsync(uri)
            } catch (e :OutOfMemoryError){
                Toast.makeText(
                    this,
                    R.string.txt_image_very_big,
                    Toast.LENGTH_LONG,
                ).show()
                setResult(RESULT_NONE)
                finish()
            }
        }else {
            setResult(RESULT_NONE)
            finish()
        }

        binding.cropImageView.setOnCropImageCompleteListener(this)
        // Each tap turns the image a further -90 degrees; four taps bring it back to where it
        // started.
        binding.btnEditPhotoRotate.setOnClickListener { binding.cropImageView.rotateImage(-90) }
        binding.btnEditPhotoFlipHorizontal.setOnClickListener { binding.cropImageView.flipImageHorizontally() }
        binding.btnEditPhotoFlipVertical.setOnClickListener { binding.cropImageView.flipImageVertically() }
        // No setResult here, so the caller gets the default RESULT_CANCELED.
        binding.btnEditPhotoClose.setOnClickListener { finish() }
        binding.btnEditPhotoSave.setOnClickListener {
            // PNG is lossless, so the quality of 70 has no effect. RESIZE_EXACT scales any crop to
            // exactly 250x250, for example a 400x300 crop is stretched.
            binding.cropImageView.croppedImageAsync(
                Bitmap.CompressFormat.PNG,
                70,
                250,
                250,
                CropImageView.RequestSizeOptions.RESIZE_EXACT,
                // Written where the view model reads it (Pictures under filesDir), which it empties after the upload
                Uri.fromFile(File(File(filesDir, "Pictures").apply { mkdirs() }, "avatar.png"))
            )
        }
    }

    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        if (result.error == null) {
            // Only the file name is passed, "avatar.png" for the target above. A null uriContent
            // skips the call and leaves the activity open.
            result.uriContent?.lastPathSegment?.let {
                viewModel.saveImageInBase64(this, it)
            }
        } else {
            // Every crop error is reported to the caller the same way as a missing image.
            setResult(RESULT_NONE)
            finish()
        }
    }
}
