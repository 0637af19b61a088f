/* Stand-in for Twilio Video (not served): no media is captured, sent or drawn; see Room. */
package com.twilio.video;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Unlike the SDK, which also publishes audio and data tracks, this stub's participant can publish
 * only video tracks.
 */
public class LocalParticipant {
    private final String identity;
    final List<LocalAudioTrack> audioTracks = new CopyOnWriteArrayList<>();
    final List<LocalVideoTrack> videoTracks = new CopyOnWriteArrayList<>();
    Room room;

    LocalParticipant(String identity) {
        this.identity = identity;
    }

    public String getIdentity() {
        return identity;
    }

    public boolean publishTrack(LocalVideoTrack track) {
        if (videoTracks.contains(track)) return false;
        videoTracks.add(track);
        if (room != null) room.trackPublished(this, track);
        return true;
    }

    public boolean unpublishTrack(LocalVideoTrack track) {
        if (!videoTracks.remove(track)) return false;
        if (room != null) room.trackUnpublished(this, track);
        return true;
    }
}
