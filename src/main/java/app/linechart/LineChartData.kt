/*
 * Holds chart input: x-axis labels, a list of series, and two int settings for text colour and
 * font. It is made Parcelable by writing the labels, the series count, each series inline, then
 * colorText and font. The creator reads them back in exactly that order.
 */
package app.linechart

import android.os.Parcel
import android.os.Parcelable

data class LineChartData(
    var xVals: ArrayList<String>,
    var data: ArrayList<LineChartEntry>,
    var colorText : Int,
    var font : Int
): Parcelable{
    companion object CREATOR : Parcelable.Creator<LineChartData> {
        override fun createFromParcel(parcel: Parcel): LineChartData {
            // The list is non-null when written, so !! only fails if the parcel layout is out of
            // step.
            val xValTmp = parcel.createStringArrayList()!!
            val dataSizeTmp = parcel.readInt()
            val dataTmp = ArrayList<LineChartEntry>(dataSizeTmp)
            // Entries are written inline by writeToParcel, so they are read back through the creator
            for (position in 0 until dataSizeTmp) {
                dataTmp.add(LineChartEntry.CREATOR.createFromParcel(parcel))
            }
            // Arguments are evaluated left to right, so colorText is read before font, matching
            // the write order.
            return LineChartData(xValTmp,dataTmp,parcel.readInt(),parcel.readInt())
        }

        override fun newArray(size: Int): Array<LineChartData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(xVals)
        parcel.writeInt(data.size)
        for (d in data) {
            d.writeToParcel(parcel, flags)
        }
        parcel.writeInt(colorText)
        parcel.writeInt(font)
    }
}
