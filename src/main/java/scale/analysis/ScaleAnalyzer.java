/*
 * Reassembles two-packet scale frames into one 23-byte buffer, decodes the date, weight, body fat,
 * impedance and score from it, and runs them through the CSBiasAPI body-composition call to fill
 * in derived values. parseBodyFatPacket takes commands 0x9D then 0x9E, reads the user profile from
 * ScaleConfig and delivers a ScaleResult through onMeasure. parseB16Packet takes commands 0xA0
 * then 0xB6, reads the profile from ScaleSettings and delivers a ScaleRecord through onRecord. In
 * both, the first-packet call must come before the second, because only the second triggers
 * decoding of whatever the static buffer holds. Results are posted to a main-looper Handler, so
 * listener callbacks run on the main thread.
 */
package scale.analysis;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import logging.AppLog;
import chipsea.bis.v23x242.CSBiasAPI;
import model.ScaleConfig;
import model.ScaleMath;
import model.ScaleRecord;
import model.ScaleResult;
import model.ScaleSettings;
import callback.ScaleListener;
import util.DateUtil;
import util.HexUtil;

public final class ScaleAnalyzer {
    /**
     * Read each time a posted job runs, not when it is posted; if it is null, results are still
     * decoded but not delivered.
     */
    public ScaleListener listener;
    public boolean enabled = true;
    /**
     * Epoch milliseconds of the last date decoded by parseBodyFatPacket; parseB16Packet does not
     * update it.
     */
    public long measureTime;
    /**
     * Copied into every result and record these methods produce.
     */
    public String deviceAddress;
    public byte[] rawPacket;
    /**
     * Static, so one buffer is shared by every ScaleAnalyzer and by both parse methods; bytes 0-14
     * come from a first packet and bytes 15-22 from a second.
     */
    public static final byte[] frameBuffer = new byte[23];
    /**
     * Bound to the main looper so every delivered result reaches the listener on the main thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Copied into results; in parseB16Packet it also drives convertWeight and decides whether the
     * impedance is rescaled.
     */
    public String deviceName;

