package app.center.ui;

import kotlin.jvm.internal.Intrinsics;
import app.ui.HeaderAssistantConfig;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;

import app.diary.ui2.ActionToBookingDetail;
import app.diary.ui2.CustomPollActions;
import app.diary.ui2.PollAction;
import bindings.EditPhotoProfileBinding;
import bindings.StepsHeightBinding;
import app.observers.CenterSelectorFragment;
import common.LoadingDialog;
import app.format.SizeRanges;
import app.dialog.DialogConfirmationDataSingleButton;
import app.dialog.FeeAndCreditsTwoButtonDialog;
import app.dialog.InfoDialogFragment;
import app.dialog.SingleButtonDialog;
import app.dialog.SingleSelectorDialogFragment;
import app.diary.ui.LastWeightComponent;
import app.diary.ui.YourAssistantComponent;
import diet3.AcceptLopdCoroutine;
import diet3.DietLOPDViewModel;
import app.login.ActionStepsHeightToSignUpTermsConditions;
import app.login.LoginFragment;
import app.notifications.history.FooterViewHolder;
import app.notifications.history.NotificationHistoryDelegate;
import diary.ButtonViewHolder;
import app.ui.clicks.ProfessionalsViewHolder;
import login.viewmodel.CheckEmail;
import login.viewmodel.VerifyViewModel;
import weight.WeightBinding;
import qq.p;
import sa.z1_2;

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

import u3.o_2;
import u3.z_2;

/**
 * Click listener shared by many screens; {@code type} selects which action runs on {@code target}.
 */
