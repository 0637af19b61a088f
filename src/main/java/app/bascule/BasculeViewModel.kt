package app.bascule

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import ble.BluetoothConnection
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import app.format.LiveEvent
import app.format.SizeRanges
import callback.ScaleListener
import listeners.BleListener
import measurement.MeasureCallback
import protocol.ScaleDevice
import records.ScaleRecord
import records.ScaleResult
import app.reporting.ErrorReporter
import app.repositories.BasculeConfigProvider
import app.repository2.SettingsRepository
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import model.ScaleConfig
import scale.analysis.ScaleAnalyzer

class BasculeViewModel(
    private val context: Context,
    settigsRepository: SettingsRepository,
    private val basculeConfigRepository: BasculeConfigProvider
) : ViewModel() {
    private var connection: BluetoothConnection? = null
    var timeoutTimer: CountDownTimer? = null

    val weightLiveData = LiveEvent<WeightData?>()

    /**
     * Connects to the scale for one weighing. The scale weighs the member of the bascule
     * configuration; its two body-fat packets (0x9D, 0x9E) become one reading through
     * ScaleAnalyzer, which measureCallback gets.
     */
    fun connect() {
        runCatching {
            val config = basculeConfigRepository.getBasculeConfig()
            ScaleConfig.getInstance().apply {
                height = config.height
                gender = config.gender
                activityLevel = config.activityLevel
                age = yearsSince(config.birthdate)
            }
        }
        val analyzer = ScaleAnalyzer().apply { listener = scaleListener }
        connection = BluetoothConnection.connect(bleCallback) { data, command ->
            if (command == 0x9D || command == 0x9E) analyzer.parseBodyFatPacket(data, command)
        }
    }

    // The member's age from a yyyy-MM-dd birth date.
    private fun yearsSince(birthDate: String): Int {
        val dateParser = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val birthDateParser = dateParser.parse(birthDate)
        val currentDate = Date()
        return if (birthDateParser != null) {
            // Calendar years since the birth date, less one if this year's birthday has not yet
            // been reached.
            val now = Calendar.getInstance().apply { time = currentDate }
            val birth = Calendar.getInstance().apply { time = birthDateParser }
            var years = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
            birth.add(Calendar.YEAR, years)
            if (birth.after(now)) years--
            years
        } else {
            // An unparseable birth date yields 0 years, which fails the ideal-weight age check
            // in onMeasured.
            0
        }
    }

    /**
     * Sends the logout command before disconnecting and releasing; logout only runs while a
     * connection object exists.
     */
    fun release() {
        logout()

        connection?.disconnect()
        connection?.release()
    }

    // Sends the scale's command that clears all stored users
    private fun logout() {
        if (connection != null) {
            // The cast yields null when gatt is null, so logout is then skipped.
            val gatt = connection?.gatt as ScaleDevice?
            gatt?.logout()
        }
    }

    private val bleCallback = object : BleListener {
        override fun onDeviceConnected(device: BluetoothDevice?) {

        }

        override fun onDeviceDisconnected(device: BluetoothDevice?) {

        }

        // Cancels the local timer so a later timer finish does not publish a second null.
        override fun onTimeout() {
            timeoutTimer?.cancel()
            timeoutTimer = null
            weightLiveData.value = null
        }
    }

    // Hands ScaleAnalyzer's reading to measureCallback, each measure under the name it takes there.
    private val scaleListener = object : ScaleListener {
        override fun onMeasure(result: model.ScaleResult) {
            measureCallback.onMeasured(ScaleResult().apply {
                weight = result.weight
                bodyFat = result.bodyFat
                muscleMass = result.muscleMass
                imc = result.bmi
                boneMass = result.boneMass
                water = result.water
                basalMetabolism = result.bmr
            })
        }
    }

    private val measureCallback = object : MeasureCallback {
        override fun onStart() {

        }

        override fun onTick(time: Long) {


        }

        override fun onReady() {

        }

        override fun onRecord(result: ScaleRecord) {

        }

        override fun onResult(result: ScaleResult) {

        }

        override fun onStop() {
        }

        override fun onFinish() {
        }

        override fun onFailure() {
        }

        override fun onMeasured(measureResult: ScaleResult) {
            // A result arrived, so the pending timeout must not fire and release the connection.
            timeoutTimer?.cancel()
            timeoutTimer = null
            val weight = measureResult.weight
            var bodyFat = measureResult.bodyFat
            val bmi = measureResult.imc  //BMI
            // Runs when BMI is set and body fat is neither -1 nor 0; otherwise publishes null
            // instead.
            if (bmi != -1f && bodyFat != -1f && bodyFat != 0f) {

                var validMeasureForIdealWeight = false

                // validamos personalData -> height y birthdate
                val basculeConfig = try {
                    basculeConfigRepository.getBasculeConfig()

                } catch (e: Exception) {
                    ErrorReporter.log(e, hashMapOf(
                        "isNullPersonalData" to (basculeConfigRepository.settingsRepository.loadPersonalData() == null).toString(),
                        "idTgCustom" to basculeConfigRepository.context.getString(R.string.idTgCustom),
                        "idCenter" to basculeConfigRepository.centersRepository.getSelectedCenterId(),
                        "centerName" to basculeConfigRepository.centersRepository.getSelectedCenterName()
                    ))
                    null
                }

                if (basculeConfig != null) {
                    val height = basculeConfig.height
                    val birthDate = basculeConfig.birthdate

                    val years = runCatching { yearsSince(birthDate) }.getOrDefault(0)

                    // validamos si la medida es igual al intRange & 19 años
                    validMeasureForIdealWeight = height in SizeRanges.intRange && years >= 19

                }

                // si la medida del usuario es válida para cálcular Peso ideal, se sobreescribe el data
                if (validMeasureForIdealWeight) {

                    // Each measure goes to the WeightData field of its name (the scale gives no
                    // visceral fat or proteins, which stay 0).
                    weightLiveData.value = WeightData(
                        weight,
                        boneMass = measureResult.boneMass,
                        imc = measureResult.imc,
                        muscleMass = measureResult.muscleMass,
                        percentageWater = measureResult.water,
                        calories = measureResult.calories,
                        bodyFat = measureResult.bodyFat,
                        adiposity = measureResult.adiposity,
                        basalMetabolism = measureResult.basalMetabolism,
                        date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
                            // The timestamp is formatted in UTC so the literal 'Z' suffix is
                            // accurate.
                            timeZone = TimeZone.getTimeZone("UTC")
                        }.format(Date())
                    )

                } else {
                    // si la medida del usuario NO es válida para cálcular Peso ideal, solo mostramos el peso
                    weightLiveData.value = WeightData(
                        weight,
                        date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
                            timeZone = TimeZone.getTimeZone("UTC")
                        }.format(Date())
                    )

                }



            } else {
                weightLiveData.value = null
            }
        }


    }
}
