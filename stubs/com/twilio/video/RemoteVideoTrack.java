/* Stand-in for Twilio Video (not served): no media is captured, sent or drawn; see Room. */
package com.twilio.video;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RemoteVideoTrack {
    private final String name;
    private final List<VideoSink> sinks = new CopyOnWriteArrayList<>();

    RemoteVideoTrack(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void addSink(VideoSink sink) {
        if (!sinks.contains(sink)) sinks.add(sink);
    }

    public void removeSink(VideoSink sink) {
        sinks.remove(sink);
    }

    public List<VideoSink> getSinks() {
        return sinks;
    }
}
