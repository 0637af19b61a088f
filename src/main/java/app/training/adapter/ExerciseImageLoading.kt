package app.training.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Exercise pictures of the workout list: round (circle crop) or filling the view (center crop).
 */
fun ImageView.loadRoundImage(url: String?) {
    Glide.with(this).load(url).circleCrop().into(this)
}

fun ImageView.loadCroppedImage(url: String?) {
    Glide.with(this).load(url).centerCrop().into(this)
}
