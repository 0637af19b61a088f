/*
 * Turns one View.OnClickListener class into thirty separate click actions for center, chat, diary,
 * diet, health, login and profile screens: selectors 0 through 28 and one fallback. Each instance
 * pairs an integer selector with the object that owns the clicked view. onClick casts that object
 * to the type its branch expects and then navigates, dismisses a dialog, goes back, finishes an
 * activity, calls a callback or launches a coroutine. Most navigation branches first check the
 * current destination or its actions, so a click that arrives after the screen has changed does
 * nothing. The sign-up height branch is the only one that parses user input, checks it against a
 * range and stores it in the registration data before moving on.
 */
package app.center.ui;

import androidx.navigation.NavDestination;

import androidx.navigation.NavController;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;
import app.ui.HeaderAssistantConfig;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;

import app.diary.ui2.ActionToBookingDetail;
import app.diary.ui2.CustomPollActions;
import app.diary.ui2.PollAction;
import app.observers.CenterSelectorFragment;
import app.format.SizeRanges;
import app.dialog.DialogConfirmationDataSingleButton;
import app.dialog.FeeAndCreditsTwoButtonDialog;
import app.dialog.InfoDialogFragment;
import app.dialog.SingleButtonDialog;
import app.dialog.SingleSelectorDialogFragment;
import app.diary.ui.LastWeightComponent;
import app.diary.ui.YourAssistantComponent;
import diet3.AcceptLopdCoroutineKt;
import app.dialog.ConfirmListener;
import app.format.LoadingUtil;
import chat.ChatFolder;
import diet3.DietLOPDViewModel;
import app.login.ActionStepsHeightToSignUpTermsConditions;
import app.login.LoginFragment;
import app.notifications.history.NotificationHistoryDelegate;
import app.ui.clicks.ProfessionalsViewHolder;
import login.viewmodel.CheckEmail;
import login.viewmodel.VerifyViewModel;
import app.diary.binding.WeightBinding;
import app.binding.QuestionnaireContentBinding;
import app.binding.StepsHeightBinding;
import kotlin.math.MathKt;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import com.canhub.cropper.CropImageView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.fitnessone.R;
import com.zalnerix.center.ui.MainCenterFragment;
import com.zalnerix.chat.ui.components.BottomBarSendMessageComponent;
import com.zalnerix.chat.ui.components.VideoCallComponent;
import com.zalnerix.chat.ui.fragments.ScheduledVideoCallFragment;
import com.zalnerix.chat.ui.fragments.VideoCallFragment;
import com.zalnerix.common.entities.api.register.RegisterData;
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo;
import com.zalnerix.common.entities.uimodel.commons.InfoDataModel;
import com.zalnerix.common.entities.uimodel.braveVan.BraveVanConfigData;
import com.zalnerix.diary.ui.MainDiaryFragment;
import com.zalnerix.diet.ui.fragments.DietFragment;
import com.zalnerix.diet.ui.fragments.DietLOPDFragment;
import com.zalnerix.externalactivities.ui.fragment.ExternalActivityFragment;
import com.zalnerix.health.ui.fragments.ManualRegisterWeightFragment;
import com.zalnerix.health.ui.fragments.WeightDetailsFragment;
import com.zalnerix.healthtest.ui.activities.HealthTestActivity;
import com.zalnerix.bravevan.ui.fragments.InductionBookingDetailFragment;
import com.zalnerix.login.fragment.CreateNewPasswordFragment;
import com.zalnerix.login.fragment.StepsDateBirthdayFragment;
import com.zalnerix.login.fragment.StepsHeightFragment;
import com.zalnerix.login.fragment.VerifyEmailFragment;
import com.zalnerix.profile.ui.fragments.EditPhotoProfileActivity;
import com.zalnerix.profile.ui.fragments.MainProfileFragment;
import com.zalnerix.questionnaires.ui.fragments.InductionFormFragment;

import java.util.Arrays;


/**
 * Click listener shared by many screens; {@code type} selects which action runs on {@code target}.
 */
