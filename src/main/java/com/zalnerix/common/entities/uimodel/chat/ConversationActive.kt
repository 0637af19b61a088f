/*
 * Carries an active conversation summary between Android components through Parcelable.
 * writeToParcel flattens the fields into a fixed sequence. The Parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back in that same sequence, so the two must always change
 * together.
 */
package com.zalnerix.common.entities.uimodel.chat

import android.os.Parcel
import android.os.Parcelable

data class ConversationActive(
    val name: String,
    var lastMessage: String ,
    val urlImage: String? = null,
    var isNewMessage: Boolean = false,
    var date: String? = null,
    val idConversation: String,
    val isOnline: Boolean?,
    val idOpponent: String,
    val idUser: Int,
    val isNotification: Boolean = false,
    var connectToChat: Boolean = true
) : Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them. The !! calls throw if name,
     * lastMessage, idConversation or idOpponent come back null. For isOnline, a 1 marker followed
     * by 0 gives false, and a lone 0 gives null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(lastMessage)
        parcel.writeString(urlImage)
        parcel.writeInt(if (isNewMessage) 1 else 0)
        parcel.writeString(date)
        parcel.writeString(idConversation)
        // A null isOnline is written as a single 0; otherwise a 1 marker followed by the value
        if (isOnline == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isOnline) 1 else 0)
        }
        parcel.writeString(idOpponent)
        parcel.writeInt(idUser)
        parcel.writeInt(if(isNotification) 1 else 0)
        parcel.writeInt(if(connectToChat) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this Creator by the name CREATOR to rebuild instances; newArray returns an
     * all-null array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<ConversationActive> {
        override fun createFromParcel(parcel: Parcel): ConversationActive {
            return ConversationActive(parcel)
        }

        override fun newArray(size: Int): Array<ConversationActive?> {
            return arrayOfNulls(size)
        }
    }
}