    /**
     * A 0x9D packet is only buffered, a 0x9E packet completes the frame and triggers decoding, and
     * any other command is ignored.
     */
    public final void parseBodyFatPacket(byte[] data, int command) {
        if (command == 0x9D) {
            AppLog.log("ScaleBytesAnalysis", new StringBuilder("ScaleBytesAnalysisFatory-脂肪测量结果(第1包)").append(HexUtil.toHex(data)).toString());
            // A first packet must be exactly 19 bytes; its 15 bytes starting at index 3 fill
            // frameBuffer[0..14]. A wrong length is logged and leaves the buffer unchanged.
            if (data.length != 19) {
                AppLog.log("ScaleBytesAnalysis", "第1包长度不等于19 是错误的包");
                return;
            }
            System.arraycopy(data, 3, frameBuffer, 0, 15);
        } else if (command == 0x9E) {
            AppLog.log("ScaleBytesAnalysis", new StringBuilder("ScaleBytesAnalysisFatory-脂肪测量结果(第2包)").append(HexUtil.toHex(data)).toString());
            // A second packet must be exactly 12 bytes; its 8 bytes from index 3 land at
            // frameBuffer[15..22]. If no first packet arrived since the last frame, bytes 0-14
            // still hold the earlier frame's data.
            if (data.length != 12) {
                AppLog.log("ScaleBytesAnalysis", "第2包长度不等于12 是错误的包");
                return;
            }
            System.arraycopy(data, 3, frameBuffer, 15, 8);
            AppLog.log("ScaleBytesAnalysis", "----解析B16的体脂数据");

            ScaleMath math = ScaleMath.INSTANCE;
            // Date fields sit at buffer bytes 7-13: the year comes from bytes 8 and 7 via
            // combineBytes, then one unsigned byte each gives month, day, hour, minute and second.
            int year = math.combineBytes(frameBuffer[8], frameBuffer[7]);
            int month = frameBuffer[9] & 0xFF;
            int day = frameBuffer[10] & 0xFF;
            int hour = frameBuffer[11] & 0xFF;
            int minute = frameBuffer[12] & 0xFF;
            int second = frameBuffer[13] & 0xFF;
            // Builds a "yyyy-MM-dd HH:mm:ss" string, with padTwoDigits turning a month of 3 into
            // "03", in the form DateUtil.parse later reads.
            String dateStr = new StringBuffer()
                    .append(year).append("-")
                    .append(math.padTwoDigits(month + ""))
                    .append("-")
                    .append(math.padTwoDigits(day + ""))
                    .append(" ")
                    .append(math.padTwoDigits(hour + ""))
                    .append(":")
                    .append(math.padTwoDigits(minute + ""))
                    .append(":")
                    .append(math.padTwoDigits(second + ""))
                    .toString();

            // Weight and body fat are combined two-byte values in tenths, so a combined 655 gives
            // 65.5; impedance from bytes 19-20 stays an integer, the score is unsigned byte 21 and
            // byte 22 is the unit code.
            float weight = math.combineBytes(frameBuffer[16], frameBuffer[15]) / 10f;
            float bodyFat = math.combineBytes(frameBuffer[18], frameBuffer[17]) / 10f;
            int impedance = math.combineBytes(frameBuffer[20], frameBuffer[19]);
            int score = frameBuffer[21] & 0xFF;
            byte unit = frameBuffer[22];

            // Derived values default to 0 and stay 0 if the CSBiasAPI call throws.
            float water = 0f;
            float bmr = 0f;
            float visceralFat = 0f;
            float skeletalMuscle = 0f;
            float muscleMass = 0f;
            float boneMass = 0f;
            int metabolicAge = 0;
            float protein = 0f;
            int bodyAge = 0;

            // The profile comes from the ScaleConfig singleton; the age is clamped later only for
            // the SDK call, and the result keeps the unclamped value.
            ScaleConfig config = ScaleConfig.getInstance();
            int gender = config.gender;
            int height = config.height;
            int age = config.age;
            int activityLevel = config.activityLevel;

            // 换算为传入 SDK 的加密阻抗
            int encryptedImpedance = (impedance * 100 + 10000) / 103;
            // Here the impedance is offset by plus 10000 before dividing by 103, the same as for
            // B16 packets below.
            encryptedImpedance -= height;
            // Worked example with impedance 500 and height 170: (50000 + 10000) / 103 is 582 by
            // integer division, and minus 170 gives 412. With weight 60.0 this line yields (2400 +
            // 24720 + 10000) / 100 = 371.2, truncated to 371.
            encryptedImpedance = (int) ((40.0F * weight + encryptedImpedance * 60 + 10000.0F) * 1.0 / 100.0);
            // Age is clamped to 18..80 before the SDK call, so 15 becomes 18 and 85 becomes 80.
            if (age < 18) {
                age = 18;
            } else if (age > 80) {
                age = 80;
            }
            try {
                // Height, weight and impedance are passed multiplied by 10, so weight 65.5 becomes
                // 655; gender is passed as 1 - gender, which swaps 0 and 1.
                CSBiasAPI.CSBisV23x242Resp result = CSBiasAPI.cs_bis_v23x242(
                        2,
                        height * 10,
                        (int) (weight * 10),
                        encryptedImpedance * 10,
                        1 - gender,
                        age,
                        activityLevel
                );
                // The response is kept on the shared ScaleMath instance, and protein and body age
                // below are read back from it.
                math.lastResponse = result;

                // After the clamp, age is never below 18, so this branch is decided by bodyFat >
                // 0; with no body fat, every derived value becomes -1 and both ages become 0.
                if (bodyFat > 0 && age >= 18) {
                    water = (float) result.data.bwp;
                    bmr = (float) result.data.bmr;
                    visceralFat = (float) result.data.vfr;
                    skeletalMuscle = (float) result.data.smm;
                    muscleMass = (float) result.data.slm;
                    boneMass = (float) result.data.bmc;
                    metabolicAge = (int) result.data.ma;
                    // Metabolic age is held within 10 years of age: with age 30, an SDK value of
                    // 45 becomes 40 and a value of 12 becomes 20.
                    if (Math.abs(metabolicAge - age) > 10) {
                        metabolicAge = metabolicAge > age ? age + 10 : age - 10;
                    }
                    if (metabolicAge < 0) {
                        metabolicAge = 0;
                    }

                    float proteinValue = (float) math.lastResponse.data.pm;
                    bodyAge = (int) math.lastResponse.data.sbc;
                    protein = proteinValue;
                    // The raw protein value from the SDK is replaced by calcProteinRate's result,
                    // which also uses the weight.
                    protein = math.calcProteinRate(proteinValue, weight);
                } else {
                    water = -1f;
                    bmr = -1f;
                    visceralFat = -1f;
                    skeletalMuscle = -1f;
                    muscleMass = -1f;
                    boneMass = -1f;
                    protein = -1f;
                    metabolicAge = 0;
                    bodyAge = 0;
                }
            } catch (Exception e) {
                // An SDK failure is only printed: decoding continues with the default zeros, a
                // result is still posted, and lastResponse keeps its previous value.
                e.printStackTrace();
            }

            // Profile fields are copied from ScaleConfig with the unclamped age; confirmed is
            // false here, while parseB16Packet sets its record's confirmed to true.
            ScaleResult scaleResult = new ScaleResult();
            scaleResult.userId = config.userId;
            scaleResult.gender = config.gender;
            scaleResult.height = config.height;
            scaleResult.activityLevel = config.activityLevel;
            scaleResult.age = config.age;
            scaleResult.confirmed = false;
            scaleResult.date = dateStr;
            scaleResult.impedance = impedance;

            // BMI uses the decoded weight and the config height; every numeric output then passes
            // through roundValue, including the integer ages and the score.
            float bmi = math.calcBmi(weight, scaleResult.height);
            AppLog.log("ScaleAnalyzer", "---------BMI的值 weight =" + weight + "---height=" + scaleResult.height + "----BMI=" + bmi);
            scaleResult.weight = math.roundValue(weight);
            scaleResult.bodyFat = math.roundValue(bodyFat);
            scaleResult.water = math.roundValue(water);
            scaleResult.bmr = math.roundValue(bmr);
            scaleResult.visceralFat = math.roundValue(visceralFat);
            scaleResult.muscleMass = math.roundValue(muscleMass);
            scaleResult.skeletalMuscle = math.roundValue(skeletalMuscle);
            scaleResult.boneMass = math.roundValue(boneMass);
            scaleResult.protein = math.roundValue(protein);
            scaleResult.bmi = math.roundValue(bmi);
            scaleResult.bodyAge = math.roundValue(bodyAge);
            scaleResult.score = (int) math.roundValue(score);
            scaleResult.metabolicAge = math.roundValue(metabolicAge);
            // Unit codes 0, 1, 2 and 4 map to kg, lb, st and 斤; any other code leaves unit unset.
            if (unit == 0) {
                scaleResult.unit = "kg";
            } else if (unit == 1) {
                scaleResult.unit = "lb";
            } else if (unit == 2) {
                scaleResult.unit = "st";
            } else if (unit == 4) {
                scaleResult.unit = "斤";
            }
            scaleResult.deviceAddress = deviceAddress;
            scaleResult.deviceName = deviceName;
            // measureTime is taken from the formatted date string, so the decoded date must be in
            // a form DateUtil can parse.
            measureTime = DateUtil.parse(scaleResult.date).getTime();
            // Delivery is posted to the main looper as a MeasureLogJob, which logs and calls
            // onMeasure only if a listener exists when it runs.
            handler.post(new MeasureLogJob(this, scaleResult));
        }
    }

