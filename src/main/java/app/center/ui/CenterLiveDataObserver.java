/*
 * Reacts to LiveData emissions for a center screen fragment, and the branch it takes is fixed by
 * the kind given at construction. Kind 0 receives an ExternalApp and tries to open that app's
 * launcher activity with a deep-link URI carrying its credentials. If that fails, it falls back to
 * the app's store page, first through the store scheme and then through a web address. Every other
 * kind receives a Boolean and, when it is true, swaps the loading frame for the content layout and
 * may scroll to the contact section based on a stored preference. Both branches act on the same
 * fragment, and the Boolean branch requires that fragment's binding to be set.
 */
package app.center.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.proyecto.fitnessone.R;
import com.zalnerix.center.ui.MainCenterFragment;
import com.zalnerix.common.entities.api.ExternalApp;

import databinding.FragmentMainCenterBinding;
import app.preferences.CenterLocalPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class CenterLiveDataObserver implements Observer {
    /**
     * 0 selects the ExternalApp branch and any other value selects the Boolean branch, so the
     * value must match the LiveData this observer is attached to or the cast fails.
     */
    public final int kind;
    public final MainCenterFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                Fragment fragment2 = this.fragment;
                ExternalApp externalApp = (ExternalApp) obj;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // A null app means nothing can be launched, so the user only sees the short
                // generic error toast.
                if (externalApp != null) {
                    try {
                        // The token and API key go in the deep-link data URI encoded, so
                        // characters reserved in URIs do not change how it is parsed.
                        String str = "zalnerix://parameters?authentication_token=" + Uri.encode(externalApp.getToken()) + "&api_key=" + Uri.encode(externalApp.getApiKey());
                        Context context = fragment2.getContext();
                        // Stays null unless startActivity was reached; a null context, package
                        // manager or launch intent each leave it null.
                        Unit unit = null;
                        if (context != null) {
                            PackageManager packageManager = context.getPackageManager();
                            if (packageManager != null) {
                                // Returns null when the package is not installed or has no
                                // launcher entry, which sends control to the store fallback.
                                Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(externalApp.getPackageAndroid());
                                if (launchIntentForPackage != null) {
                                    launchIntentForPackage.addCategory("android.intent.category.LAUNCHER");
                                    launchIntentForPackage.setData(Uri.parse(str));
                                    launchIntentForPackage.addFlags(32768);
                                    launchIntentForPackage.addFlags(268435456);
                                    fragment2.startActivity(launchIntentForPackage);
                                    unit = Unit.INSTANCE;
                                }
                            }
                        }
                        // app not installed: fall back to the store listing
                        if (unit == null) {
                            // Throwing routes the nothing-launched case into the same catch as a
                            // failed launch, so both end up in the same fallback.
                            throw new Exception();
                        }
                        return;
                    } catch (Exception unused) {
                        try {
                            // If no installed activity handles the store scheme, the
                            // ActivityNotFoundException moves on to the web address.
                            fragment2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + externalApp.getPackageAndroid())));
                            return;
                        } catch (ActivityNotFoundException unused2) {
                            fragment2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + externalApp.getPackageAndroid())));
                            return;
                        }
                    }
                } else {
                    Toast.makeText(fragment2.requireContext(), R.string.txt_generic_error_message, 0).show();
                    return;
                }
            default:
                MainCenterFragment mainCenterFragment = this.fragment;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(mainCenterFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // A false value changes nothing, so the loading frame keeps showing.
                if (bool.booleanValue()) {
                    FragmentMainCenterBinding fragmentMainCenterBinding = mainCenterFragment.binding;
                    if (fragmentMainCenterBinding != null) {
                        // Visibility 8 is GONE; the content is then faded in and set to VISIBLE
                        // (0).
                        fragmentMainCenterBinding.frameLoading.setVisibility(8);
                        FragmentMainCenterBinding fragmentMainCenterBinding2 = mainCenterFragment.binding;
                        if (fragmentMainCenterBinding2 != null) {
                            View layoutContent = fragmentMainCenterBinding2.layoutContent;
                            Intrinsics.checkNotNullExpressionValue(layoutContent, "binding.layoutContent");
                            layoutContent.startAnimation(AnimationUtils.loadAnimation(layoutContent.getContext(), R.anim.anim_fade_in));
                            layoutContent.setVisibility(0);
                            CenterLocalPreferences centerPreferences = mainCenterFragment.getMainViewModel().getContactDetailsRepository().getCenterLocalPreferences();
                            // The flag defaults to false, so scrolling to the contact happens only
                            // when the stored key holds true.
                            if (centerPreferences.getPreferences().getBoolean(centerPreferences.getScrollToContactKey(), false)) {
                                mainCenterFragment.scrollToContact();
                            }
                            return;
                        }
                        // Reached when binding is null; it throws, so an unset binding is an error
                        // rather than a skipped update.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
        }
    }

    public CenterLiveDataObserver(MainCenterFragment mainCenterFragment, int kind) {
        this.kind = kind;
        this.fragment = mainCenterFragment;
    }
}
