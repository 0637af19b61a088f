/* Stand-in for Twilio Video (not served): no media is captured, sent or drawn; see Room. */
package com.twilio.video;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocalVideoTrack {
    private final String name;
    private final VideoCapturer videoCapturer;
    private final List<VideoSink> sinks = new CopyOnWriteArrayList<>();
    private boolean enabled;
    private boolean released;

    public LocalVideoTrack(String name, boolean enabled, VideoCapturer videoCapturer) {
        this.name = name;
        this.enabled = enabled;
        this.videoCapturer = videoCapturer;
    }

    public String getName() {
        return name;
    }

    public VideoCapturer getVideoCapturer() {
        return videoCapturer;
    }

    public boolean isEnabled() {
        return enabled && !released;
    }

    public void enable(boolean enabled) {
        if (!released) this.enabled = enabled;
    }

    /**
     * Sinks are only listed and this track passes them no frames; the SDK renders each frame to
     * every added sink.
     */
    public void addSink(VideoSink sink) {
        if (!sinks.contains(sink)) sinks.add(sink);
    }

    public void removeSink(VideoSink sink) {
        sinks.remove(sink);
    }

    public List<VideoSink> getSinks() {
        return sinks;
    }

    public void release() {
        released = true;
        sinks.clear();
    }
}
