/*
 * Holds the data download settings screen's app bar, toolbar, send button, title and message text.
 * The public constructor is the way to build it: the caller finds the views itself and passes them
 * in. getRoot returns the RelativeLayout given as the first argument.
 */
package downloadbinding;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zalnerix.common.ui.ToolbarComponent;

/** The data download screen of the settings (fragment_data_download_settings), bound by DataDownloadSettingsFragment. */
public final class FragmentBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final AppBarLayout appbarlayout;
    public final Button sendButton;
    public final ToolbarComponent toolbarComponent;
    public final TextView tvSettingsDataDonwloadTitle;
    public final TextView tvSettingsDataDownloadGenericTextMessage;

    /**
     * Each argument is stored exactly as given; nothing is looked up or checked here.
     */
    public FragmentBinding(RelativeLayout rootView, AppBarLayout appbarlayout, Button sendButton,
            ToolbarComponent toolbarComponent, TextView tvSettingsDataDonwloadTitle,
            TextView tvSettingsDataDownloadGenericTextMessage) {
        this.rootView = rootView;
        this.appbarlayout = appbarlayout;
        this.sendButton = sendButton;
        this.toolbarComponent = toolbarComponent;
        this.tvSettingsDataDonwloadTitle = tvSettingsDataDonwloadTitle;
        this.tvSettingsDataDownloadGenericTextMessage = tvSettingsDataDownloadGenericTextMessage;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
