/* Stand-in for Twilio Video (not served): no media is captured, sent or drawn; see Room. */
package com.twilio.video;

public class Vp8Codec extends VideoCodec {
    public Vp8Codec() {
        super("VP8");
    }
}
