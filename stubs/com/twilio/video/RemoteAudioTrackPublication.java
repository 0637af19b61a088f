/* Stand-in for Twilio Video (not served): no media is captured, sent or drawn; see Room. */
package com.twilio.video;

public class RemoteAudioTrackPublication {
    private final RemoteAudioTrack remoteAudioTrack;

    RemoteAudioTrackPublication(RemoteAudioTrack remoteAudioTrack) {
        this.remoteAudioTrack = remoteAudioTrack;
    }

    public boolean isTrackSubscribed() {
        return remoteAudioTrack != null;
    }

    public RemoteAudioTrack getRemoteAudioTrack() {
        return remoteAudioTrack;
    }
}
