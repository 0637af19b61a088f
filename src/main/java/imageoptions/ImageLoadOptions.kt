package imageoptions

import com.bumptech.glide.request.RequestOptions
import com.proyecto.fitnessone.R

/** The header photo's shared load options: a circle crop, with the no-photo image while it loads and when there is none. */
object ImageLoadOptions {

    @JvmStatic
    fun defaults(): RequestOptions =
        RequestOptions.circleCropTransform().placeholder(R.drawable.nofoto).error(R.drawable.nofoto)
}
