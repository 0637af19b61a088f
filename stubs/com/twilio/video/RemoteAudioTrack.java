/* Stand-in for Twilio Video (not served): no media is captured, sent or drawn; see Room. */
package com.twilio.video;

public class RemoteAudioTrack {
    private final String name;

    RemoteAudioTrack(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
