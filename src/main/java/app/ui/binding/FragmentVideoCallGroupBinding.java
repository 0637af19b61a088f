/*
 * Binds the group video call layout: bind looks up each required child of an already inflated root
 * and builds the binding through the private constructor only when all twelve are found, so every
 * field is non-null once an instance exists. The views are a three-participant content area, three
 * Twilio VideoViews and a card, a second content area with a RecyclerView, the loading and waiting
 * frames, and the hang and two mute buttons. getRoot returns the root already typed as
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;
import com.twilio.video.VideoView;

/**
 * Binding of fragment_video_call_group: the three-tile layout, the list of the other participants,
 * the waiting and loading frames and the call buttons.
 */
public final class FragmentVideoCallGroupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView btnHang;
    @NonNull
    public final ImageView btnMuteAudio;
    @NonNull
    public final ImageView btnMuteCamera;
    @NonNull
    public final CardView cvLayoutThreeParticipantsRemoteThree;
    @NonNull
    public final FrameLayout frameLoading;
    @NonNull
    public final FrameLayout frameWaitOtherParticipants;
    @NonNull
    public final ConstraintLayout layoutContentThreeParticipants;
    @NonNull
    public final ConstraintLayout layoutContentTwoOMoreThanThreeParticipants;
    @NonNull
    public final RecyclerView rvVideocallOtherParticipants;
    /**
     * Twilio's VideoView draws the frames of a video track attached to it; the binding only holds
     * the view.
     */
    @NonNull
    public final VideoView videoLayoutThreeRemoteOne;
    @NonNull
    public final VideoView videoLayoutThreeRemoteThree;
    @NonNull
    public final VideoView videoLayoutThreeRemoteTwo;

    /**
     * Private, so bind is the only way to get an instance and its null checks cannot be skipped.
     */
    private FragmentVideoCallGroupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnHang,
            @NonNull ImageView btnMuteAudio, @NonNull ImageView btnMuteCamera,
            @NonNull CardView cvLayoutThreeParticipantsRemoteThree, @NonNull FrameLayout frameLoading,
            @NonNull FrameLayout frameWaitOtherParticipants, @NonNull ConstraintLayout layoutContentThreeParticipants,
            @NonNull ConstraintLayout layoutContentTwoOMoreThanThreeParticipants,
            @NonNull RecyclerView rvVideocallOtherParticipants, @NonNull VideoView videoLayoutThreeRemoteOne,
            @NonNull VideoView videoLayoutThreeRemoteThree, @NonNull VideoView videoLayoutThreeRemoteTwo) {
        this.rootView = rootView;
        this.btnHang = btnHang;
        this.btnMuteAudio = btnMuteAudio;
        this.btnMuteCamera = btnMuteCamera;
        this.cvLayoutThreeParticipantsRemoteThree = cvLayoutThreeParticipantsRemoteThree;
        this.frameLoading = frameLoading;
        this.frameWaitOtherParticipants = frameWaitOtherParticipants;
        this.layoutContentThreeParticipants = layoutContentThreeParticipants;
        this.layoutContentTwoOMoreThanThreeParticipants = layoutContentTwoOMoreThanThreeParticipants;
        this.rvVideocallOtherParticipants = rvVideocallOtherParticipants;
        this.videoLayoutThreeRemoteOne = videoLayoutThreeRemoteOne;
        this.videoLayoutThreeRemoteThree = videoLayoutThreeRemoteThree;
        this.videoLayoutThreeRemoteTwo = videoLayoutThreeRemoteTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVideoCallGroupBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; it is set before each search so that, after a
        // break, it names exactly the view that was missing.
        int id;
        // A labelled block: every failed lookup breaks out of it, skipping the constructor call
        // and landing on the throw below.
        missingId: {
            id = R.id.btn_hang;
            // findChildViewById searches the views under rootView, not rootView itself, and
            // returns null when none has the id.
            ImageView btnHang = ViewBindings.findChildViewById(rootView, id);
            if (btnHang == null) break missingId;
            id = R.id.btn_mute_audio;
            ImageView btnMuteAudio = ViewBindings.findChildViewById(rootView, id);
            if (btnMuteAudio == null) break missingId;
            id = R.id.btn_mute_camera;
            ImageView btnMuteCamera = ViewBindings.findChildViewById(rootView, id);
            if (btnMuteCamera == null) break missingId;
            id = R.id.cv_layout_three_participants_remote_three;
            CardView cvRemoteThree = ViewBindings.findChildViewById(rootView, id);
            if (cvRemoteThree == null) break missingId;
            id = R.id.frame_loading;
            FrameLayout frameLoading = ViewBindings.findChildViewById(rootView, id);
            if (frameLoading == null) break missingId;
            id = R.id.frame_wait_other_participants;
            FrameLayout frameWait = ViewBindings.findChildViewById(rootView, id);
            if (frameWait == null) break missingId;
            id = R.id.layout_content_three_participants;
            ConstraintLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
            if (layoutThree == null) break missingId;
            id = R.id.layout_content_two_o_more_than_three_participants;
            ConstraintLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
            if (layoutMore == null) break missingId;
            id = R.id.rv_videocall_other_participants;
            RecyclerView rvOthers = ViewBindings.findChildViewById(rootView, id);
            if (rvOthers == null) break missingId;
            id = R.id.video_layout_three_remote_one;
            VideoView remoteOne = ViewBindings.findChildViewById(rootView, id);
            if (remoteOne == null) break missingId;
            id = R.id.video_layout_three_remote_three;
            VideoView remoteThree = ViewBindings.findChildViewById(rootView, id);
            if (remoteThree == null) break missingId;
            id = R.id.video_layout_three_remote_two;
            VideoView remoteTwo = ViewBindings.findChildViewById(rootView, id);
            if (remoteTwo == null) break missingId;
            // The cast assumes the layout's root is a ConstraintLayout; another root type throws
            // ClassCastException here even after all lookups succeed.
            return new FragmentVideoCallGroupBinding((ConstraintLayout) rootView, btnHang, btnMuteAudio, btnMuteCamera,
                    cvRemoteThree, frameLoading, frameWait, layoutThree, layoutMore, rvOthers, remoteOne, remoteThree,
                    remoteTwo);
        }
        // Turns the int id into its full resource name: if btn_hang and btn_mute_audio are found
        // but btn_mute_camera is not, id still holds R.id.btn_mute_camera and the message ends
        // with its "package:id/btn_mute_camera" name.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException, not a null return, so a layout out of step with this binding
        // fails at bind time instead of at first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
