/*
 * Bundles one workout exercise's plan and execution data (heart rate, speed, calories, timing,
 * muscle group, media URLs and room machine details) into a single value that Android can pass
 * through a Parcel. The secondary constructor and writeToParcel form a pair: each field is written
 * and read back in one fixed sequence, with booleans stored as ints and the machine list stored as
 * a count followed by its items. The CREATOR companion is the entry point the framework uses to
 * rebuild instances from that stream.
 */
package com.zalnerix.common.entities.api.training

import android.os.Parcel
import android.os.Parcelable

/**
 * Only dateCancelation, dateValidation, execution and isCompleted are var, so they can change
 * after creation. They are not part of the equality key, since data class equality uses every
 * constructor property. When no value is passed, idCircuit defaults to -1 and the five defaulted
 * strings default to null.
 */
data class Exercise(
    val averageHeartRate: Double,
    val averageSpeed: Double,
    val caloriesConsumption: Double,
    val caloriesPerHour: Int,
    val circuitLaps: Int,
    val colorExecution: String,
    var dateCancelation: String?,
    val dateCompleted: String?,
    var dateValidation: String?,
    val distance: Int,
    val distanceClimbed: Double,
    var execution: String,
    val exercise: String? = null,
    val exerciseDescription: String?,
    val frecuencyObjetive: Int,
    val groupMuscle: String? = null,
    val groupMuscleSet: String,
    val heartRate: Int,
    val idActivity: Int,
    val idExecutionExercise: Int,
    val idExercise: Int,
    val idExerciseDetail: Long,
    val idGroupMuscle: Int,
    val idGroupMuscleSet: Int,
    val idPartWorkout: Int,
    val idScaleBorg: Int,
    val idScaleDificulty: Int,
    val idSport: Int,
    val idTypeWorkout: Int,
    val idWorkoutHeader: Int,
    val isCircuit: Boolean,
    var isCompleted: Boolean,
    val maxHeartRate: Int,
    val maxSpeed: Int,
    val mets: Int,
    val minHeartRate: Int,
    val numberDay: Int,
    val numberRepetition: String,
    val numberSerie: Int,
    val numberWeek: Int,
    val observations: String? = null,
    val order: Int,
    val platform: Int,
    val reasonCancelation: String? = null,
    val rhythm: String,
    val roomMachineInfo: List<RoomMachineInfo>,
    val satisfaction: Int,
    val scaleBorg: String,
    val timeDuration: Int,
    val timeDurationFormat: String,
    val timeDurationMade: Int,
    val timeRestFormat: String,
    val timeRestSeconds: Int,
    val typeWorkout: String,
    val urlExercise: String,
    val urlExerciseImageAlternative: String?,
    val urlExerciseImageSecondaryAlternative: String?,
    val urlExerciseVideo: String? = null,
    val urlExerciseVideoAlternative: String?,
    val vatios: Int,
    val weight: Double,
    val weightKg: Double,
    val weightTestStrength: String,
    val idCircuit: Int = -1,
) : Parcelable {

    // Reads fields in exactly the order writeToParcel writes them, because a Parcel has no field
    // names. Swapping or skipping one read shifts every later value. The non-null String
    // properties use !!, so a null read at one of those positions throws NullPointerException
    // rather than building an Exercise.
    constructor(parcel: Parcel) : this(
        averageHeartRate = parcel.readDouble(),
        averageSpeed = parcel.readDouble(),
        caloriesConsumption = parcel.readDouble(),
        caloriesPerHour = parcel.readInt(),
        circuitLaps = parcel.readInt(),
        colorExecution = parcel.readString()!!,
        dateCancelation = parcel.readString(),
        dateCompleted = parcel.readString(),
        dateValidation = parcel.readString(),
        distance = parcel.readInt(),
        distanceClimbed = parcel.readDouble(),
        execution = parcel.readString()!!,
        exercise = parcel.readString(),
        exerciseDescription = parcel.readString(),
        frecuencyObjetive = parcel.readInt(),
        groupMuscle = parcel.readString(),
        groupMuscleSet = parcel.readString()!!,
        heartRate = parcel.readInt(),
        idActivity = parcel.readInt(),
        idExecutionExercise = parcel.readInt(),
        idExercise = parcel.readInt(),
        idExerciseDetail = parcel.readLong(),
        idGroupMuscle = parcel.readInt(),
        idGroupMuscleSet = parcel.readInt(),
        idPartWorkout = parcel.readInt(),
        idScaleBorg = parcel.readInt(),
        idScaleDificulty = parcel.readInt(),
        idSport = parcel.readInt(),
        idTypeWorkout = parcel.readInt(),
        idWorkoutHeader = parcel.readInt(),
        isCircuit = parcel.readInt() != 0,
        isCompleted = parcel.readInt() != 0,
        maxHeartRate = parcel.readInt(),
        maxSpeed = parcel.readInt(),
        mets = parcel.readInt(),
        minHeartRate = parcel.readInt(),
        numberDay = parcel.readInt(),
        numberRepetition = parcel.readString()!!,
        numberSerie = parcel.readInt(),
        numberWeek = parcel.readInt(),
        observations = parcel.readString(),
        order = parcel.readInt(),
        platform = parcel.readInt(),
        reasonCancelation = parcel.readString(),
        rhythm = parcel.readString()!!,
        roomMachineInfo = mutableListOf<RoomMachineInfo>().apply {
        repeat(parcel.readInt()) {
            add(RoomMachineInfo.CREATOR.createFromParcel(parcel))
        }
    },
        satisfaction = parcel.readInt(),
        scaleBorg = parcel.readString()!!,
        timeDuration = parcel.readInt(),
        timeDurationFormat = parcel.readString()!!,
        timeDurationMade = parcel.readInt(),
        timeRestFormat = parcel.readString()!!,
        timeRestSeconds = parcel.readInt(),
        typeWorkout = parcel.readString()!!,
        urlExercise = parcel.readString()!!,
        urlExerciseImageAlternative = parcel.readString(),
        urlExerciseImageSecondaryAlternative = parcel.readString(),
        urlExerciseVideo = parcel.readString(),
        urlExerciseVideoAlternative = parcel.readString(),
        vatios = parcel.readInt(),
        weight = parcel.readDouble(),
        weightKg = parcel.readDouble(),
        weightTestStrength = parcel.readString()!!,
        idCircuit = parcel.readInt(),
    )

    // Any new constructor field must be written here and read in the constructor at the same
    // relative position. Otherwise parcels written and read by this class fall out of step.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(averageHeartRate)
        parcel.writeDouble(averageSpeed)
        parcel.writeDouble(caloriesConsumption)
        parcel.writeInt(caloriesPerHour)
        parcel.writeInt(circuitLaps)
        parcel.writeString(colorExecution)
        parcel.writeString(dateCancelation)
        parcel.writeString(dateCompleted)
        parcel.writeString(dateValidation)
        parcel.writeInt(distance)
        parcel.writeDouble(distanceClimbed)
        parcel.writeString(execution)
        parcel.writeString(exercise)
        parcel.writeString(exerciseDescription)
        parcel.writeInt(frecuencyObjetive)
        parcel.writeString(groupMuscle)
        parcel.writeString(groupMuscleSet)
        parcel.writeInt(heartRate)
        parcel.writeInt(idActivity)
        parcel.writeInt(idExecutionExercise)
        parcel.writeInt(idExercise)
        parcel.writeLong(idExerciseDetail)
        parcel.writeInt(idGroupMuscle)
        parcel.writeInt(idGroupMuscleSet)
        parcel.writeInt(idPartWorkout)
        parcel.writeInt(idScaleBorg)
        parcel.writeInt(idScaleDificulty)
        parcel.writeInt(idSport)
        parcel.writeInt(idTypeWorkout)
        parcel.writeInt(idWorkoutHeader)
        // Parcel has no boolean write used here, so true becomes 1 and false becomes 0. The
        // constructor turns any nonzero int back into true.
        parcel.writeInt(if (isCircuit) 1 else 0)
        parcel.writeInt(if (isCompleted) 1 else 0)
        parcel.writeInt(maxHeartRate)
        parcel.writeInt(maxSpeed)
        parcel.writeInt(mets)
        parcel.writeInt(minHeartRate)
        parcel.writeInt(numberDay)
        parcel.writeString(numberRepetition)
        parcel.writeInt(numberSerie)
        parcel.writeInt(numberWeek)
        parcel.writeString(observations)
        parcel.writeInt(order)
        parcel.writeInt(platform)
        parcel.writeString(reasonCancelation)
        parcel.writeString(rhythm)
        // Writes the size before the items, with no per-item null marker. The reader relies on
        // this layout to know how many RoomMachineInfo records follow.
        parcel.writeInt(roomMachineInfo.size)
        // Passes the caller's flags through so each nested item is written under the same
        // Parcelable write flags as this object.
        roomMachineInfo.forEach { item -> item.writeToParcel(parcel, flags) }
        parcel.writeInt(satisfaction)
        parcel.writeString(scaleBorg)
        parcel.writeInt(timeDuration)
        parcel.writeString(timeDurationFormat)
        parcel.writeInt(timeDurationMade)
        parcel.writeString(timeRestFormat)
        parcel.writeInt(timeRestSeconds)
        parcel.writeString(typeWorkout)
        parcel.writeString(urlExercise)
        parcel.writeString(urlExerciseImageAlternative)
        parcel.writeString(urlExerciseImageSecondaryAlternative)
        parcel.writeString(urlExerciseVideo)
        parcel.writeString(urlExerciseVideoAlternative)
        parcel.writeInt(vatios)
        parcel.writeDouble(weight)
        parcel.writeDouble(weightKg)
        parcel.writeString(weightTestStrength)
        // idCircuit is written even when it still holds its -1 default, so the reader always finds
        // an int in the last position.
        parcel.writeInt(idCircuit)
    }

    // Returning 0 declares that the flattened form holds no special objects such as file
    // descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // @JvmField makes CREATOR a plain static field named CREATOR on Exercise. Android requires a
    // Parcelable to expose one under that name to recreate instances.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Exercise> = object : Parcelable.Creator<Exercise> {

            override fun createFromParcel(parcel: Parcel): Exercise {
                return Exercise(parcel)
            }

            // Returns an array of the requested size filled with nulls, which the caller fills in
            // when unparcelling an array of Exercise.
            override fun newArray(size: Int): Array<Exercise?> {
                return arrayOfNulls(size)
            }
        }
    }
}
