/*
 * Holds the views of the settings menu, which are found elsewhere and passed in through the public
 * constructor; this class neither inflates nor looks anything up. Each menu option is a
 * ButtonSettings row with its own field, thirteen in all. Beside them sit the toolbar and the text
 * that shows the app version. getRoot returns the coordinator layout at the top of the menu.
 */
package settingsbindings;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnerix.common.ui.ToolbarComponent;
import com.zalnerix.settings.component.ButtonSettings;

/** The settings menu (fragment_main_settings): its rows, the toolbar and the app version. */
public final class MainSettingsBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final ButtonSettings btnSettingsAccessInformation;
    public final ButtonSettings btnSettingsAssistantConfig;
    public final ButtonSettings btnSettingsBasculeConfig;
    public final ButtonSettings btnSettingsChangeLanguage;
    public final ButtonSettings btnSettingsDataDownload;
    public final ButtonSettings btnSettingsDeleteAccount;
    public final ButtonSettings btnSettingsFrecuentQuestions;
    public final ButtonSettings btnSettingsNotificationNotice;
    public final ButtonSettings btnSettingsPersonalInformation;
    public final ButtonSettings btnSettingsPrivacyPolicy;
    public final ButtonSettings btnSettingsSignOff;
    public final ButtonSettings btnSettingsTermsOfUse;
    public final ButtonSettings btnSettingsUnlinkGoogleFit;
    public final ToolbarComponent toolbarComponent;
    public final TextView tvSettingsAppVersion;

    /**
     * The fifteen view arguments follow the field order. Thirteen of them share the type
     * ButtonSettings, so the compiler cannot catch two swapped rows. Callers must pass them in
     * exactly this order, or a row's field will point at another option's view.
     */
    public MainSettingsBinding(CoordinatorLayout rootView,
            ButtonSettings btnSettingsAccessInformation,
            ButtonSettings btnSettingsAssistantConfig,
            ButtonSettings btnSettingsBasculeConfig,
            ButtonSettings btnSettingsChangeLanguage,
            ButtonSettings btnSettingsDataDownload,
            ButtonSettings btnSettingsDeleteAccount,
            ButtonSettings btnSettingsFrecuentQuestions,
            ButtonSettings btnSettingsNotificationNotice,
            ButtonSettings btnSettingsPersonalInformation,
            ButtonSettings btnSettingsPrivacyPolicy,
            ButtonSettings btnSettingsSignOff,
            ButtonSettings btnSettingsTermsOfUse,
            ButtonSettings btnSettingsUnlinkGoogleFit,
            ToolbarComponent toolbarComponent, TextView tvSettingsAppVersion) {
        // No argument is checked, so a null passed for any row stays in its field until a caller
        // touches it.
        this.rootView = rootView;
        this.btnSettingsAccessInformation = btnSettingsAccessInformation;
        this.btnSettingsAssistantConfig = btnSettingsAssistantConfig;
        this.btnSettingsBasculeConfig = btnSettingsBasculeConfig;
        this.btnSettingsChangeLanguage = btnSettingsChangeLanguage;
        this.btnSettingsDataDownload = btnSettingsDataDownload;
        this.btnSettingsDeleteAccount = btnSettingsDeleteAccount;
        this.btnSettingsFrecuentQuestions = btnSettingsFrecuentQuestions;
        this.btnSettingsNotificationNotice = btnSettingsNotificationNotice;
        this.btnSettingsPersonalInformation = btnSettingsPersonalInformation;
        this.btnSettingsPrivacyPolicy = btnSettingsPrivacyPolicy;
        this.btnSettingsSignOff = btnSettingsSignOff;
        this.btnSettingsTermsOfUse = btnSettingsTermsOfUse;
        this.btnSettingsUnlinkGoogleFit = btnSettingsUnlinkGoogleFit;
        this.toolbarComponent = toolbarComponent;
        this.tvSettingsAppVersion = tvSettingsAppVersion;
    }

    /**
     * Returned as CoordinatorLayout rather than View, so callers can use it without a cast.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
