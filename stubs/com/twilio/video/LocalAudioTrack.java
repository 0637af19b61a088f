/* Stand-in for Twilio Video (not served): no media is captured, sent or drawn; see Room. */
package com.twilio.video;

public class LocalAudioTrack {
    private final String name;
    private boolean enabled;
    private boolean released;

    public LocalAudioTrack(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled && !released;
    }

    public void enable(boolean enabled) {
        if (!released) this.enabled = enabled;
    }

    public void release() {
        released = true;
    }
}
