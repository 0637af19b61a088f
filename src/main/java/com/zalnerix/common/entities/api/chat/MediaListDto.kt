package com.zalnerix.common.entities.api.chat

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

/**
 * Subclassing lets a whole list of MediaDto be parcelled as one value.
 */
@Parcelize
class MediaListDto : ArrayList<MediaDto>(), Parcelable {
    /**
     * Parcelize writes only primary constructor properties, and this class has none, so the
     * entries themselves are written and read here.
     */
    companion object : Parceler<MediaListDto> {
        override fun MediaListDto.write(parcel: Parcel, flags: Int) = parcel.writeList(this)

        override fun create(parcel: Parcel) = MediaListDto().apply { parcel.readList(this, MediaDto::class.java.classLoader) }
    }
}