    /**
     * Uses the same two-packet scheme and static frameBuffer as parseBodyFatPacket, but for
     * commands 0xA0 then 0xB6. It also applies convertWeight, rescales impedance only for two
     * device names, reads the profile from ScaleSettings and emits a ScaleRecord through onRecord.
     */
    public final void parseB16Packet(byte[] data, int command) {
        if (command == 0xA0) {
            AppLog.log("ScaleBytesAnalysis", new StringBuilder("ScaleBytesAnalysisFatory-脂肪测量结果(第1包)").append(HexUtil.toHex(data)).toString());
            // Length checks and buffer offsets match parseBodyFatPacket: a 19-byte packet fills
            // buffer bytes 0-14, and a 12-byte packet fills bytes 15-22.
            if (data.length != 19) {
                AppLog.log("ScaleBytesAnalysis", "第1包长度不等于19 是错误的包");
                return;
            }
            System.arraycopy(data, 3, frameBuffer, 0, 15);
        } else if (command == 0xB6) {
            AppLog.log("ScaleBytesAnalysis", new StringBuilder("ScaleBytesAnalysisFatory-脂肪测量结果(第2包)").append(HexUtil.toHex(data)).toString());
            if (data.length != 12) {
                AppLog.log("ScaleBytesAnalysis", "第2包长度不等于12 是错误的包");
                return;
            }
            System.arraycopy(data, 3, frameBuffer, 15, 8);

            ScaleMath math = ScaleMath.INSTANCE;
            String name = deviceName;
            AppLog.log("ScaleAnalyzer", new StringBuilder("----getMeasureResult解析的数据=").append(HexUtil.toHex(frameBuffer)).toString());
            int year = math.combineBytes(frameBuffer[8], frameBuffer[7]);
            int month = frameBuffer[9] & 0xFF;
            int day = frameBuffer[10] & 0xFF;
            int hour = frameBuffer[11] & 0xFF;
            int minute = frameBuffer[12] & 0xFF;
            int second = frameBuffer[13] & 0xFF;
            float weight = math.combineBytes(frameBuffer[16], frameBuffer[15]) / 10f;
            // convertWeight receives the tenths-decoded weight and the device name, and its result
            // feeds BMI, the SDK call and the record.
            weight = math.convertWeight(weight, name);
            float bodyFat = math.combineBytes(frameBuffer[18], frameBuffer[17]) / 10f;
            int impedance = math.combineBytes(frameBuffer[20], frameBuffer[19]);
            int score = frameBuffer[21] & 0xFF;
            String dateStr = new StringBuffer()
                    .append(year).append("-")
                    .append(math.padTwoDigits(month + ""))
                    .append("-")
                    .append(math.padTwoDigits(day + ""))
                    .append(" ")
                    .append(math.padTwoDigits(hour + ""))
                    .append(":")
                    .append(math.padTwoDigits(minute + ""))
                    .append(":")
                    .append(math.padTwoDigits(second + ""))
                    .toString();

            // For any other device name, the received impedance goes to the SDK unchanged.
            int encryptedImpedance = impedance;
            // The second name is written with non-breaking spaces (U+00A0), so a name with
            // ordinary spaces does not match and skips the rescaling.
            if (TextUtils.equals(name, "Body Fat-B16") || TextUtils.equals(name, "Heart\u00a0Rate\u00a0Scale")) {
                AppLog.log("ScaleAnalyzer", "收到的阻抗=" + impedance);
                // Same conversion as in parseBodyFatPacket, except that the height comes from
                // ScaleSettings rather than ScaleConfig.
                int measuredImpedance = (impedance * 100 + 10000) / 103 - ScaleConfig.getInstance().height;
                AppLog.log("ScaleAnalyzer", "实测阻抗=" + measuredImpedance);
                encryptedImpedance = (int) ((40.0F * weight + measuredImpedance * 60 + 10000.0F) * 1.0 / 100.0);
                AppLog.log("ScaleAnalyzer", "传入sdk的 加密阻抗=" + encryptedImpedance);
            }

            ScaleSettings settings = ScaleSettings.getInstance();
            ScaleRecord record = new ScaleRecord();
            record.userId = (String) settings.userId;
            record.gender = settings.gender;
            record.height = settings.height;
            record.activityLevel = settings.activityLevel;
            record.age = settings.age;
            record.date = dateStr;
            record.impedance = impedance;
            int age = settings.age;

            // Unlike parseBodyFatPacket, a zero or negative body fat leaves these values at 0
            // rather than -1.
            float water = 0f;
            float bmr = 0f;
            float visceralFat = 0f;
            float skeletalMuscle = 0f;
            float muscleMass = 0f;
            float boneMass = 0f;
            int metabolicAge = 0;
            float protein = 0f;
            int bodyAge = 0;

            // Clamped to 18..80 only for the SDK call; record.age keeps the settings value.
            if (age < 18) {
                age = 18;
            } else if (age > 80) {
                age = 80;
            }
            // There is no try here, so an exception from the SDK call propagates to the caller and
            // no record is posted.
            CSBiasAPI.CSBisV23x242Resp result = CSBiasAPI.cs_bis_v23x242(2, record.height * 10, (int) (weight * 10), encryptedImpedance * 10, 1 - record.gender, age, record.activityLevel);
            math.lastResponse = result;

            if (bodyFat > 0 && age >= 18) {
                water = (float) result.data.bwp;
                bmr = (float) result.data.bmr;
                visceralFat = (float) result.data.vfr;
                skeletalMuscle = (float) result.data.smm;
                muscleMass = (float) result.data.slm;
                boneMass = (float) result.data.bmc;
                metabolicAge = (int) result.data.ma;
                // Same limit as in parseBodyFatPacket, holding metabolic age within 10 years of
                // the clamped age.
                if (Math.abs(metabolicAge - age) > 10) {
                    metabolicAge = metabolicAge > age ? age + 10 : age - 10;
                }
                if (metabolicAge < 0) {
                    metabolicAge = 0;
                }

                float proteinValue = (float) math.lastResponse.data.pm;
                bodyAge = (int) math.lastResponse.data.sbc;
                protein = math.calcProteinRate(proteinValue, weight);
            }
            float bmi = math.calcBmi(weight, record.height);
            AppLog.log("ScaleAnalyzer", "---------BMI的值 weight =" + weight + "---height=" + record.height + "----BMI=" + bmi);
            record.bodyFat = math.roundValue(bodyFat);
            record.weight = math.roundValue(weight);
            record.water = math.roundValue(water);
            record.bmr = math.roundValue(bmr);
            record.visceralFat = math.roundValue(visceralFat);
            record.muscleMass = math.roundValue(muscleMass);
            record.skeletalMuscle = math.roundValue(skeletalMuscle);
            record.boneMass = math.roundValue(boneMass);
            record.metabolicAge = math.roundValue(metabolicAge);
            record.bodyAge = math.roundValue(bodyAge);
            record.protein = math.roundValue(protein);
            record.bmi = math.roundValue(bmi);
            record.fatUnit = "%";
            record.weightUnit = "kg";
            record.score = math.roundValue(score);
            // confirmed is true for these records, while parseBodyFatPacket sets it to false in
            // its results.
            record.confirmed = true;
            record.deviceAddress = deviceAddress;
            record.deviceName = name;
            // The listener is read when the runnable runs on the main thread, so clearing it
            // before then drops the record.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ScaleListener current = listener;
                    if (current != null) {
                        current.onRecord(record);
                    }
                }
            });
        }
    }
}
