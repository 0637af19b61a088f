/*
 * Immutable record of one weight measurement, with each field bound by Gson to its annotated key,
 * so the JSON shape follows the annotations. Ids and ratings default to zero, assessment to "0",
 * basculeWeight to "1" and weightType to 5.
 */
package com.zalnerix.common.entities.api.health

import com.google.gson.annotations.SerializedName

/**
 * Not every parameter has a default, so Kotlin makes no no-argument constructor. Gson then builds
 * instances without calling a constructor, and missing keys leave zero or null instead of these
 * defaults.
 */
data class WeightMeasurementData(
    @SerializedName("Peso")
    val weight: Float,
    @SerializedName("MasaOsea")
    val boneMass: Float,
    @SerializedName("IMC")
    val imc: Float,
    @SerializedName("EdadMetabolica")
    val metabolicAge: Int = 0,
    @SerializedName("MasaMagra")
    val muscleMass: Float,
    @SerializedName("Agua")
    val water: Float,
    @SerializedName("CaloriasDiarias")
    val calories: Float,
    @SerializedName("MasaGrasa")
    val massFat: Float,
    @SerializedName("Adiposidad")
    val adiposity: Float,
    @SerializedName("ValoracionFisica")
    val physicalAssessment: Int = 0,
    @SerializedName("TMB")
    val tmb: Float,
    @SerializedName("IdAsignada")
    val idAssigned: Int = 0,
    @SerializedName("Fecha")
    val date: String,
    @SerializedName("Valoracion")
    val assessment: String = "0",
    @SerializedName("BasculaJSON")
    val basculeJSON: String,
    @SerializedName("PesajeBascula")
    val basculeWeight: String = "1",
    @SerializedName("IdMonitorValidacionTarea")
    val idMonitor: Int = 0,
    @SerializedName("TipoPesaje")
    val weightType: Int = 5
)
