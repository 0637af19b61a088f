/*
 * Stand-in for Twilio Video's Room (the SDK is not served). There is no media server: rooms live in
 * this process, by name (the token's grants.video.room when the token is a JWT, else the token), and
 * the rooms joined under one name see each other's local participants as remote participants, with
 * a remote track (no frames) for each published local video track. Listener calls arrive on the
 * main thread.
 */
package com.twilio.video;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class Room {

    public enum State { CONNECTING, CONNECTED, RECONNECTING, DISCONNECTED }

    /**
     * This stub never calls onReconnecting, onReconnected, onRecordingStarted, onRecordingStopped,
     * onParticipantReconnecting, onParticipantReconnected or onDominantSpeakerChanged, which
     * Twilio fires when the network drops and returns, when a recording starts or stops, or, with
     * dominant speaker detection on, when the loudest speaker changes.
     */
    public interface Listener {
        void onConnected(Room room);

        void onConnectFailure(Room room, TwilioException twilioException);

        void onReconnecting(Room room, TwilioException twilioException);

        void onReconnected(Room room);

        void onDisconnected(Room room, TwilioException twilioException);

        void onParticipantConnected(Room room, RemoteParticipant remoteParticipant);

        void onParticipantDisconnected(Room room, RemoteParticipant remoteParticipant);

        default void onParticipantReconnecting(Room room, RemoteParticipant remoteParticipant) {
        }

        default void onParticipantReconnected(Room room, RemoteParticipant remoteParticipant) {
        }

        void onRecordingStarted(Room room);

        void onRecordingStopped(Room room);

        default void onDominantSpeakerChanged(Room room, RemoteParticipant remoteParticipant) {
        }
    }

    /** The main thread, where the SDK calls back. */
    static Handler main() {
        return new Handler(Looper.getMainLooper());
    }
    private static final Map<String, List<Room>> ROOMS = new HashMap<>();

    private final String name;
    private final Listener listener;
    private final LocalParticipant localParticipant;
    private final Map<Room, RemoteParticipant> remotes = new HashMap<>();
    private final List<RemoteParticipant> remoteParticipants = new CopyOnWriteArrayList<>();
    private State state = State.CONNECTING;

    Room(String name, String identity, Listener listener) {
        this.name = name;
        this.listener = listener;
        this.localParticipant = new LocalParticipant(identity);
    }

    public String getName() {
        return name;
    }

    public State getState() {
        return state;
    }

    public LocalParticipant getLocalParticipant() {
        return state == State.CONNECTED ? localParticipant : null;
    }

    public List<RemoteParticipant> getRemoteParticipants() {
        return new ArrayList<>(remoteParticipants);
    }

    /** Joins the room of this name with the given local tracks. */
    public static Room connect(String token, String name, String identity, Listener listener,
                               List<LocalAudioTrack> audioTracks, List<LocalVideoTrack> videoTracks) {
        Room room = new Room(name, identity, listener);
        for (LocalAudioTrack track : audioTracks) if (track != null) room.localParticipant.audioTracks.add(track);
        for (LocalVideoTrack track : videoTracks) if (track != null) room.localParticipant.videoTracks.add(track);
        main().post(() -> {
            if (room.state != State.CONNECTING) return;
            // Only a blank token fails here and any other string connects, whereas Twilio's
            // servers reject a token that is malformed, expired or wrongly signed.
            if (token == null || token.trim().isEmpty()) {
                room.state = State.DISCONNECTED;
                listener.onConnectFailure(room, new TwilioException(20101, "Invalid Access Token"));
                return;
            }
            List<Room> others;
            synchronized (ROOMS) {
                List<Room> list = ROOMS.get(name);
                if (list == null) {
                    list = new ArrayList<>();
                    ROOMS.put(name, list);
                }
                others = new ArrayList<>(list);
                list.add(room);
            }
            room.state = State.CONNECTED;
            room.localParticipant.room = room;
            for (Room other : others) room.addRemote(other);
            listener.onConnected(room);
            for (Room other : others) {
                RemoteParticipant participant = other.addRemote(room);
                other.listener.onParticipantConnected(other, participant);
            }
        });
        return room;
    }

    private RemoteParticipant addRemote(Room other) {
        RemoteParticipant participant = new RemoteParticipant(other.localParticipant.getIdentity());
        for (LocalVideoTrack track : other.localParticipant.videoTracks) {
            participant.videoTracks.add(new RemoteVideoTrackPublication(new RemoteVideoTrack(track.getName())));
        }
        for (LocalAudioTrack track : other.localParticipant.audioTracks) {
            participant.audioTracks.add(new RemoteAudioTrackPublication(new RemoteAudioTrack(track.getName())));
        }
        remotes.put(other, participant);
        remoteParticipants.add(participant);
        return participant;
    }

    private List<Room> peers() {
        synchronized (ROOMS) {
            List<Room> list = ROOMS.get(name);
            List<Room> peers = list == null ? new ArrayList<>() : new ArrayList<>(list);
            peers.remove(this);
            return peers;
        }
    }

    void trackPublished(LocalParticipant participant, LocalVideoTrack track) {
        for (Room peer : peers()) {
            RemoteParticipant remote = peer.remotes.get(this);
            if (remote == null) continue;
            RemoteVideoTrack remoteTrack = new RemoteVideoTrack(track.getName());
            RemoteVideoTrackPublication publication = new RemoteVideoTrackPublication(remoteTrack);
            remote.videoTracks.add(publication);
            main().post(() -> {
                RemoteParticipant.Listener l = remote.listener;
                if (l == null) return;
                l.onVideoTrackPublished(remote, publication);
                l.onVideoTrackSubscribed(remote, publication, remoteTrack);
            });
        }
    }

    void trackUnpublished(LocalParticipant participant, LocalVideoTrack track) {
        for (Room peer : peers()) {
            RemoteParticipant remote = peer.remotes.get(this);
            if (remote == null) continue;
            for (RemoteVideoTrackPublication publication : remote.videoTracks) {
                if (publication.getRemoteVideoTrack().getName().equals(track.getName())) {
                    remote.videoTracks.remove(publication);
                    main().post(() -> {
                        RemoteParticipant.Listener l = remote.listener;
                        if (l == null) return;
                        l.onVideoTrackUnsubscribed(remote, publication, publication.getRemoteVideoTrack());
                        l.onVideoTrackUnpublished(remote, publication);
                    });
                }
            }
        }
    }

    /** Leaves the room; the other participants see this one go. */
    public void disconnect() {
        if (state == State.DISCONNECTED) return;
        boolean wasConnected = state == State.CONNECTED;
        state = State.DISCONNECTED;
        if (!wasConnected) return;
        List<Room> peers = peers();
        synchronized (ROOMS) {
            List<Room> list = ROOMS.get(name);
            if (list != null) list.remove(this);
        }
        localParticipant.room = null;
        for (Room peer : peers) {
            RemoteParticipant remote = peer.remotes.remove(this);
            if (remote == null) continue;
            peer.remoteParticipants.remove(remote);
            main().post(() -> peer.listener.onParticipantDisconnected(peer, remote));
        }
        remotes.clear();
        remoteParticipants.clear();
        main().post(() -> listener.onDisconnected(this, null));
    }
}
