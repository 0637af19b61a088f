/*
 * One View.OnClickListener is shared by many screens. The constructor pairs a target object with a
 * variant number, and onClick casts the target to the type that variant expects and runs that
 * screen's action. The actions include going back, dismissing dialogs, starting view-model
 * requests, navigating to the QR screen, applying shop filters and opening a virtual class URL in
 * Chrome. Variant and target must match, or the click fails with ClassCastException. Every variant
 * not listed, including any above 19, is treated as the wallet screen.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ConfirmationDialogBinding;
import registerbinding.FragmentTypeRegisterSportActivityBinding;
import app.binding2.SettingsLayoutBinding;
import app.brarovia.SerieEditModel;
import app.shop.dialogs.FilterInCategoryDialog;
import app.shop.dialogs.OrderByShopDialog;
import viewbindings.ShopProductBinding;
import app.shop2.ShopProductsDetailsViewModel;
import app.training.adapter.ActivityFilterHolder;
import app.training.series.SerieInfoHolder;
import app.wallet.ui.LoyaltyFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.fitnessone.R;
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDtoKtKt;
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto;
import com.zalnerix.settings.ui.DataDownloadSettingsFragment;
import com.zalnerix.settings.ui.NotificationNoticesSettingsFragment;
import com.zalnerix.settings.ui.PersonalInformationSettingsFragment;
import com.zalnerix.shop.ui.fragments.MainShopFragment;
import com.zalnerix.shop.ui.fragments.ShopProductFragment;
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarDetailsFragment;
import com.zalnerix.training.calendar.fragment.TypeRegisterSportActivityFragment;
import com.zalnerix.training.obsalin.fragment.ObsaLinExerciseDetailsFragment;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceSportDetailFragment;
import com.zalnerix.dalvotix.ui.fragment.DalvoTixDetailsFragment;
import com.zalnerix.wallet.fragment.WalletFragment;

import app.format.ResultState;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import androidx.core.os.BundleCompat;
import loyalty.LoyaltyViewModel;

import androidx.core.content.ContextCompat;

import schedule.dialog.ScheduleDescriptionDialog;
import schedule.dialog.WaitingListOptionsDialog;

import obsalin.ObsaLinExerciseDetailsFragmentArgs;

import settings.viewmodel.DataDownloadSettingsViewModel;

import shop.ui.ProductImagesViewHolder;


import training.listeners.PositionListener;
import training.listeners.SerieEditListener;
import training.listeners.SerieListener;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class ClickListener implements View.OnClickListener {
    public final int variant;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (variant) {
            // The loading indicator is shown before the view model sends the data, so the request
            // runs with feedback on screen. A null childAdapter only skips the indicator.
            case 0: {
                DataDownloadSettingsFragment fragment = (DataDownloadSettingsFragment) this.target;
                int i2 = DataDownloadSettingsFragment.STABILITY;
                app.format.LoadingUtil loadingDialog = fragment.childAdapter;
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                DataDownloadSettingsViewModel viewModel = fragment.getViewModel();
                viewModel.sendData();
                return;
            }
            case 1: {
                NotificationNoticesSettingsFragment fragment = (NotificationNoticesSettingsFragment) this.target;
                int i2 = NotificationNoticesSettingsFragment.STABILITY;
                // getActivity is null while the fragment is detached, and then the back press is
                // skipped.
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            case 2: {
                PersonalInformationSettingsFragment fragment = (PersonalInformationSettingsFragment) this.target;
                int i2 = PersonalInformationSettingsFragment.STABILITY;
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            case 3: {
                ProductImagesViewHolder holder = (ProductImagesViewHolder) this.target;
                // Forwards the tap to the holder's delegate as a product action.
                holder.getDelegate().onProductActionClick();
                return;
            }
            case 4: {
                FilterInCategoryDialog dialog = (FilterInCategoryDialog) this.target;
                FilterInCategoryDialog.Companion companion = FilterInCategoryDialog.Companion;
                // LinkedHashMap keeps the chosen categories in selection order for the listener.
                Map<Integer, String> map = new LinkedHashMap<>();
                for (Map.Entry entry : (Set<Map.Entry>) (Set) dialog.getSelectedFilters().entrySet()) {
                    ShopCategoryItemDto key = (ShopCategoryItemDto) entry.getKey();
                    String value = (String) entry.getValue();
                    // Map.put means a repeated id keeps only the last name written for it.
                    Integer id = key.getId();
                    String name = key.getName();
                    // A category without a name is stored as an empty string.
                    if (name == null) {
                        name = "";
                    }
                    map.put(id, name);
                    // The shown label is the entry's value, not the category name, prefixed with a
                    // middle dot. It is appended to the dialog's existing names list.
                    dialog.getSelectedFilterNames().add("\u00b7 " + value);
                    // The same map is passed to getChildren together with the category.
                    ShopCategoriesDtoKtKt.getChildren(key, map);
                }
                FilterInCategoryDialog.OnFiltersChangedListener listener = dialog.getListener();
                if (listener != null) {
                    listener.onFiltersChanged(map, dialog.getSelectedFilterNames());
                }
                // The dialog closes even when no listener is set.
                dialog.dismiss();
                return;
            }
            case 5: {
                OrderByShopDialog dialog = (OrderByShopDialog) this.target;
                OrderByShopDialog.Companion companion = OrderByShopDialog.Companion;
                // Marks alphabetical ordering as the checked option in the sort dialog.
                dialog.updateCheckedState(ResultState.ALPHABETICALLY);
                return;
            }
            case 6: {
                MainShopFragment fragment = (MainShopFragment) this.target;
                NavController navController = fragment.navController;
                // Navigation to the QR screen happens only while the main shop is the current
                // destination, so a tap that arrives after the destination has changed does
                // nothing.
                NavDestination destination = navController.getCurrentDestination();
                if (destination != null && R.id.main_shop == destination.getId()) {
                    navController.navigate(R.id.nav_to_qr, null, null);
                }
                return;
            }
            case 7: {
                ShopProductFragment fragment = (ShopProductFragment) this.target;
                ShopProductBinding binding = fragment.binding;
                ((ProgressBar) binding.progressBar).setVisibility(0);
                ShopProductsDetailsViewModel viewModel = fragment.getViewModel();
                viewModel.getCustomerAccessToken();
                return;
            }
            case 8: {
                ScheduleDescriptionDialog dialog = (ScheduleDescriptionDialog) this.target;
                dialog.dismiss();
                return;
            }
            case 9: {
                WaitingListOptionsDialog dialog = (WaitingListOptionsDialog) this.target;
                dialog.dismiss();
                return;
            }
            case 10: {
                RegisterActivityLogsInCalendarDetailsFragment fragment = (RegisterActivityLogsInCalendarDetailsFragment) this.target;
                int i2 = RegisterActivityLogsInCalendarDetailsFragment.STABILITY;
                // Tells the fragment that the serie was cancelled.
                fragment.onSerieCancelled();
                return;
            }
            case 11: {
                TypeRegisterSportActivityFragment fragment = (TypeRegisterSportActivityFragment) this.target;
                int i2 = TypeRegisterSportActivityFragment.STABILITY;
                // Stores type 13, then checks the sport radio button and unchecks the activity one
                // so the UI matches. Finally the continue button is refreshed.
                fragment.setSelectedType(13);
                FragmentTypeRegisterSportActivityBinding binding = fragment.binding;
                ((RadioButton) binding.btnActivitySelect.radioBtnSelector).setChecked(false);
                FragmentTypeRegisterSportActivityBinding binding2 = fragment.binding;
                ((RadioButton) binding2.btnSportSelect.radioBtnSelector).setChecked(true);
                fragment.updateContinueButton();
                return;
            }
            case 12: {
                SerieEditModel model = (SerieEditModel) this.target;
                SerieListener listener = model.getListener();
                if (listener != null) {
                    // The model's BraroVia is passed on only when a listener is set.
                    listener.onSerieEdited(model.getBraroVia());
                }
                return;
            }
            case 13: {
                ObsaLinExerciseDetailsFragment fragment = (ObsaLinExerciseDetailsFragment) this.target;
                ConfirmationDialogBinding binding = fragment.binding;
                ((RecyclerView) binding.contentView).setVisibility(8);
                ConfirmationDialogBinding binding2 = fragment.binding;
                ((FrameLayout) binding2.secondaryButton).setVisibility(0);
                fragment.getObsaLinViewModel().checkNewTrainingPlan(fragment.getArgs().getExerciseInfo().getId());
                return;
            }
            case 14: {
                AddOrReplaceSportDetailFragment fragment = (AddOrReplaceSportDetailFragment) this.target;
                // getActivity is null while the fragment is detached, and then the back press is
                // skipped.
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            case 15: {
                SerieEditListener listener = (SerieEditListener) this.target;
                int i2 = SerieInfoHolder.STABILITY;
                // Reports that the serie cannot be edited.
                listener.onSerieNotEditable();
                return;
            }
            case 16: {
                ActivityFilterHolder holder = (ActivityFilterHolder) this.target;
                int i2 = ActivityFilterHolder.STABILITY;
                // Resets the filters, then sets filter type 0 and applies it with the holder's
                // delegate.
                holder.resetFilters();
                holder.getFilterControl().setFilterType(0);
                holder.selectFilterType(0, holder.getDelegate(), true);
                // The type is read back from the filter control after selectFilterType, so the
                // label shows whatever that call left in place.
                int filterType = holder.getFilterControl().getFilterType();
                TextView showingExercises = holder.getBindingView().tvShowingExercises;
                holder.updateSubFilterText(filterType, showingExercises, -1);
                return;
            }
            case 17: {
                PositionListener listener = (PositionListener) this.target;
                // Tells the listener the view was dismissed.
                listener.onDismissed();
                return;
            }
            case 18: {
                DalvoTixDetailsFragment fragment = (DalvoTixDetailsFragment) this.target;
                Context context = fragment.getContext();
                // Nothing happens when the fragment has no context or the class has no URL.
                if (context != null) {
                    String url = fragment.getArgs().getVirtualClass().getUrl();
                    if (url != null) {
                        try {
                            // Opens the class URL in a Chrome custom tab
                            Intent intent = new Intent("android.intent.action.VIEW");
                            Bundle bundle = new Bundle();
                            // Under the Custom Tabs protocol, the session extra, even with a null
                            // binder, is what marks the intent as a custom tab request.
                            BundleCompat.putBinder(bundle, "android.support.customtabs.extra.SESSION", null);
                            intent.putExtras(bundle);
                            intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR",
                                    ContextCompat.getColor(context, R.color.corporate_color));
                            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                            // Tying the intent to the Chrome package makes startActivity throw
                            // when Chrome is missing; the catch then shows a long toast (duration
                            // 1).
                            intent.setPackage("com.android.chrome");
                            // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP.
                            intent.addFlags(67108864);
                            intent.setData(Uri.parse(url));
                            ContextCompat.startActivity(context, intent, null);
                        } catch (Exception e) {
                            Toast.makeText(context, context.getString(R.string.txt_url_browser_not_found), 1).show();
                        }
                    }
                }
                return;
            }
            case 19: {
                LoyaltyFragment fragment = (LoyaltyFragment) this.target;
                // Logs the analytics event before asking the view model for the external app
                // schema.
                FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("Evnt_Btn_LoyaltyScreen_CanjearPuntos", null);
                LoyaltyViewModel viewModel = fragment.getViewModel();
                viewModel.getSchemaExternalApp();
                return;
            }
            default: {
                WalletFragment fragment = (WalletFragment) this.target;
                int i2 = WalletFragment.STABILITY;
                NavController navController = fragment.navController;
                NavDestination destination = navController.getCurrentDestination();
                // Navigation to the QR screen happens only while the wallet is the current
                // destination, so a tap that arrives after the destination has changed does
                // nothing.
                if (destination != null && R.id.walletFragment == destination.getId()) {
                    navController.navigate(R.id.nav_to_qr, null, null);
                }
                return;
            }
        }
    }

    public ClickListener(Object obj, int i) {
        this.target = obj;
        this.variant = i;
    }
}
