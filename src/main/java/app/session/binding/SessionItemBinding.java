/*
 * Holds the two views of one self-training session row, found once in the inflated layout so
 * SessionItemViewHolder can reuse them. inflate hands the new root to bind. bind checks the round
 * icon, then the name, and throws naming whichever is absent first.
 */
package app.session.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;

/**
 * Binding for {@code item_self_training_session.xml}: one session row (round icon and name).
 */
public final class SessionItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Both children are stored as View, so setting the icon or the text needs a cast back to the
     * type bind found.
     */
    public final View ivRound;
    public final View tvSession;

    private SessionItemBinding(LinearLayout rootView, AppCompatImageView ivRound, TextView tvSession) {
        this.rootView = rootView;
        this.ivRound = ivRound;
        this.tvSession = tvSession;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SessionItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.item_self_training_session, parent, false));
    }

    public static SessionItemBinding bind(View rootView) {
        int id;
        // A break leaves id at the lookup that failed. With the icon present but the name missing,
        // the exception names tv_self_training_session.
        missingId: {
            id = R.id.iv_round_self_training_session;
            AppCompatImageView ivRound = ViewBindings.findChildViewById(rootView, id);
            if (ivRound == null) {
                break missingId;
            }
            id = R.id.tv_self_training_session;
            TextView tvSession = ViewBindings.findChildViewById(rootView, id);
            if (tvSession == null) {
                break missingId;
            }
            return new SessionItemBinding((LinearLayout) rootView, ivRound, tvSession);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