public final class ClickHandler
implements View.OnClickListener {

    public final int type;

    public final Object target;

    public ClickHandler(Object object, int n) {
        this.type = n;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {

        Object object = this.target;
        int nDefaultInt = 0;
        switch (this.type) {

            case 0: {
                MainCenterFragment mainCenterFragment = (MainCenterFragment) object;
                int DEFAULT_INT = MainCenterFragment.DEFAULT_INT;

                Intrinsics.checkNotNullParameter(mainCenterFragment, "this$0");
                o_2 navController = mainCenterFragment.navController;

                // A fragment whose navController was never set fails with an exception instead of
                // silently ignoring the tap.
                if (navController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }

                z_2 currentDestination = navController.f();
                boolean isOnMainCenter = false;
                if (currentDestination != null) {
                    int destinationId = R.id.main_center;
                    if (destinationId == currentDestination.C) {
                        isOnMainCenter = true;
                    }
                }

                // The QR screen opens only from the main center destination; taps on any other
                // destination are ignored.
                if (isOnMainCenter) {

                    navController.j(R.id.nav_to_qr, null, null);
                    return;
                }
                return;
            }
            case 1: {
                BottomBarSendMessageComponent component = (BottomBarSendMessageComponent) object;
                int DEFAULT_STATE = BottomBarSendMessageComponent.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(component, "this$0");

                BottomBarSendMessageComponent.MessageActionListener messageActionListener = component.listener;

                // Without a registered listener, resetting the attached files is silently skipped.
                if (messageActionListener != null) {

                    messageActionListener.onResetFiles();
                    return;
                }
                return;
            }

            case 2: {
                VideoCallComponent.VideoCallConfig config = (VideoCallComponent.VideoCallConfig) object;
                int DEFAULT_STATE = VideoCallComponent.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(config, "$config");

                // The cancel callback receives the room id held in the same config object.
                config.cancelListener.invoke(config.idRoom);
                return;
            }
            case 3: {
                ScheduledVideoCallFragment fragment = (ScheduledVideoCallFragment) object;
                int INITIAL_VALUE = ScheduledVideoCallFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                ComponentActivity activity = fragment.getActivity();
                // If the fragment is no longer attached to an activity, the back press is skipped.
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            }
            case 4: {
                VideoCallFragment videoCallFragment = (VideoCallFragment) object;
                int REQUEST_CODE_PERMISSIONS = VideoCallFragment.REQUEST_CODE_PERMISSIONS;

                Intrinsics.checkNotNullParameter(videoCallFragment, "this$0");
                videoCallFragment.getController().endCall();
                return;
            }
            case 5: {
                ProfessionalsViewHolder professionalsViewHolder = (ProfessionalsViewHolder) object;
                int viewType = ProfessionalsViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(professionalsViewHolder, "this$0");

                professionalsViewHolder.delegate.onProfessionalsClicked();
                return;
            }
            case 6: {
                FeeAndCreditsTwoButtonDialog feeAndCreditsTwoButtonDialog = (FeeAndCreditsTwoButtonDialog) object;
                int INITIAL_CODE = FeeAndCreditsTwoButtonDialog.INITIAL_CODE;

                Intrinsics.checkNotNullParameter(feeAndCreditsTwoButtonDialog, "this$0");
                // Both arguments are false in every Y1 call in this handler, for types 6, 7 and
                // 20.
                feeAndCreditsTwoButtonDialog.dismiss();
                return;
            }

            case 7: {
                SingleSelectorDialogFragment singleSelectorDialogFragment = (SingleSelectorDialogFragment) object;
                SingleSelectorDialogFragment.Factory factory = SingleSelectorDialogFragment.FACTORY;
                Intrinsics.checkNotNullParameter(singleSelectorDialogFragment, "this$0");

                singleSelectorDialogFragment.dismiss();
                return;
            }

            case 8: {
                HeaderAssistantConfig headerAssistantConfig = (HeaderAssistantConfig) object;
                Intrinsics.checkNotNullParameter(headerAssistantConfig, "$headerAssistantConfig");

                headerAssistantConfig.onClickEditPhoto.invoke();
                return;
            }

            case 9: {
                CustomPollActions customPollActions = (CustomPollActions) object;
                int defaultType = ButtonViewHolder.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(customPollActions, "$customPollAction");

                customPollActions.onAction(PollAction.SKIP_POLLS);
                return;
            }

            case 10: {
                LastWeightComponent lastWeightComponent = (LastWeightComponent) object;
                Intrinsics.checkNotNullParameter(lastWeightComponent, "this$0");

                // With the scale service inactive, an explanatory dialog is shown and navigation
                // is skipped entirely.
                if (!lastWeightComponent.settingsRepository.getSettings().isActiveScale()) {
                    SingleButtonDialog.Companion companion = SingleButtonDialog.companion;
                    WeightBinding weightBinding = lastWeightComponent.binding;

                    // Each read of binding repeats the null check; a null binding at any point
                    // throws through n0.b_2.O instead of building a partial dialog.
                    if (weightBinding != null) {

                        String string = weightBinding.root.getContext().getString(R.string.txt_service_active);
                        Intrinsics.checkNotNullExpressionValue(string, "binding.root.context.get\u2026tring.txt_service_active)");
                        WeightBinding weightBinding2 = lastWeightComponent.binding;
                        if (weightBinding2 != null) {
                            String string2 = weightBinding2.root.getContext().getString(R.string.txt_contact_traininer_activate);
                            Intrinsics.checkNotNullExpressionValue(string2, "binding.root.context.get\u2026ntact_traininer_activate)");
                            WeightBinding weightBinding3 = lastWeightComponent.binding;
                            if (weightBinding3 != null) {
                                DialogConfirmationDataSingleButton dialogConfirmationDataSingleButton = new DialogConfirmationDataSingleButton(string, string2, weightBinding3.root.getContext().getString(R.string.btn_txt_it_is_understood), new n0.b_2());

                                SingleButtonDialog singleButtonDialog = new SingleButtonDialog();
                                singleButtonDialog.confirmationData = dialogConfirmationDataSingleButton;
                                // The single-button dialog is shown with an empty tag.
                                singleButtonDialog.show(lastWeightComponent.fragmentManager, "");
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
                o_2 navController = lastWeightComponent.host;
                Intrinsics.checkNotNullParameter(navController, "<this>");
                z_2 currentDestination = navController.f();
                // Opening weight registration is limited to when the diary screen is the current
                // destination, which ignores taps arriving after navigation has already left it.
                if (currentDestination != null) {
                    int destinationId = R.id.main_diary;
                    if (destinationId == currentDestination.C) {
                        nDefaultInt = 1;
                    }
                }

                // nDefaultInt is reused as a flag; it starts at 0 for each click, so only a match
                // on main_diary sets it.
                if (nDefaultInt != 0) {

                    navController.j(R.id.nav_to_register_weight, null, null);
                    return;
                }
                return;
            }

            case 11: {
                YourAssistantComponent yourAssistantComponent = (YourAssistantComponent) object;
                Intrinsics.checkNotNullParameter(yourAssistantComponent, "this$0");

                o_2 navController = yourAssistantComponent.host;
                // The assistant configuration is created with default values on each click.
                ActionToBookingDetail actionToBookingDetail = new ActionToBookingDetail(new BraveVanConfigData(false, null, null, 7, null));

                Intrinsics.checkNotNullParameter(navController, "<this>");
                z_2 currentDestination = navController.f();

                if (currentDestination != null) {
                    // The booking-detail action is used only when the current destination defines
                    // it, so this click does nothing on screens without that action.
                    if (currentDestination.k(R.id.action_to_booking_detail_fragment) != null) {
                        navController.l(actionToBookingDetail);
                        return;
                    }
                    return;
                }
                return;
            }
            case 12: {
                MainDiaryFragment mainDiaryFragment = (MainDiaryFragment) object;
                int DEFAULT_INDEX = MainDiaryFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(mainDiaryFragment, "this$0");
                o_2 navController = mainDiaryFragment.navController;

                if (navController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }

                navController.j(R.id.nav_to_wallet, null, null);
                return;
            }

            case 13: {
                DietFragment dietFragment = (DietFragment) object;
                int INITIAL_VALUE = DietFragment.INITIAL_VALUE;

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
                int INITIAL_STATE = DietLOPDFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(dietLOPDFragment, "this$0");

                DietLOPDViewModel dietViewModel = dietLOPDFragment.getDietViewModel();

                // The LOPD acceptance runs as a coroutine in the view model's scope, so the click
                // returns before the acceptance finishes.
                sq.g_2.d(a2.e_2.E(dietViewModel), null, 0, new AcceptLopdCoroutine(dietViewModel, null), 3);
                return;
            }

            case 15: {
                ExternalActivityFragment externalActivityFragment = (ExternalActivityFragment) object;
                int defaultId = ExternalActivityFragment.defaultId;
                Intrinsics.checkNotNullParameter(externalActivityFragment, "this$0");

                externalActivityFragment.showCancelDialog();
                return;
            }
            case 16: {
                ManualRegisterWeightFragment manualRegisterWeightFragment = (ManualRegisterWeightFragment) object;
                int DEFAULT_INDEX = ManualRegisterWeightFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(manualRegisterWeightFragment, "this$0");

                Activity activity = manualRegisterWeightFragment.getActivity();
                // finish() closes the whole hosting activity, not only this fragment.
                if (activity != null) {
                    activity.finish();
                    return;
                }

                return;
            }
            case 17: {
                WeightDetailsFragment weightDetailsFragment = (WeightDetailsFragment) object;
                int defaultIndex = WeightDetailsFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(weightDetailsFragment, "this$0");

                Activity activity = weightDetailsFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }

                return;
            }
            case 18: {
                HealthTestActivity healthTestActivity = (HealthTestActivity) object;
                int defaultValue = HealthTestActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(healthTestActivity, "this$0");

                healthTestActivity.hideSnackbar();
                return;
            }
            case 19: {
                InductionBookingDetailFragment inductionBookingDetailFragment = (InductionBookingDetailFragment) object;
                int defaultValue = InductionBookingDetailFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(inductionBookingDetailFragment, "this$0");

                ComponentActivity activity = inductionBookingDetailFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }

                return;
            }
            case 20: {
                CenterSelectorFragment centerSelectorFragment = (CenterSelectorFragment) object;
                int INITIAL_POSITION = CenterSelectorFragment.INITIAL_POSITION;

                Intrinsics.checkNotNullParameter(centerSelectorFragment, "this$0");
                centerSelectorFragment.dismiss();
                return;
            }
            case 21: {
                CreateNewPasswordFragment createNewPasswordFragment = (CreateNewPasswordFragment) object;
                int defaultFlags = CreateNewPasswordFragment.defaultFlags;
                Intrinsics.checkNotNullParameter(createNewPasswordFragment, "this$0");

                ComponentActivity activity2 = createNewPasswordFragment.getActivity();
                if (activity2 != null) {
                    activity2.onBackPressed();
                    return;
                }
                return;
            }
            case 22: {
                LoginFragment loginFragment = (LoginFragment) object;
                int defaultFlag = LoginFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");

                o_2 navController = loginFragment.navController;

                if (navController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }

                // An empty bundle is passed as the navigation arguments for the reset-password
                // screen.
                Bundle bundle = new Bundle();
                z_2 currentDestination = navController.f();
                if (currentDestination != null) {
                    if (currentDestination.k(R.id.action_login_resetPasswordFragment) != null) {
                        navController.j(R.id.action_login_resetPasswordFragment, bundle, null);
                    }
                }

                // The recover-password analytics event is logged even when navigation was skipped
                // because the action was missing from the current destination.
                z1_2 measurement = FirebaseAnalytics.getInstance(loginFragment.requireContext()).a;
                a2.b_2.c(measurement, measurement, null, "Evnt_Btn_Recover_Password", null, false);
                return;
            }
            case 23: {
                StepsDateBirthdayFragment stepsDateBirthdayFragment = (StepsDateBirthdayFragment) object;
                int INITIAL_VALUE = StepsDateBirthdayFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(stepsDateBirthdayFragment, "this$0");

                InfoDataModel infoDataModel = new InfoDataModel(stepsDateBirthdayFragment.getString(R.string.txt_information_label), stepsDateBirthdayFragment.getString(R.string.txt_requested_data), stepsDateBirthdayFragment.getString(R.string.txt_requested_data_explain), stepsDateBirthdayFragment.getString(R.string.txt_i_understand), null, 16, null);

                InfoDialogFragment infoDialogFragment = new InfoDialogFragment();
                infoDialogFragment.infoModel = infoDataModel;
                // The info dialog is shown with the tag "INFO_DATA_REQUEST" through the fragment
                // manager returned by X0.
                infoDialogFragment.show(stepsDateBirthdayFragment.getChildFragmentManager(), "INFO_DATA_REQUEST");
                return;
            }
            case 24: {
                StepsHeightFragment stepsHeightFragment = (StepsHeightFragment) object;
                int defaultIndex = StepsHeightFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(stepsHeightFragment, "this$0");

                // An empty or non-numeric field makes parseDouble throw NumberFormatException,
                // which shows the same height error as an out-of-range value.
                try {
                    int height;
                    if (stepsHeightFragment.getNavArgs().centerRegisterInfo.isImperialMetric()) {
                        StepsHeightBinding feetBinding = stepsHeightFragment.binding;
                        if (feetBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Commas become dots and minus signs are removed before trimming, so a
                        // typed "-5" reads as 5 and a negative height cannot reach the range
                        // check.
                        String feet = p.h1(qq.l_2.C0(qq.l_2.C0(String.valueOf(feetBinding.inputFeet.getText()), ",", "."), "-", "")).toString();
                        StepsHeightBinding inchesBinding = stepsHeightFragment.binding;
                        if (inchesBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String inches = p.h1(qq.l_2.C0(qq.l_2.C0(String.valueOf(inchesBinding.inputInches.getText()), ",", "."), "-", "")).toString();

                        // Feet and inches are joined as a decimal string, so 5 ft 11 in becomes
                        // "5.11" and is then passed to e4.a_2.l as one number; the inches are not
                        // divided by 12 here.
                        String string = String.format("%s.%s", Arrays.copyOf(new Object[]{feet, inches}, 2));
                        Intrinsics.checkNotNullExpressionValue(string, "format(format, *args)");
                        height = e4.a_2.l(Double.parseDouble(string));
                    } else {
                        StepsHeightBinding metricBinding = stepsHeightFragment.binding;
                        if (metricBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The metric height is truncated toward zero, so 175.9 cm is stored as
                        // 175.
                        height = (int) Double.parseDouble(qq.l_2.C0(qq.l_2.C0(String.valueOf(metricBinding.inputCentimeters.getText()), ",", "."), "-", ""));
                    }

                    SizeRanges sizeRanges = SizeRanges.INSTANCE;
                    nq.h_2 rangeInt = SizeRanges.intRange;
                    int first = rangeInt.v;

                    int last = rangeInt.w;
                    // Both ends of SizeRanges.intRange are inclusive; a height equal to either
                    // bound passes.
                    if (height <= last && first <= height) {
                        nDefaultInt = 1;
                    }

                    if (nDefaultInt == 0) {
                        stepsHeightFragment.showHeightError();
                        return;
                    }
                    // Errors on all three input layouts are cleared, whichever unit system was
                    // used, so a stale message from the other unit does not stay visible.
                    StepsHeightBinding binding = stepsHeightFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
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
                    binding3.layoutCentimeters.setError(null);
                    o_2 navController = stepsHeightFragment.navController;
                    if (navController != null) {
                        RegisterData registerData = stepsHeightFragment.getNavArgs().registerData;
                        // The height is written into the RegisterData from the navigation
                        // arguments before that same object is passed to the next step.
                        registerData.setHeight(height);

                        CenterRegisterInfo centerRegisterInfo = stepsHeightFragment.getNavArgs().centerRegisterInfo;
                        Intrinsics.checkNotNullParameter(centerRegisterInfo, "centerToken");

                        ActionStepsHeightToSignUpTermsConditions actionStepsHeightToSignUpTermsConditions = new ActionStepsHeightToSignUpTermsConditions(registerData, centerRegisterInfo);

                        // Navigation happens only when the current destination defines this
                        // action, so a repeated tap after leaving the screen does nothing instead
                        // of failing.
                        z_2 currentDestination = navController.f();
                        if (currentDestination != null) {
                            if (currentDestination.k(actionStepsHeightToSignUpTermsConditions.actionId) != null) {
                                navController.l(actionStepsHeightToSignUpTermsConditions);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                } catch (NumberFormatException unused) {
                    stepsHeightFragment.showHeightError();
                    return;
                }
            }
            case 25: {
                VerifyEmailFragment verifyEmailFragment = (VerifyEmailFragment) object;
                int DEFAULT_INDEX = VerifyEmailFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(verifyEmailFragment, "this$0");

                // The loading dialog is shown before the email check starts; if no dialog exists
                // the check still runs without one.
                LoadingDialog loadingDialog = verifyEmailFragment.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.show();
                }

                VerifyViewModel viewModel = verifyEmailFragment.getViewModel();
                // The email check runs asynchronously in the view model's scope; this handler does
                // not wait for its result.
                sq.g_2.d(a2.e_2.E(viewModel), null, 0, new CheckEmail(viewModel, null), 3);
                return;
            }
            case 26: {
                NotificationHistoryDelegate notificationHistoryDelegate = (NotificationHistoryDelegate) object;
                int viewType = FooterViewHolder.VIEW_TYPE_FOOTER;
                Intrinsics.checkNotNullParameter(notificationHistoryDelegate, "$delegate");

                notificationHistoryDelegate.onClickDelegate.onFooterClicked();
                return;
            }
            case 27: {
                EditPhotoProfileActivity editPhotoProfileActivity = (EditPhotoProfileActivity) object;
                int RESULT_NONE = EditPhotoProfileActivity.RESULT_NONE;
                Intrinsics.checkNotNullParameter(editPhotoProfileActivity, "this$0");

                EditPhotoProfileBinding editPhotoProfileBinding = editPhotoProfileActivity.binding;
                // A null binding throws instead of skipping the crop view call.
                if (editPhotoProfileBinding != null) {
                    ((CropImageView) editPhotoProfileBinding.cropImageView).e();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 28: {
                MainProfileFragment mainProfileFragment = (MainProfileFragment) object;
                int RESULT_NONE = MainProfileFragment.RESULT_NONE;
                Intrinsics.checkNotNullParameter(mainProfileFragment, "this$0");

                // A missing navController throws; a present one with no current destination does
                // nothing.
                o_2 navController2 = mainProfileFragment.navController;
                if (navController2 != null) {
                    z_2 currentDestination = navController2.f();
                    boolean isOnMainProfile = false;
                    if (currentDestination != null) {
                        int destinationId = R.id.main_profile;
                        if (destinationId == currentDestination.C) {
                            isOnMainProfile = true;
                        }
                    }

                    // Settings open only while the profile screen is the current destination;
                    // other destinations ignore the tap.
                    if (isOnMainProfile) {
                        navController2.j(R.id.nav_to_settings, null, null);

                        return;
                    } else {
                        return;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
        }


        InductionFormFragment inductionFormFragment = (InductionFormFragment) object;
        int defaultValue = InductionFormFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(inductionFormFragment, "this$0");

        // If there is no activity, the back press is skipped.
        ComponentActivity activity = inductionFormFragment.getActivity();
        if (activity != null) {

            activity.onBackPressed();
        }
    }

}
