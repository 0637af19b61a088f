/*
 * Holds exercise, machine and room ids, names, a URL and a picture flag, and implements Parcelable
 * by hand so instances can be put into an Android Bundle.
 */
package com.zalnerix.common.entities.api.training

import android.os.Parcel
import android.os.Parcelable

data class RoomMachineInfo(
    val idExercise:Int,
    val idMachine:Int,
    val idRoom:Int,
    val machineName:String,
    val machineNumber:String,
    val roomName:String,
    val urlMachine:String,
    val withOwnPicture:Boolean
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeInt(idExercise)
            writeInt(idMachine)
            writeInt(idRoom)
            writeString(machineName)
            writeString(machineNumber)
            writeString(roomName)
            writeString(urlMachine)
            // The flag is written as 1 or 0 and read back as true for any nonzero value.
            writeInt(if(withOwnPicture) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<RoomMachineInfo> {
        override fun createFromParcel(parcel: Parcel): RoomMachineInfo {
            // Reads must follow the exact write order in writeToParcel, and the string reads
            // assert non-null, so a parcel holding a null string throws.
            return RoomMachineInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()!=0
            )
        }

        override fun newArray(size: Int): Array<RoomMachineInfo?> {
            return arrayOfNulls(size)
        }
    }
}
