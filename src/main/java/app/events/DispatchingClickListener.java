/*
 * Routes clicks from many screens through one View.OnClickListener: the constructor stores an
 * owner object and an integer action id, and onClick switches on that id, casts the owner to the
 * type that case expects and runs that case's action on it. The actions include navigating,
 * pressing back, dismissing dialogs, opening pickers and dialogs, launching view-model coroutines,
 * validating registration input and expanding or collapsing an animated section. Both fields are
 * final and set once, so a given listener always runs the same action on the same owner. The
 * caller must pair each id with an owner of the matching type. Ids 0 to 28 have their own cases,
 * and every other id, negatives included, reaches the default case.
 */
package app.events;

import androidx.navigation.NavDestination;

import androidx.navigation.NavController;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;

import app.ui.HeaderAssistantConfig;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

import app.shop.dialogs.FilterInCategoryDialog;
import app.shop.dialogs.OrderByShopDialog;

import com.canhub.cropper.CropImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.fitnessone.R;
import com.zalnerix.calendaritem.CalendarWeekSelector;
import com.zalnerix.center.ui.MainCenterFragment;
import com.zalnerix.chat.ui.components.ToolbarConversationComponent;
import com.zalnerix.chat.ui.fragments.ScheduledVideoCallFragment;
import com.zalnerix.chat.ui.fragments.VideoCallFragment;
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem;
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto;
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto;
import com.zalnerix.common.entities.uimodel.commons.InfoDataModel;
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen;
import com.zalnerix.common.ui.activities.WebViewActivity;
import com.zalnerix.diary.ui.MainDiaryFragment;
import com.zalnerix.bravevan.ui.fragments.BraveVanListFragment;
import com.zalnerix.login.fragment.ResetPasswordFragment;
import com.zalnerix.login.fragment.SignUpTermsConditionsFragment;
import com.zalnerix.login.fragment.StepsDateBirthdayFragment;
import com.zalnerix.login.fragment.StepsGenderFragment;
import com.zalnerix.login.fragment.VerifyEmailFragment;
import com.zalnerix.profile.ui.fragments.EditPhotoProfileActivity;
import com.zalnerix.settings.ui.DeleteAccountSettingsFragment;

import app.diary.ui.DietTodayComponent;
import app.diary.ui.ShopComponent;

import ih.BloodPressureLegendBinding;
import app.diary.binding.DietBinding;
import app.diary.binding.ShopBinding;
import app.format.LoadingUtil;

import app.binding.QuestionnaireContentBinding;
import app.binding.RegisterBinding;

import viewbinding.LoginFragmentBinding;


import app.booking.view.FragmentWaitingListOptionsBinding;

import app.fit.FitPermissionDialog;

import app.induction.nav.BraveVanListRefreshListener;

import app.fragment.callback.ReadQrFragment;

import app.observers.CenterSelectionListener;
import app.observers.CenterSelectorFragment;

import app.login.LoginFragment;
import app.login.RegisterFragment;

import app.dialog.InfoDialogFragment;
import app.dialog.ResultScreenFragment;
import app.dialog.TimeDurationPickerDialog;

import app.binding2.HealthTestGraphBinding;

import app.ui.clicks.ProfessionalsViewHolder;

import garrorio.PollDialogFragment;

import schedule.dialog.WaitingListOptionsDialog;

import shop.ui.CategoryViewHolder;
import shop.ui.ShopSearchViewHolder;

import view.animation.HideOnAnimationEnd;

import chat.viewmodels.GetVideoCallServiceDataAccessCoroutine;
import chat.viewmodels.ScheduledVideoCallViewModel;

import login.viewmodel.LoginViewModelImpl;
import login.viewmodel.LoginListCoroutine;
import login.viewmodel.RegisterViewModel;






import java.util.Calendar;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shared click listener; {@code actionId} selects which click action runs on {@code owner}.
 */
