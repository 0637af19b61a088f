package com.zalnerix.common.entities.api.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Subclassing lets a whole list of MediaDto be parcelled as one value.
 */
@Parcelize
class MediaListDto : ArrayList<MediaDto>(), Parcelable
