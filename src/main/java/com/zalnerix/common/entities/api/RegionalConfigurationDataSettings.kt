/*
 * Holds one set of regional settings, covering lengths, areas, weights, date fields, language,
 * country, first week day and a meridian flag. Gson fills it from the JSON keys given in each
 * @SerializedName, and Android passes it between components as a Parcelable. writeToParcel sends
 * all 29 fields in declaration order. CREATOR.createFromParcel reads them back by position in that
 * same order, so adding, removing or reordering a field means changing the constructor, the writes
 * and the reads together.
 */
package com.zalnerix.common.entities.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RegionalConfigurationDataSettings(
    @SerializedName("id")
    val id: Int,
    @SerializedName("description")
    val description: String,
    @SerializedName("centimeters")
    val centimeters: Double,
    @SerializedName("centimetersText")
    val centimetersText: String,
    @SerializedName("centimetersLargeText")
    val centimetersLargeText: String,
    @SerializedName("meters")
    val meters: Double,
    @SerializedName("metersText")
    val metersText: String,
    @SerializedName("metersTextLarge")
    val metersTextLarge: String,
    @SerializedName("metersAlternative")
    val metersAlternative: Double,
    @SerializedName("metersTextAlternative")
    val metersTextAlternative: String,
    @SerializedName("metersTextLargeAlternative")
    val metersTextLargeAlternative: String,
    @SerializedName("kilometers")
    val kilometers: Double,
    @SerializedName("kilometersText")
    val kilometersText: String,
    @SerializedName("kilometersTextLarge")
    val kilometersTextLarge: String,
    @SerializedName("grams")
    val grams: Double,
    @SerializedName("gramsText")
    val gramsText: String,
    @SerializedName("kilograms")
    val kilograms: Double,
    @SerializedName("kilogramsText")
    val kilogramsText: String,
    @SerializedName("texto_Largo_kg")
    val texto_Largo_kg: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("idDate")
    val idDate: Int,
    @SerializedName("codeLanguage")
    val codeLanguage: String,
    @SerializedName("firstWeekDay")
    val firstWeekDay: Int,
    @SerializedName("codeCountry")
    val codeCountry: String,
    @SerializedName("metros2")
    val metros2: Double,
    @SerializedName("texto_Metros2")
    val texto_Metros2: String,
    @SerializedName("texto_Largo_Metros2")
    val texto_Largo_Metros2: String,
    @SerializedName("fecha2")
    val fecha2: String,
    @SerializedName("showMeridian")
    val showMeridian: Boolean
) : Parcelable {
    // Returns 0 because every field is a primitive or a String, so none holds a file descriptor.
    override fun describeContents(): Int =  0

    // flags is not used. Each value goes out through its typed writer so the reader can take back
    // the same types in the same sequence.
    override fun writeToParcel(out: Parcel, flags: Int) = with(out){
        writeInt(id)
        writeString(description)
        writeDouble(centimeters)
        writeString(centimetersText)
        writeString(centimetersLargeText)
        writeDouble(meters)
        writeString(metersText)
        writeString(metersTextLarge)
        writeDouble(metersAlternative)
        writeString(metersTextAlternative)
        writeString(metersTextLargeAlternative)
        writeDouble(kilometers)
        writeString(kilometersText)
        writeString(kilometersTextLarge)
        writeDouble(grams)
        writeString(gramsText)
        writeDouble(kilograms)
        writeString(kilogramsText)
        writeString(texto_Largo_kg)
        writeString(date)
        writeInt(idDate)
        writeString(codeLanguage)
        writeInt(firstWeekDay)
        writeString(codeCountry)
        writeDouble(metros2)
        writeString(texto_Metros2)
        writeString(texto_Largo_Metros2)
        writeString(fecha2)
        // Parcel has no boolean writer here, so true goes out as 1 and false as 0, and the read
        // turns any nonzero value back into true.
        writeInt(if (showMeridian) 1 else 0)
        // Ends the with block on Unit so the expression-bodied override returns Unit.
        return@with
    }

    // Parcelable lookup needs the name CREATOR, which the companion provides.
    companion object CREATOR : Parcelable.Creator<RegionalConfigurationDataSettings> {
        override fun createFromParcel(parcel: Parcel): RegionalConfigurationDataSettings = with(parcel){
            // Arguments are positional and follow the write order. Because every String field is
            // non-null, readString()!! throws NullPointerException if a string slot reads back as
            // null.
            RegionalConfigurationDataSettings(
                readInt(), readString()!!,
                readDouble(), readString()!!, readString()!!,
                readDouble(), readString()!!, readString()!!,
                readDouble(), readString()!!, readString()!!,
                readDouble(), readString()!!, readString()!!,
                readDouble(), readString()!!, readDouble(),
                readString()!!, readString()!!, readString()!!,
                readInt(), readString()!!, readInt(), readString()!!,
                readDouble(), readString()!!, readString()!!, readString()!!, readInt() != 0
            )
        }
        /**
         * Returns a null-filled array of the requested size for the framework to populate.
         */
        override fun newArray(size: Int): Array<RegionalConfigurationDataSettings?> =  arrayOfNulls(size)
    }
}
