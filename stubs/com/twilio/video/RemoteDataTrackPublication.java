/* Stand-in for Twilio Video (not served): no media is captured, sent or drawn; see Room. */
package com.twilio.video;

public class RemoteDataTrackPublication {
    private final RemoteDataTrack remoteDataTrack;

    RemoteDataTrackPublication(RemoteDataTrack remoteDataTrack) {
        this.remoteDataTrack = remoteDataTrack;
    }

    public RemoteDataTrack getRemoteDataTrack() {
        return remoteDataTrack;
    }
}