public final class DispatchingClickListener
        implements View.OnClickListener
{
    /**
     * Selects the case in onClick; values 0 to 28 are matched directly and any other value goes to
     * the default case, which expects a WaitingListOptionsDialog owner.
     */
    public final int actionId;
    /**
     * Receiver of the action, held as Object and cast inside each case, so a wrong type shows up
     * only as a ClassCastException on the first click, not when the listener is built.
     */
    public final Object owner;

    /**
     * Every case follows one shape. It casts owner and checks it against null, so a null owner
     * throws before any view is touched. It then reads lazily assigned fields such as
     * navController or binding and throws UninitializedPropertyAccessException when one was never
     * set; the throw null after that call is never reached. Only the star-rating case reads the
     * clicked view, and only to compare ids.
     */
    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        // Starts true so the registration case only has to clear it when the NIF check fails; no
        // other case reads it.
        boolean nifValid = true;
        switch (actionId) {
            case 0: {
                CalendarWeekSelector owner = (CalendarWeekSelector) this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Calendar daySelected = owner.getDaySelected();
                // No picker opens while no day is selected. Calendar.MONTH is zero-based, the same
                // form DatePickerDialog takes, so the month is passed unchanged, and the selector
                // itself is passed as the date-set listener that receives the picked date.
                if (daySelected != null) {
                    new DatePickerDialog(owner.getContext(), owner, daySelected.get(Calendar.YEAR), daySelected.get(Calendar.MONTH), daySelected.get(Calendar.DAY_OF_MONTH)).show();
                }
                return;
            }
            case 1: {
                MainCenterFragment owner = (MainCenterFragment) this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                NavController navController = owner.navController;
                if (navController != null) {
                    // An empty bundle is passed, so the account selector receives no arguments.
                    Bundle bundle = new Bundle();
                    NavDestination destination = navController.getCurrentDestination();
                    // navigate throws IllegalArgumentException when the current destination has no
                    // such action, for example on a quick second tap after the first has already
                    // left the screen. The action is therefore looked up first, and the tap is
                    // ignored when it is missing.
                    if (destination != null && destination.getAction(R.id.action_to_nav_to_account_selector) != null) {
                        navController.navigate(R.id.action_to_nav_to_account_selector, bundle, null);
                    }
                    return;
                }
                // Reached only when the fragment's navController was never assigned; the tap then
                // throws instead of navigating.
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
            case 2: {
                ToolbarConversationComponent owner = (ToolbarConversationComponent) this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ToolbarConversationComponent.ToolbarListener listener = owner.getListener();
                // With no listener attached, the back tap does nothing.
                if (listener != null) {
                    listener.onBackClick();
                }
                return;
            }
            case 3: {
                ScheduledVideoCallFragment owner = (ScheduledVideoCallFragment) this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The staff-task id comes from the fragment's navigation arguments; when it is
                // null, no coroutine is launched and the tap has no effect.
                Number idStaffAssignTask = owner.getNavArgs().getBookingAction().getIdStaffAssignTask();
                if (idStaffAssignTask != null) {
                    int intValue = idStaffAssignTask.intValue();
                    // The coroutine is tied to the view model's scope, so it is cancelled when
                    // that view model is cleared, not when this view goes away.
                    ScheduledVideoCallViewModel viewModel = owner.getViewModel();
                    // Launched in the view model's scope with the default context and start.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> new GetVideoCallServiceDataAccessCoroutine(viewModel, intValue).execute(continuation));
                }
                return;
            }
            case 4: {
                VideoCallFragment owner = (VideoCallFragment) this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Each tap asks the controller to toggle video; this listener keeps no state of
                // its own about whether video is on.
                owner.getVideoCallController().toggleVideo();
                return;
            }
            case 5: {
                ProfessionalsViewHolder owner = (ProfessionalsViewHolder) this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Only asks the delegate to show loading; no other work starts from this listener.
                owner.getDelegate().showLoading();
                return;
            }
            case 6: {
                // Tapping closes the duration picker; this case reports no value back before
                // dismissing.
                DialogFragment owner = (TimeDurationPickerDialog) this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.dismiss();
                return;
            }
            case 7: {
                Activity owner = (WebViewActivity) this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Ends the web view activity on tap, with no result set before finish.
                owner.finish();
                return;
            }
            case 8: {
                HeaderAssistantConfig owner = (HeaderAssistantConfig) this.owner;
                // Checked under the name $headerAssistantConfig rather than this$0; the right-icon
                // callback is invoked with no arguments, and its result is ignored.
                Intrinsics.checkNotNullParameter(owner, "$headerAssistantConfig");
                owner.getOnClickRightIcon().invoke();
                return;
            }
            case 9: {
                DietTodayComponent owner = (DietTodayComponent) this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                DietBinding binding = owner.binding;
                // The broadcast is sent through the context of the binding's root view; with no
                // binding assigned, the tap throws instead.
                if (binding != null) {
                    // The intent carries only an action string and no extras, so a receiver learns
                    // nothing beyond which action was sent.
                    binding.getRoot().getContext().sendBroadcast(new Intent("com.Zaltalin.TgApp.SCROLL_TO_CONTACT"));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 10: {
                ShopComponent owner = (ShopComponent) this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ShopBinding binding = owner.binding;
                if (binding != null) {
                    // Same shape as the diet case, but with a different action string and the shop
                    // binding's root context; again there are no extras.
                    binding.getRoot().getContext().sendBroadcast(new Intent("com.Zaltalin.TgApp.NAV_TO_SHOP"));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 11: {
                MainDiaryFragment owner = (MainDiaryFragment) this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                NavController navController = owner.navController;
                if (navController != null) {
                    // Navigates by id with no arguments and no options; unlike the
                    // account-selector case, the current destination is not checked first.
                    navController.navigate(R.id.nav_to_qr, null, null);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
            case 12: {
                PollDialogFragment owner = (PollDialogFragment) this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Fill the stars up to the clicked one, outline the rest.
                int size = owner.getStarViews().size();
                // found flips at the tapped star. With five stars and a tap on the third, indexes
                // 0 to 2 get the filled icon, the selected index becomes 2, and indexes 3 and 4
                // get the outline. If no star id equals the view id, every star is filled and the
                // selected index keeps its earlier value.
                boolean found = false;
                for (int i = 0; i < size; i++) {
                    if (found) {
                        ((ImageView) owner.getStarViews().get(i)).setImageResource(R.drawable.ic_star_poll_line);
                    } else {
                        if (((ImageView) owner.getStarViews().get(i)).getId() == view.getId()) {
                            owner.setSelectedIndex(i);
                            found = true;
                        }
                        ((ImageView) owner.getStarViews().get(i)).setImageResource(R.drawable.ic_star_poll);
                    }
                }
                // The button is enabled on every tap, even when no star id matched.
                BloodPressureLegendBinding binding = owner.binding;
                if (binding != null) {
                    ((Button) binding.button).setEnabled(true);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 13: {
                BraveVanListFragment owner = (BraveVanListFragment) this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Every field starts at its default; the setters below then fill in only what
                // this dialog needs.
                ResultData data = new ResultData();
                data.setTitle(owner.getString(R.string.txt_warning));
                data.setSubtitle(owner.getString(R.string.txt_question_cancel_assistant));
                data.setType(TypeResultScreen.DOUBLE_BUTTON_TEXT);
                data.setLevel(LevelResultScreen.WARNING);
                data.setText1(owner.getString(R.string.txt_cancel_assistant_explanation));
                data.setTextButton1(owner.getString(R.string.btn_txt_yes));
                data.setTextButton2(owner.getString(R.string.btn_txt_no));
                // Only the first button gets a listener, and the setters pair button 1 with the
                // yes label; this setup attaches nothing to the no button.
                data.setListener1(new BraveVanListRefreshListener(owner));
                ResultScreenFragment dialog = new ResultScreenFragment();
                dialog.setResultData(data);
                // Shown through the child fragment manager with an empty tag, so the dialog
                // belongs to this fragment rather than to its activity.
                dialog.show(owner.getChildFragmentManager(), "");
                return;
            }
            case 14: {
                CenterSelectorFragment owner = (CenterSelectorFragment) this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                CentersToRegisterItem item = owner.getSelectedCenter();
                // Without a selected center the tap is ignored and the selector stays open.
                if (item != null) {
                    CenterSelectionListener listener = owner.getPresenter();
                    if (listener != null) {
                        listener.onCenterSelected(item);
                    }
                    // Dismissed whether or not a presenter exists, so with no presenter the
                    // selection is dropped without being reported.
                    owner.dismiss();
                    return;
                }
                return;
            }
            case 15: {
                LoginFragment owner = (LoginFragment) this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The progress dialog is shown while the new login attempt runs.
                LoadingUtil progressDialog = owner.getProgressDialog();
                if (progressDialog != null) {
                    progressDialog.show();
                }
                // The view model is read before the binding checks; requireNonNull below makes a
                // null view model throw before any coroutine starts, with the progress dialog
                // already showing.
                LoginViewModelImpl viewModel = owner.getViewModel();
                LoginFragmentBinding binding = owner.binding;
                if (binding != null) {
                    // String.valueOf turns a null Editable into the text null, so the view model
                    // always receives a non-null string. Neither email nor password is trimmed
                    // here.
                    String emailInput = String.valueOf(((TextInputEditText) binding.emailInput).getText());
                    LoginFragmentBinding binding1 = owner.binding;
                    if (binding1 != null) {
                        String passwordInput = String.valueOf(((TextInputEditText) binding1.passwordInput).getText());
                        Objects.requireNonNull(viewModel);
                        // launch returns at once, so the analytics event below is logged before
                        // the login outcome is known. Nothing in this case hides the progress
                        // dialog again.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> new LoginListCoroutine(viewModel, emailInput, passwordInput).invoke(continuation));
                        // Logged with no parameters on every tap that reaches the launch, whatever
                        // the input.
                        FirebaseAnalytics.getInstance(owner.requireContext()).logEvent("Evnt_Btn_Login_Member", null);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 16: {
                RegisterFragment owner = (RegisterFragment) this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Validate email, password, center and NIF before requesting email validation.
                RegisterBinding binding = owner.binding;
                if (binding != null) {
                    // Only the email is trimmed; the password and NIF are checked exactly as
                    // typed, so spaces in the password count toward its length and spaces in the
                    // NIF are allowed by its pattern.
                    String emailInput = String.valueOf(binding.emailInput.getText()).trim();
                    RegisterBinding binding1 = owner.binding;
                    if (binding1 != null) {
                        String nifInput = String.valueOf(binding1.nifInput.getText());
                        Pattern pattern2 = Pattern.compile("[a-zA-Z0-9._-]+@[a-zA-Z0-9]+[.][a-zA-Z0-9.]{2,}");
                        Intrinsics.checkNotNullExpressionValue(pattern2, "compile(pattern)");
                        Matcher matcher = pattern2.matcher(emailInput);
                        Intrinsics.checkNotNullExpressionValue(matcher, "nativePattern.matcher(input)");
                        String value = !matcher.find(0) ? null : matcher.group();
                        boolean emailValid;
                        // Each field sets or clears its own error text before the final check, so
                        // one tap marks every invalid field at once rather than stopping at the
                        // first.
                        if (value == null || value.length() == 0) {
                            RegisterBinding binding2 = owner.binding;
                            if (binding2 != null) {
                                binding2.emailLayout.setError(owner.getString(R.string.error_email));
                                emailValid = false;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            RegisterBinding binding2 = owner.binding;
                            if (binding2 != null) {
                                binding2.emailLayout.setError(null);
                                emailValid = true;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        RegisterBinding binding3 = owner.binding;
                        if (binding3 != null) {
                            String passwordInput = String.valueOf(binding3.passwordInput.getText());
                            // matches() requires the whole string to fit: 8 to 15 characters with
                            // at least one digit and one letter. abc12345 passes, abcdefgh fails
                            // for lack of a digit, and a1b2 fails on length.
                            Pattern compile = Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z]).{8,15}$");
                            Matcher matcher2 = compile.matcher(passwordInput);
                            boolean passwordValid;
                            if (matcher2.matches()) {
                                RegisterBinding binding4 = owner.binding;
                                if (binding4 != null) {
                                    binding4.passwordLayout.setError(null);
                                    passwordValid = true;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                RegisterBinding binding4 = owner.binding;
                                if (binding4 != null) {
                                    binding4.passwordLayout.setError(owner.getString(R.string.txt_format_password_not_valid));
                                    passwordValid = false;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            RegisterBinding binding5 = owner.binding;
                            if (binding5 != null) {
                                // The center error is set from getSelectedCenter, but no flag is
                                // kept; the final condition calls getSelectedCenter again.
                                binding5.centerLayout.setError(owner.getSelectedCenter() == null ? owner.getString(R.string.txt_must_center_selected) : null);
                                // Anchored with ^ and $, so find(0) succeeds only when the whole
                                // NIF is letters, digits, hyphens or whitespace. An empty field
                                // fails because + needs at least one character; 12345678Z passes,
                                // while 1234.5678 fails on the dot.
                                Pattern pattern3 = Pattern.compile("^[A-Za-z0-9\\-\\s]+$");
                                Intrinsics.checkNotNullExpressionValue(pattern3, "compile(pattern)");
                                Matcher matcher3 = pattern3.matcher(nifInput);
                                Intrinsics.checkNotNullExpressionValue(matcher3, "nativePattern.matcher(input)");
                                String value2 = !matcher3.find(0) ? null : matcher3.group();
                                if (value2 == null || value2.length() == 0) {
                                    RegisterBinding binding6 = owner.binding;
                                    if (binding6 != null) {
                                        binding6.nifLayout.setError(owner.getString(R.string.txt_input_characters_not_allowed_in_nif));
                                        nifValid = false;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    RegisterBinding binding7 = owner.binding;
                                    if (binding7 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    binding7.nifLayout.setError(null);
                                }
                                // All four checks must hold. If any fails, the method returns with
                                // only the error texts changed and no request sent.
                                if (emailValid && passwordValid && nifValid && owner.getSelectedCenter() != null) {
                                    RegisterBinding binding8 = owner.binding;
                                    if (binding8 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // 8 is View.GONE and the 0 below is View.VISIBLE: the button
                                    // disappears and the progress bar shows, so the form cannot be
                                    // sent twice while the request runs. Nothing in this case
                                    // restores either view.
                                    binding8.registerButton.setVisibility(8);
                                    RegisterBinding binding9 = owner.binding;
                                    if (binding9 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    binding9.progressBar.setVisibility(0);
                                    RegisterViewModel viewModel = owner.getViewModel();
                                    CentersToRegisterItem selectedCenter = owner.getSelectedCenter();
                                    // Cannot fail here, since the condition above already required
                                    // a selected center.
                                    Intrinsics.checkNotNull(selectedCenter);
                                    String publicToken = selectedCenter.getPublicToken();
                                    Objects.requireNonNull(viewModel);
                                    // A null public token throws at this point, after the button
                                    // has been hidden and the progress bar shown, so neither
                                    // change is undone.
                                    Intrinsics.checkNotNullParameter(publicToken, "centerToken");
                                    // Sends the trimmed email with the center's token; the
                                    // password and NIF are validated here but not passed on.
                                    viewModel.validateEmail(emailInput, publicToken);
                                    return;
                                }
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 17: {
                ResetPasswordFragment owner = (ResetPasswordFragment) this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // getActivity is null once the fragment is detached, and the tap then does
                // nothing; otherwise the activity's back handling runs as if the system back
                // button had been pressed.
                ComponentActivity activity = owner.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            }
            case 18: {
                SignUpTermsConditionsFragment owner = (SignUpTermsConditionsFragment) this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Same back handling as the reset-password case: no activity means no effect.
                ComponentActivity activity = owner.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            }
            case 19: {
                StepsDateBirthdayFragment owner = (StepsDateBirthdayFragment) this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Back handling again; a detached fragment ignores the tap.
                ComponentActivity activity = owner.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            }
            case 20: {
                StepsGenderFragment owner = (StepsGenderFragment) this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The listener is left null.
                InfoDataModel model = new InfoDataModel(owner.getString(R.string.txt_information_label), owner.getString(R.string.txt_requested_data), owner.getString(R.string.txt_requested_data_explain), owner.getString(R.string.txt_i_understand), null);
                // Shown in the child fragment manager under the tag INFO_DATA_REQUEST, with the
                // four strings above as its label, title, text and button text.
                InfoDialogFragment infoDialog = new InfoDialogFragment();
                infoDialog.setInfoModel(model);
                infoDialog.show(owner.getChildFragmentManager(), "INFO_DATA_REQUEST");
                return;
            }
            case 21: {
                VerifyEmailFragment owner = (VerifyEmailFragment) this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Back handling as in the other login fragments; with no activity the tap is
                // ignored.
                ComponentActivity activity = owner.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            }
            case 22: {
                FitPermissionDialog owner = (FitPermissionDialog) this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Hands the permission request to the dialog's view model; this case does not
                // dismiss the dialog.
                owner.getViewModel().requestFitPermissions();
                return;
            }
            case 23: {
                EditPhotoProfileActivity owner = (EditPhotoProfileActivity) this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                QuestionnaireContentBinding binding = owner.binding;
                if (binding != null) {
                    ((CropImageView) binding.cropImageView).rotateImage(90);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 24: {
                ReadQrFragment owner = (ReadQrFragment) this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Starting the scanner is left entirely to the fragment; the tap passes no
                // arguments.
                owner.launchScanner();
                return;
            }
            case 25: {
                DeleteAccountSettingsFragment owner = (DeleteAccountSettingsFragment) this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Back handling as in the login fragments; a detached fragment ignores the tap.
                ComponentActivity activity = owner.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            }
            case 26: {
                HealthTestGraphBinding owner = (HealthTestGraphBinding) this.owner;
                // Checked under the name $subFilterView rather than this$0, since this case's
                // owner is a binding, not a screen.
                Intrinsics.checkNotNullParameter(owner, "$subFilterView");
                // Expand or collapse the sub-filter content and rotate its arrow.
                if (((LinearLayout) owner.subtitleView).getVisibility() == 8) {
                    View contentView = (LinearLayout) owner.subtitleView;
                    Intrinsics.checkNotNullExpressionValue(contentView, "subFilterView.contentSubsubfilterShopCategory");
                    Animation animation2 = AnimationUtils.loadAnimation(contentView.getContext(), R.anim.anim_translate_open_card);
                    contentView.startAnimation(animation2);
                    // Made visible as the opening animation starts, so the content slides in
                    // rather than appearing after the motion.
                    contentView.setVisibility(View.VISIBLE);
                    View arrow = (AppCompatImageView) owner.chartView;
                    Intrinsics.checkNotNullExpressionValue(arrow, "subFilterView.ivItemIntakeArrowSubFilter");
                    arrow.startAnimation(AnimationUtils.loadAnimation(arrow.getContext(), R.anim.anim_rotate_right));
                    return;
                }
                View contentView = (LinearLayout) owner.subtitleView;
                Intrinsics.checkNotNullExpressionValue(contentView, "subFilterView.contentSubsubfilterShopCategory");
                Animation animation = AnimationUtils.loadAnimation(contentView.getContext(), R.anim.anim_translate_close_card);
                // Unlike the opening branch, the view is not hidden here: it stays visible while
                // the closing animation plays, and hiding is left to the animation listener built
                // from contentView.
                animation.setAnimationListener(new HideOnAnimationEnd(contentView));
                contentView.startAnimation(animation);
                View arrow = (AppCompatImageView) owner.chartView;
                Intrinsics.checkNotNullExpressionValue(arrow, "subFilterView.ivItemIntakeArrowSubFilter");
                // The arrow turns left on close and right on open, so repeated taps keep its
                // direction in step with the section.
                arrow.startAnimation(AnimationUtils.loadAnimation(arrow.getContext(), R.anim.anim_rotate_left));
                return;
            }
            case 27: {
                ShopSearchViewHolder owner = (ShopSearchViewHolder) this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ShopCategoryItemDto category = owner.getCategorySelection().getCategory();
                // With no category selected, no filter dialog opens and the tap does nothing.
                if (category != null) {
                    ShopCategoriesDto categories = owner.getCategories();
                    FilterInCategoryDialog.OnFiltersChangedListener listener = owner.getFilterByListener();
                    Intrinsics.checkNotNullParameter(categories, "categories");
                    Intrinsics.checkNotNullParameter(listener, "listener");
                    FilterInCategoryDialog dialog = new FilterInCategoryDialog();
                    dialog.setCategorySelected(category);
                    dialog.setListener(listener);
                    // Shown through the holder's fragment manager under a fixed tag; filter
                    // changes come back only through the listener set above.
                    dialog.show(owner.getFragmentManager(), "Shop_FILTER_IN_CATEGORY");
                    return;
                }
                return;
            }
            case 28: {
                OrderByShopDialog owner = (OrderByShopDialog) this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Closes the sort dialog; this case applies no ordering before dismissing.
                owner.dismiss();
                return;
            }
            default: {
                // Also catches every id not listed above, so an id without its own case runs this
                // action and throws ClassCastException unless the owner is this dialog.
                WaitingListOptionsDialog owner = (WaitingListOptionsDialog) this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                FragmentWaitingListOptionsBinding binding = owner.binding;
                if (binding != null) {
                    // Leaving the notification option always enables the accept button; nothing
                    // here disables it again. The dialog keeps the chosen mode as its title text,
                    // so the automatic-booking title is written.
                    binding.unitTitle.setText(owner.getString(R.string.txt_automatic_schedule));
                    FragmentWaitingListOptionsBinding binding1 = owner.binding;
                    if (binding1 != null) {
                        // Read through a fresh binding lookup, so a binding cleared between the
                        // two reads throws here after the title has already changed.
                        binding1.acceptButton.setEnabled(true);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * Stores the pair as given, with no checks; a null owner or a mismatched type shows up only
     * when the view is clicked.
     */
    public DispatchingClickListener(final Object owner, final int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }
}