public final class ClickHandler
implements View.OnClickListener {

    /**
     * Values 0 through 28 each have their own branch in onClick. Any other value, negative ones
     * included, runs the back-press action for an InductionFormFragment after the switch.
     */
    public final int type;

    /**
     * The runtime class of this object has to match the branch chosen by type, or the cast in
     * onClick throws a ClassCastException. Both fields are final, so an instance performs the same
     * action on every click.
     */
    public final Object target;

    /**
     * The target comes first and the selector second, the reverse of the field order.
     */
    public ClickHandler(Object object, int n) {
        this.type = n;
        this.target = object;
    }

    /**
     * Every numbered branch ends in a return or a throw, so only a selector outside 0 to 28
     * reaches the code after the switch. Each branch runs checkNotNullParameter on the cast
     * target, which throws on a null target before any other work.
     */
    @Override
    public final void onClick(View view) {

        Object object = this.target;
        // Shared 0/1 flag. Case 10 sets it when main_diary is the current destination, and case 24
        // sets it when the parsed height is inside the allowed range.
        int nDefaultInt = 0;
        switch (this.type) {

            // Opens the QR screen, but only while main_center is the current destination.
            case 0: {
                MainCenterFragment mainCenterFragment = (MainCenterFragment) object;

                Intrinsics.checkNotNullParameter(mainCenterFragment, "this$0");
                NavController navController = mainCenterFragment.navController;

                // A null navController means the property was never set. This throws an
                // UninitializedPropertyAccessException naming it, and the throw after it is never
                // reached.
                if (navController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }

                NavDestination currentDestination = navController.getCurrentDestination();
                boolean isOnMainCenter = false;
                if (currentDestination != null) {
                    int destinationId = R.id.main_center;
                    if (destinationId == currentDestination.getId()) {
                        isOnMainCenter = true;
                    }
                }

                // A second tap made after the QR screen is already current sees a different
                // destination, so it does nothing and does not navigate twice.
                if (isOnMainCenter) {

                    navController.navigate(R.id.nav_to_qr, null, null);
                    return;
                }
                return;
            }
            case 1: {
                BottomBarSendMessageComponent component = (BottomBarSendMessageComponent) object;
                Intrinsics.checkNotNullParameter(component, "this$0");

                BottomBarSendMessageComponent.MessageActionListener messageActionListener = component.getListener();

                // When no listener is attached, the click is ignored and the selected files stay
                // as they are.
                if (messageActionListener != null) {

                    messageActionListener.onResetFiles();
                    return;
                }
                return;
            }

            case 2: {
                VideoCallComponent.VideoCallComponentConfig config = (VideoCallComponent.VideoCallComponentConfig) object;
                Intrinsics.checkNotNullParameter(config, "$config");

                // The room id of the same config object is passed to its cancel callback. The
                // branch does not check whether the callback exists.
                config.getCancelListener().invoke(config.getIdRoom());
                return;
            }
            case 3: {
                ScheduledVideoCallFragment fragment = (ScheduledVideoCallFragment) object;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // getActivity is null when the fragment is not attached. The click is then ignored
                // and no back navigation happens.
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            }
            case 4: {
                VideoCallFragment videoCallFragment = (VideoCallFragment) object;

                Intrinsics.checkNotNullParameter(videoCallFragment, "this$0");
                // Audio state is owned by the video call controller, which flips it on each click.
                videoCallFragment.getVideoCallController().toggleAudio();
                return;
            }
            case 5: {
                ProfessionalsViewHolder professionalsViewHolder = (ProfessionalsViewHolder) object;
                Intrinsics.checkNotNullParameter(professionalsViewHolder, "this$0");

                // Opens the professionals chat folder with null as the second argument.
                professionalsViewHolder.getDelegate().showConversation(ChatFolder.PROFESSIONALS, null);
                return;
            }
            case 6: {
                FeeAndCreditsTwoButtonDialog feeAndCreditsTwoButtonDialog = (FeeAndCreditsTwoButtonDialog) object;

                Intrinsics.checkNotNullParameter(feeAndCreditsTwoButtonDialog, "this$0");
                feeAndCreditsTwoButtonDialog.dismiss();
                return;
            }

            case 7: {
                SingleSelectorDialogFragment singleSelectorDialogFragment = (SingleSelectorDialogFragment) object;
                Intrinsics.checkNotNullParameter(singleSelectorDialogFragment, "this$0");

                singleSelectorDialogFragment.dismiss();
                return;
            }

            case 8: {
                HeaderAssistantConfig headerAssistantConfig = (HeaderAssistantConfig) object;
                Intrinsics.checkNotNullParameter(headerAssistantConfig, "$headerAssistantConfig");

                headerAssistantConfig.getOnClickEditPhoto().invoke();
                return;
            }

            case 9: {
                CustomPollActions customPollActions = (CustomPollActions) object;
                Intrinsics.checkNotNullParameter(customPollActions, "$customPollAction");

                customPollActions.onAction(PollAction.SKIP_POLLS);
                return;
            }

            case 10: {
                LastWeightComponent lastWeightComponent = (LastWeightComponent) object;
                Intrinsics.checkNotNullParameter(lastWeightComponent, "this$0");

                // Without an active scale, the member gets an information dialog instead of the
                // manual weight screen. With an active scale, the branch navigates, but only from
                // main_diary.
                if (!lastWeightComponent.getSettingsRepository().loadMemberPermission().isActiveScale()) {
                    WeightBinding weightBinding = lastWeightComponent.binding;

                    // Each read of binding repeats the null check; a null binding at any point
                    // throws instead of building a partial dialog.
                    if (weightBinding != null) {

                        String string = weightBinding.getRoot().getContext().getString(R.string.txt_service_active);
                        Intrinsics.checkNotNullExpressionValue(string, "binding.root.context.get\u2026tring.txt_service_active)");
                        WeightBinding weightBinding2 = lastWeightComponent.binding;
                        if (weightBinding2 != null) {
                            String string2 = weightBinding2.getRoot().getContext().getString(R.string.txt_contact_traininer_activate);
                            Intrinsics.checkNotNullExpressionValue(string2, "binding.root.context.get\u2026ntact_traininer_activate)");
                            WeightBinding weightBinding3 = lastWeightComponent.binding;
                            if (weightBinding3 != null) {
                                // The title, message and button text all come from string
                                // resources through the binding's context. The dismiss callback is
                                // empty, so closing the dialog only hides it.
                                DialogConfirmationDataSingleButton dialogConfirmationDataSingleButton = new DialogConfirmationDataSingleButton(string, string2, weightBinding3.getRoot().getContext().getString(R.string.btn_txt_it_is_understood), new ConfirmListener() {
                                    @Override
                                    public void onDismiss() {
                                    }
                                });

                                SingleButtonDialog singleButtonDialog = new SingleButtonDialog();
                                singleButtonDialog.setConfirmationData(dialogConfirmationDataSingleButton);
                                // The dialog is shown through the component's fragment manager
                                // with an empty tag.
                                singleButtonDialog.show(lastWeightComponent.getFragmentManager(), "");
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
                // This path is reached only when the member has an active scale.
                NavController navController = lastWeightComponent.getNavController();
                Intrinsics.checkNotNullParameter(navController, "<this>");
                NavDestination currentDestination = navController.getCurrentDestination();
                if (currentDestination != null) {
                    int destinationId = R.id.main_diary;
                    if (destinationId == currentDestination.getId()) {
                        nDefaultInt = 1;
                    }
                }

                // The flag stays 0 when there is no current destination or it is not main_diary,
                // and then the click does nothing.
                if (nDefaultInt != 0) {

                    navController.navigate(R.id.nav_to_register_weight, null, null);
                    return;
                }
                return;
            }

            case 11: {
                YourAssistantComponent yourAssistantComponent = (YourAssistantComponent) object;
                Intrinsics.checkNotNullParameter(yourAssistantComponent, "this$0");

                NavController navController = yourAssistantComponent.getNavController();
                // The booking detail action is built with a BraveVanConfigData of false and two
                // nulls before the destination check. If the check fails, the action is simply
                // dropped.
                ActionToBookingDetail actionToBookingDetail = new ActionToBookingDetail(new BraveVanConfigData(false, null, null));

                Intrinsics.checkNotNullParameter(navController, "<this>");
                NavDestination currentDestination = navController.getCurrentDestination();

                if (currentDestination != null) {
                    // NavController throws IllegalArgumentException when asked to follow an action
                    // the current destination does not define. Checking getAction first turns a
                    // late or repeated click into a no-op.
                    if (currentDestination.getAction(R.id.action_to_booking_detail_fragment) != null) {
                        navController.navigate(actionToBookingDetail);
                        return;
                    }
                    return;
                }
                return;
            }
            case 12: {
                MainDiaryFragment mainDiaryFragment = (MainDiaryFragment) object;

                Intrinsics.checkNotNullParameter(mainDiaryFragment, "this$0");
                NavController navController = mainDiaryFragment.navController;

                if (navController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }

                // Unlike case 0, this navigates to the wallet without checking the current
                // destination.
                navController.navigate(R.id.nav_to_wallet, null, null);
                return;
            }

            case 13: {
                DietFragment dietFragment = (DietFragment) object;

                Intrinsics.checkNotNullParameter(dietFragment, "this$0");
                ComponentActivity componentActivity = dietFragment.getActivity();
                if (componentActivity != null) {

                    componentActivity.onBackPressed();
                    return;
                }
                return;
            }
            case 14: {
                DietLOPDFragment dietLOPDFragment = (DietLOPDFragment) object;
                Intrinsics.checkNotNullParameter(dietLOPDFragment, "this$0");

                DietLOPDViewModel dietViewModel = dietLOPDFragment.getDietViewModel();

                // The LOPD acceptance runs in the ViewModel's viewModelScope, so it is cancelled
                // if that ViewModel is cleared. The click handler returns at once and does not
                // wait for the result.
                BuildersKt.launch(ViewModelKt.getViewModelScope(dietViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> AcceptLopdCoroutineKt.acceptLOPD(dietViewModel, continuation));
                return;
            }

            case 15: {
                ExternalActivityFragment externalActivityFragment = (ExternalActivityFragment) object;
                Intrinsics.checkNotNullParameter(externalActivityFragment, "this$0");

                // The fragment itself decides what the cancel dialog shows and does.
                externalActivityFragment.showCancelDialog();
                return;
            }
            case 16: {
                ManualRegisterWeightFragment manualRegisterWeightFragment = (ManualRegisterWeightFragment) object;
                Intrinsics.checkNotNullParameter(manualRegisterWeightFragment, "this$0");

                // This finishes the whole hosting activity instead of popping one back-stack
                // entry. A detached fragment has no activity, and the click is then ignored.
                Activity activity = manualRegisterWeightFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }

                return;
            }
            case 17: {
                WeightDetailsFragment weightDetailsFragment = (WeightDetailsFragment) object;
                Intrinsics.checkNotNullParameter(weightDetailsFragment, "this$0");

                // Same handling as case 16: the hosting activity is finished, and a detached
                // fragment ignores the click.
                Activity activity = weightDetailsFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }

                return;
            }
            case 18: {
                HealthTestActivity healthTestActivity = (HealthTestActivity) object;
                Intrinsics.checkNotNullParameter(healthTestActivity, "this$0");

                // Only the activity's snackbar is hidden. Nothing else about the test changes.
                healthTestActivity.hideSnackbar();
                return;
            }
            case 19: {
                InductionBookingDetailFragment inductionBookingDetailFragment = (InductionBookingDetailFragment) object;
                Intrinsics.checkNotNullParameter(inductionBookingDetailFragment, "this$0");

                ComponentActivity activity = inductionBookingDetailFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }

                return;
            }
            // Closes the center selector without passing any selection back.
            case 20: {
                CenterSelectorFragment centerSelectorFragment = (CenterSelectorFragment) object;

                Intrinsics.checkNotNullParameter(centerSelectorFragment, "this$0");
                centerSelectorFragment.dismiss();
                return;
            }
            case 21: {
                CreateNewPasswordFragment createNewPasswordFragment = (CreateNewPasswordFragment) object;
                Intrinsics.checkNotNullParameter(createNewPasswordFragment, "this$0");

                // Goes back through the activity. The click is ignored when the fragment has no
                // activity.
                ComponentActivity activity2 = createNewPasswordFragment.getActivity();
                if (activity2 != null) {
                    activity2.onBackPressed();
                    return;
                }
                return;
            }
            case 22: {
                LoginFragment loginFragment = (LoginFragment) object;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");

                NavController navController = loginFragment.getNavController();

                if (navController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }

                // The empty bundle is passed as the navigation arguments, so the reset-password
                // screen gets no input from this click.
                Bundle bundle = new Bundle();
                NavDestination currentDestination = navController.getCurrentDestination();
                if (currentDestination != null) {
                    // Navigation happens only when the current destination defines the
                    // reset-password action, which keeps a repeated click from throwing.
                    if (currentDestination.getAction(R.id.action_login_resetPasswordFragment) != null) {
                        navController.navigate(R.id.action_login_resetPasswordFragment, bundle, null);
                    }
                }

                // The analytics event is logged on every click, whether or not the reset-password
                // action was available. requireContext throws if the fragment is not attached.
                FirebaseAnalytics.getInstance(loginFragment.requireContext()).logEvent("Evnt_Btn_Recover_Password", null);
                return;
            }
            case 23: {
                StepsDateBirthdayFragment stepsDateBirthdayFragment = (StepsDateBirthdayFragment) object;
                Intrinsics.checkNotNullParameter(stepsDateBirthdayFragment, "this$0");

                // The dialog model takes its label, title, explanation and button text from four
                // string resources, and null as its fifth value.
                InfoDataModel infoDataModel = new InfoDataModel(stepsDateBirthdayFragment.getString(R.string.txt_information_label), stepsDateBirthdayFragment.getString(R.string.txt_requested_data), stepsDateBirthdayFragment.getString(R.string.txt_requested_data_explain), stepsDateBirthdayFragment.getString(R.string.txt_i_understand), null);

                InfoDialogFragment infoDialogFragment = new InfoDialogFragment();
                infoDialogFragment.setInfoModel(infoDataModel);
                // The info dialog is shown with the tag "INFO_DATA_REQUEST" through the fragment
                // manager returned by getChildFragmentManager.
                infoDialogFragment.show(stepsDateBirthdayFragment.getChildFragmentManager(), "INFO_DATA_REQUEST");
                return;
            }
            case 24: {
                StepsHeightFragment stepsHeightFragment = (StepsHeightFragment) object;
                Intrinsics.checkNotNullParameter(stepsHeightFragment, "this$0");

                // A number that cannot be parsed in either unit lands in the catch below. That
                // catch shows the same height error as a value outside the range.
                try {
                    int height;
                    // The centre token's unit setting decides which fields are read: feet and
                    // inches, or the single metric height field.
                    if (stepsHeightFragment.getNavArgs().getCenterToken().isImperialMetric()) {
                        StepsHeightBinding feetBinding = stepsHeightFragment.binding;
                        if (feetBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Commas become dots and minus signs are removed before trimming. For
                        // example, "5,5" is read as 5.5 and "-6" as 6. The inches field is cleaned
                        // the same way.
                        String feet = StringsKt.trim((CharSequence) StringsKt.replace(StringsKt.replace(String.valueOf(feetBinding.etFeet.getText()), ",", ".", false), "-", "", false)).toString();
                        StepsHeightBinding inchesBinding = stepsHeightFragment.binding;
                        if (inchesBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String inches = StringsKt.trim((CharSequence) StringsKt.replace(StringsKt.replace(String.valueOf(inchesBinding.etInches.getText()), ",", ".", false), "-", "", false)).toString();

                        // Feet and inches are converted to centimetres, the unit of the metric
                        // field, and the sum is then rounded to an Int; an empty field counts as 0.
                        double feetValue = feet.isEmpty() ? 0.0 : Double.parseDouble(feet);
                        double inchesValue = inches.isEmpty() ? 0.0 : Double.parseDouble(inches);
                        // Example: 5 feet and 10 inches give 5 × 30.48 = 152.4 plus 10 × 2.54 =
                        // 25.4, which is 177.8 and rounds to 178. Both fields empty give 0, which
                        // then goes to the range check.
                        height = MathKt.roundToInt(feetValue * 30.48 + inchesValue * 2.54);
                    } else {
                        StepsHeightBinding metricBinding = stepsHeightFragment.binding;
                        if (metricBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The metric value is cut toward zero, not rounded, so "170,9" becomes
                        // 170.9 and then 170. An empty metric field throws NumberFormatException
                        // and shows the height error, while empty imperial fields count as 0.
                        height = (int) Double.parseDouble(StringsKt.replace(StringsKt.replace(String.valueOf(metricBinding.etSignUpHeight.getText()), ",", ".", false), "-", "", false));
                    }

                    // The allowed range comes from SizeRanges, and this branch applies the same
                    // range whichever unit was entered.
                    IntRange rangeInt = SizeRanges.INSTANCE.getIntRange();
                    int first = rangeInt.getFirst();

                    int last = rangeInt.getLast();
                    // Both ends of the range are inclusive, so a height equal to first or last is
                    // accepted.
                    if (height <= last && first <= height) {
                        nDefaultInt = 1;
                    }

                    if (nDefaultInt == 0) {
                        // On an out-of-range height the step stays on screen. No error is cleared
                        // and the registration data is not changed.
                        stepsHeightFragment.showHeightError();
                        return;
                    }
                    StepsHeightBinding binding = stepsHeightFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Errors are cleared on all three input layouts, whichever unit was used, so
                    // no error from an earlier attempt stays visible after a valid entry.
                    binding.layoutFeet.setError(null);
                    StepsHeightBinding binding2 = stepsHeightFragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.layoutInches.setError(null);
                    StepsHeightBinding binding3 = stepsHeightFragment.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding3.layoutSignUpHeight.setError(null);
                    // The returned NavController is checked for null, and a null result throws an
                    // UninitializedPropertyAccessException naming navController.
                    NavController navController = stepsHeightFragment.getViewBinding();
                    if (navController != null) {
                        RegisterData registerData = stepsHeightFragment.getNavArgs().getSignUpToken();
                        // The height is written into the sign-up data before the action is built,
                        // so the terms and conditions step gets it inside the registration data it
                        // receives.
                        registerData.setHeight(height);

                        CenterRegisterInfo centerRegisterInfo = stepsHeightFragment.getNavArgs().getCenterToken();
                        Intrinsics.checkNotNullParameter(centerRegisterInfo, "centerToken");

                        ActionStepsHeightToSignUpTermsConditions actionStepsHeightToSignUpTermsConditions = new ActionStepsHeightToSignUpTermsConditions(registerData, centerRegisterInfo);

                        NavDestination currentDestination = navController.getCurrentDestination();
                        if (currentDestination != null) {
                            // The action is followed only when the current destination defines its
                            // id. Otherwise the validated height has still been stored, but the
                            // screen does not change.
                            if (currentDestination.getAction(actionStepsHeightToSignUpTermsConditions.getActionId()) != null) {
                                navController.navigate(actionStepsHeightToSignUpTermsConditions);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                } catch (NumberFormatException unused) {
                    // Both parsing paths use Double.parseDouble, so any number that cannot be
                    // parsed in either unit ends here.
                    stepsHeightFragment.showHeightError();
                    return;
                }
            }
            case 25: {
                VerifyEmailFragment verifyEmailFragment = (VerifyEmailFragment) object;
                Intrinsics.checkNotNullParameter(verifyEmailFragment, "this$0");

                // The loading dialog is shown before the email check starts. If it is null, the
                // check still runs without it.
                LoadingUtil loadingDialog = verifyEmailFragment.adapter;
                if (loadingDialog != null) {
                    loadingDialog.show();
                }

                VerifyViewModel viewModel = verifyEmailFragment.getViewModel();
                // The check runs as a CheckEmail use case inside the ViewModel's viewModelScope,
                // so the click returns at once and the result arrives later.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new CheckEmail(viewModel).invoke(continuation));
                return;
            }
            case 26: {
                NotificationHistoryDelegate notificationHistoryDelegate = (NotificationHistoryDelegate) object;
                Intrinsics.checkNotNullParameter(notificationHistoryDelegate, "$delegate");

                // Loading more notifications is left to the delegate's click callback.
                notificationHistoryDelegate.getOnClickDelegate().onShowMore();
                return;
            }
            case 27: {
                EditPhotoProfileActivity editPhotoProfileActivity = (EditPhotoProfileActivity) object;
                Intrinsics.checkNotNullParameter(editPhotoProfileActivity, "this$0");

                QuestionnaireContentBinding editPhotoProfileBinding = editPhotoProfileActivity.binding;
                // The crop view flips the current image vertically each time, so two clicks bring
                // it back to its first orientation.
                if (editPhotoProfileBinding != null) {
                    ((CropImageView) editPhotoProfileBinding.cropImageView).flipImageVertically();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 28: {
                MainProfileFragment mainProfileFragment = (MainProfileFragment) object;
                Intrinsics.checkNotNullParameter(mainProfileFragment, "this$0");

                // Unlike case 12, a null controller here throws only after the non-null path has
                // been tried, and settings open only from main_profile.
                NavController navController2 = mainProfileFragment.navController;
                if (navController2 != null) {
                    NavDestination currentDestination = navController2.getCurrentDestination();
                    boolean isOnMainProfile = false;
                    if (currentDestination != null) {
                        int destinationId = R.id.main_profile;
                        if (destinationId == currentDestination.getId()) {
                            isOnMainProfile = true;
                        }
                    }

                    // A tap made after leaving main_profile matches no destination and does
                    // nothing.
                    if (isOnMainProfile) {
                        navController2.navigate(R.id.nav_to_settings, null, null);

                        return;
                    } else {
                        return;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
        }


        // Reached only for selectors outside 0 to 28. The target must then be an
        // InductionFormFragment, or the cast throws.
        InductionFormFragment inductionFormFragment = (InductionFormFragment) object;
        Intrinsics.checkNotNullParameter(inductionFormFragment, "this$0");

        ComponentActivity activity = inductionFormFragment.getActivity();
        if (activity != null) {

            // Goes back through the hosting activity, and does nothing when the fragment is not
            // attached.
            activity.onBackPressed();
        }
    }

}
