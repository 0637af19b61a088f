package scale

import callback.ScaleListener
import model.ScaleConfig
import model.ScaleResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import scale.analysis.ScaleAnalyzer

/** The Bluetooth scale's two body-fat packets (0x9D then 0x9E) become one reading for the listener. */
@RunWith(RobolectricTestRunner::class)
class ScaleAnalyzerTest {

    private val readings = mutableListOf<ScaleResult>()

    /** Robolectric starts the App (and its Koin) for every test. */
    @After
    fun stopApp() = stopKoin()

    private fun analyzer() = ScaleAnalyzer().apply {
        deviceName = "Body Fat-B16"
        listener = ScaleListener { readings += it }
    }

    @Test
    fun twoPacketsGiveOneReading() {
        ScaleConfig.getInstance().apply { height = 170; age = 30; gender = 1 }
        val analyzer = analyzer()
        analyzer.parseBodyFatPacket(firstPacket(), 0x9D)
        analyzer.parseBodyFatPacket(secondPacket(655, 0, 0), 0x9E)
        ShadowLooper.idleMainLooper()

        val reading = readings.single()
        assertEquals("2026-03-07 08:05:09", reading.date)
        assertEquals(65.5f, reading.weight)
        assertEquals(22.7f, reading.bmi)
        assertEquals(500, reading.impedance)
        assertEquals(80, reading.score)
        assertEquals("kg", reading.unit)
        // No body fat measured: the derived values are marked missing.
        assertEquals(-1f, reading.water)
        assertEquals(-1f, reading.boneMass)
    }

    @Test
    fun packetsOfTheWrongLengthAndUnknownUnitsAreNotRead() {
        val analyzer = analyzer()
        analyzer.parseBodyFatPacket(firstPacket(), 0x9D)
        analyzer.parseBodyFatPacket(ByteArray(11), 0x9E)
        ShadowLooper.idleMainLooper()
        assertEquals(0, readings.size)

        analyzer.parseBodyFatPacket(secondPacket(1500, 0, 1), 0x9E)
        analyzer.parseBodyFatPacket(secondPacket(1500, 0, 3), 0x9E)
        ShadowLooper.idleMainLooper()
        assertEquals("lb", readings[0].unit)
        assertNull(readings[1].unit)
    }

    companion object {
        /** 2026-03-07 08:05:09 in bytes 10..16 of the 19-byte first packet (year low byte first). */
        fun firstPacket() = ByteArray(19).also {
            it[10] = (2026 and 0xFF).toByte(); it[11] = (2026 shr 8).toByte()
            it[12] = 3; it[13] = 7; it[14] = 8; it[15] = 5; it[16] = 9
        }

        /** Weight and body fat in tenths, impedance, score and unit code in bytes 3..10 of the 12-byte second packet. */
        fun secondPacket(weightTenths: Int, fatTenths: Int, unit: Int) = ByteArray(12).also {
            it[3] = (weightTenths and 0xFF).toByte(); it[4] = (weightTenths shr 8).toByte()
            it[5] = (fatTenths and 0xFF).toByte(); it[6] = (fatTenths shr 8).toByte()
            it[7] = (500 and 0xFF).toByte(); it[8] = (500 shr 8).toByte()
            it[9] = 80; it[10] = unit.toByte()
        }
    }
}
