/*
 * Supplies decoders to the player by handing every query straight to MediaCodecUtil, and gathers
 * unrelated static helpers that build strings or turn small int codes into other codes or names.
 * The class keeps no state; DEFAULT is a shared instance.
 */
package app.codec;

import app.work.RunMode;
import app.work.WorkRunner;

import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import java.util.List;

import zp.d_2;

public final class CodecSelector implements MediaCodecSelector {
    public static final CodecSelector DEFAULT = new CodecSelector();

    // Default-argument bridge: the mode is always RunMode.Main.
    public static Object loadDefault(WorkRunner runner, RunMode mode, d_2 continuation, int mask, Object marker) {
        return runner.run(RunMode.Main, continuation);
    }

    /**
     * The capacity only presizes the builder; the result is text followed by the decimal value.
     */
    public static String concat(int capacity, String text, int value) {
        return new StringBuilder(capacity).append(text).append(value).toString();
    }

    public static StringBuilder newBuilder(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    /**
     * Swaps 1 and 2; any other value throws a NullPointerException.
     */
    public static int invert(int value) {
        if (value == 1) {
            return 2;
        }
        if (value != 2) {
            throw null;
        }
        return 1;
    }

    /**
     * Accepts codes 1 to 4, e.g. 3 gives DISK; other values throw a NullPointerException.
     */
    public static String dataSourceName(int value) {
        if (value == 1) {
            return "MEMORY_CACHE";
        }
        if (value == 2) {
            return "MEMORY";
        }
        if (value == 3) {
            return "DISK";
        }
        if (value != 4) {
            throw null;
        }
        return "NETWORK";
    }

    /**
     * Unlike the mappers above it never throws: codes other than 1 to 3 yield the string "null".
     */
    public static String statusName(int value) {
        if (value == 1) {
            return "OK";
        }
        if (value == 2) {
            return "TRANSIENT_ERROR";
        }
        if (value == 3) {
            return "FATAL_ERROR";
        }
        return "null";
    }

    @Override
    public List getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws MediaCodecUtil.DecoderQueryException {
        return MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
    }
}
