/*
 * Holds one chart series: colour, points, axis side, unit, granularity and optional axis settings.
 * The series round-trips through a Parcel via the companion creator and writeToParcel, which must
 * stay in the same field order. LineChartData writes each series inline and reads it back through
 * this creator, so any change here shifts every field that follows in the enclosing parcel.
 */
package app.linechart

import android.os.Parcel
import android.os.Parcelable

import com.github.mikephil.charting.data.Entry

/**
 * Parcel layout is color, entry count, each point, flag, unit, granuability, then a presence int
 * and value for each of min, max, level line position and top space.
 */
data class LineChartEntry(
    var color:Int,
    var entries: ArrayList<Entry>,
    var rightDependency:Boolean = false,
    var unit:String = "",
    var granuability : Float = 10F,
    var minValue : Float?  = null,
    var maxValue : Float?  = null,
    var levelLinePosition : Float? = null,
    var spaceTop : Float? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<LineChartEntry> {
        override fun createFromParcel(parcel: Parcel): LineChartEntry {
            val color = parcel.readInt()
            val entriesCount = parcel.readInt()
            val entries = ArrayList<Entry>(entriesCount)
            for (i in 0 until entriesCount) {
                // Points are read with this class's loader; writeToParcel writes each non-null
                // Entry, so !! only fails if the layout is misaligned.
                entries.add(parcel.readParcelable(LineChartEntry::class.java.classLoader)!!)
            }
            // Any non-zero int reads as true, although writeToParcel only ever writes 1 or 0.
            val rightDependency = parcel.readInt()!= 0
            val unit = parcel.readString()!!
            val granuability = parcel.readFloat()
            // Each optional float is read only when its flag is non-zero: minValue null is stored
            // as just 0, while minValue 5f is stored as 1 then 5.0.
            val min = if (parcel.readInt() ==0)  null else parcel.readFloat()
            val max = if (parcel.readInt() ==0)  null else parcel.readFloat()
            val levelLine = if (parcel.readInt() ==0)  null else parcel.readFloat()
            val spaceTop = if (parcel.readInt() ==0)  null else parcel.readFloat()



            return LineChartEntry(color, entries, rightDependency,unit,granuability,min,max,levelLine,spaceTop)
        }

        override fun newArray(size: Int): Array<LineChartEntry?> {
            return arrayOfNulls(size)
        }
    }



    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(color)
        parcel.writeInt(entries.size)
        for (e in entries) {
            parcel.writeParcelable(e, flags)
        }
        parcel.writeInt(if (rightDependency)1 else 0)
        parcel.writeString(unit)
        parcel.writeFloat(granuability)
        if(minValue==null){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeFloat(minValue!!)
        }
        if(maxValue==null){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeFloat(maxValue!!)
        }
        // levelLinePosition then spaceTop, in list order, use the same flag-plus-float form as min
        // and max, matching the last two reads.
        for (optional in listOf(levelLinePosition, spaceTop)) {
            parcel.writeInt(if (optional == null) 0 else 1)
            if (optional != null) parcel.writeFloat(optional)
        }
    }
}
