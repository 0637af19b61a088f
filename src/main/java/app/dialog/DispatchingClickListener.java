/*
 * Routes a click to one of thirteen behaviours picked by the integer kind fixed at construction:
 * cases 0 to 11, plus a default for every other value. The target and payload fields are untyped,
 * and each branch casts them to the pair it expects. A caller must therefore pair each kind with
 * matching objects, or the click fails with a ClassCastException. The branches dismiss
 * confirmation, poll and waiting-list dialogs after firing their callbacks, navigate from diary
 * and diet views only when the current destination owns the action, and expand or collapse cards
 * with arrow animations. Others hide a snackbar, unlink a fitness account from settings, cascade
 * shop category checkboxes, start exercise video playback, or forward a selected activity.
 */
package app.dialog;

import androidx.navigation.NavDestination;

import androidx.navigation.NavController;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.fitnessone.R;
import com.zalnerix.common.entities.api.diet.DietViewData;
import com.zalnerix.common.entities.api.home.DiaryActivityActions;
import com.zalnerix.common.entities.api.home.DiaryActivityDataItem;
import com.zalnerix.common.entities.api.polls.ResultPollData;
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto;
import com.zalnerix.common.entities.api.training.addreplace.Activity;
import com.zalnerix.common.entities.uimodel.diary.DietTodayData;
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction;
import com.zalnerix.common.entities.uimodel.elbemex.BookingActionType;
import com.zalnerix.common.entities.uimodel.elbemex.FeeAndCreditsDialogData;
import com.zalnerix.settings.ui.MainSettingsFragment;
import com.zalnerix.training.components.PlayerExerciseComponent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import app.booking.view.FragmentWaitingListOptionsBinding;
import app.diary.ui.DietTodayComponent;
import app.diary.ui2.ActionToExternalActivity;
import app.exercises.ElementsAdapter;
import app.fit.FitPermissionDialog;
import app.diary.binding.DietBinding;
import diary.DiaryActivityViewHolder;
import garrorio.PollDialogFragment;
import fit.GoogleFitManager;
import healthtest.adapters.FitQuestViewHolder;
import repository.booking.WaitingListRepository;
import kotlin.jvm.internal.Intrinsics;
import schedule.dialog.WaitingListOptionsDialog;
import settingsbindings.MainSettingsBinding;
import shop.ui.CategoryViewHolder;
import shop.ui.ShopCategoryCallback;
import kotlin.Pair;
import view.animation.HideOnAnimationEnd;

public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Chooses the switch branch on every click and also fixes how target and payload are cast; any
     * value outside 0 to 11 reaches the default branch.
     */
    public final int kind;
    /**
     * The first object each branch needs. Its type depends on kind, for example a dialog for kind
     * 0, a diary data item for kind 2 and a FrameLayout for kind 5.
     */
    public final Object target;
    /**
     * The second object each branch needs, again cast according to kind.
     */
    public final Object payload;

    /**
     * Parameters come in the order target, payload, kind, which differs from the field order.
     * Nothing is checked here, so a wrong pairing only shows up when the view is clicked.
     */
    public DispatchingClickListener(final Object target, final Object payload, final int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                    final DialogConfirmationFragment dialog = (DialogConfirmationFragment) this.target;
                    final DialogConfirmationData data = (DialogConfirmationData) this.payload;
                    final DialogConfirmationFragment.Companion companion = DialogConfirmationFragment.Companion;
                    // checkNotNullParameter throws a NullPointerException carrying the given label
                    // when its argument is null, so a null dialog or data object fails here before
                    // anything is dismissed.
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    Intrinsics.checkNotNullParameter(data, "$data");
                    // The dialog is dismissed before the optional cancel listener runs, so the
                    // listener sees a dialog that is already closing; with no listener the click
                    // only dismisses.
                    dialog.dismiss();
                    final FeeAndCreditsListener listener = data.getListener();
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
                break;
            case 1: {
                    final FeeAndCreditsThreeButtonDialog dialog = (FeeAndCreditsThreeButtonDialog) this.target;
                    final FeeAndCreditsDialogData data = (FeeAndCreditsDialogData) this.payload;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    Intrinsics.checkNotNullParameter(data, "$data");
                    // Same order as kind 0: dismiss first, then the optional listener's onDismiss.
                    dialog.dismiss();
                    final ThreeButtonListener listener2 = data.getListener();
                    if (listener2 != null) {
                        listener2.onDismiss();
                    }
                }
                break;
            case 2: {
                    final DiaryActivityDataItem diaryActivityData = (DiaryActivityDataItem)this.target;
                    final DiaryActivityViewHolder diaryActivityViewHolder = (DiaryActivityViewHolder)this.payload;
                    Intrinsics.checkNotNullParameter(diaryActivityData, "$diaryActivityData");
                    Intrinsics.checkNotNullParameter(diaryActivityViewHolder, "this$0");
                    // The booking is built for a cancel-appointment action tagged as an
                    // activity-to-web action; the nulls are passed through unchanged.
                    final BookingAction booking = new BookingAction(diaryActivityData.getId(), null, diaryActivityData.getIdAction(), diaryActivityData.getName(), null, BookingActionType.CANCEL_APPOINTMENT, diaryActivityData.getUrlImage(), diaryActivityData.getRoom(), diaryActivityData.getDuration(), null, diaryActivityData.getUrl(), diaryActivityData.getStaff(), diaryActivityData.getDate(), DiaryActivityActions.ACTIVITY_TO_WEB.getId());
                    // The view holder supplies the controller; the null check below throws if it
                    // returns null.
                    final NavController navController = diaryActivityViewHolder.getNavController();
                    final ActionToExternalActivity navDirections = new ActionToExternalActivity(booking);
                    Intrinsics.checkNotNullParameter(navController, "<this>");
                    final NavDestination destination = navController.getCurrentDestination();
                    // Navigates only when the current destination defines this action, so a
                    // click arriving while another destination is on top is ignored instead of
                    // throwing.
                    if (destination != null && destination.getAction(R.id.action_to_nav_to_external_activity) != null) {
                        navController.navigate(navDirections);
                    }
                }
                break;
            case 3: {
                    final DietTodayComponent dietTodayComponent = (DietTodayComponent) this.target;
                    final DietTodayData dietTodayData = (DietTodayData) this.payload;
                    Intrinsics.checkNotNullParameter(dietTodayComponent, "this$0");
                    Intrinsics.checkNotNullParameter(dietTodayData, "$data");
                    final DietBinding binding = dietTodayComponent.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    final Context context = binding.getRoot().getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
                    // The analytics event is logged before the navigation guard, so it is recorded
                    // even when the navigation itself is skipped.
                    FirebaseAnalytics.getInstance(context).logEvent("Evnt_Btn_Nutricion_Ver", null);
                    final NavController host = dietTodayComponent.getNavController();
                    // The diet screen receives the day and position from the today data, with both
                    // boolean flags set to false.
                    final DietViewData dietViewData = new DietViewData(dietTodayData.getDietDay(), dietTodayData.getDietPosition(), false, false);
                    Intrinsics.checkNotNullParameter(host, "<this>");
                    final NavDestination destination2 = host.getCurrentDestination();
                    // Same guard as the diary case: navigate only if the current destination owns the
                    // diet action.
                    if (destination2 != null && destination2.getAction(R.id.action_main_diary_to_nav_to_diet) != null) {
                        final Bundle bundle = new Bundle();
                        // DietViewData's type is fixed, so the same branch is taken on every
                        // click. If it were neither Parcelable nor Serializable, the bundle would
                        // stay empty and navigation would still go ahead.
                        if (Parcelable.class.isAssignableFrom(DietViewData.class)) {
                            bundle.putParcelable("dietDay", dietViewData);
                        }
                        else if (Serializable.class.isAssignableFrom(DietViewData.class)) {
                            bundle.putSerializable("dietDay", (Serializable) (Object) dietViewData);
                        }
                        // Navigates by action id with the bundle and no navigation options,
                        // instead of through a directions object as the diary branch does.
                        host.navigate(R.id.action_main_diary_to_nav_to_diet, bundle, null);
                    }
                }
                break;
            case 4: {
                    final ResultPollData resultPollData = (ResultPollData) this.target;
                    final PollDialogFragment pollDialogFragment = (PollDialogFragment) this.payload;
                    Intrinsics.checkNotNullParameter(resultPollData, "$data");
                    Intrinsics.checkNotNullParameter(pollDialogFragment, "this$0");
                    // The close callback receives the poll id before the dialog is dismissed.
                    resultPollData.getOnClickClose().onClick(resultPollData.getPollDataItem().getIdPoll());
                    pollDialogFragment.dismiss();
                }
                break;
            case 5: {
                    final View view2 = (FrameLayout) this.target;
                    final ImageView imageView = (ImageView) this.payload;
                    Intrinsics.checkNotNullParameter(view2, "$lyInfo");
                    Intrinsics.checkNotNullParameter(imageView, "$arrowView");
                    // 8 is View.GONE. A hidden card rotates its arrow right, plays the open
                    // animation and becomes visible (0 is View.VISIBLE). A shown card rotates the
                    // arrow left and plays the close animation.
                    if (view2.getVisibility() == 8) {
                        imageView.startAnimation(AnimationUtils.loadAnimation(imageView.getContext(), R.anim.anim_rotate_right));
                        view2.startAnimation(AnimationUtils.loadAnimation(view2.getContext(), R.anim.anim_translate_open_card));
                        view2.setVisibility(0);
                    }
                    else {
                        imageView.startAnimation(AnimationUtils.loadAnimation(imageView.getContext(), R.anim.anim_rotate_left));
                        final Animation loadAnimation = AnimationUtils.loadAnimation(view2.getContext(), R.anim.anim_translate_close_card);
                        // The card is not set to GONE in this branch; its visibility at the end is
                        // left to the HideOnAnimationEnd listener, which is given the card.
                        loadAnimation.setAnimationListener(new HideOnAnimationEnd(view2));
                        view2.startAnimation(loadAnimation);
                    }
                }
                break;
            case 6: {
                    // Same toggle as kind 5, applied to a table's LinearLayout and its drop-down
                    // arrow.
                    final View view3 = (LinearLayout)this.target;
                    final ImageView imageView2 = (ImageView)this.payload;
                    Intrinsics.checkNotNullParameter(view3, "$contentTableView");
                    Intrinsics.checkNotNullParameter(imageView2, "$arrowDropDown");
                    if (view3.getVisibility() == 8) {
                        imageView2.startAnimation(AnimationUtils.loadAnimation(imageView2.getContext(), R.anim.anim_rotate_right));
                        view3.startAnimation(AnimationUtils.loadAnimation(view3.getContext(), R.anim.anim_translate_open_card));
                        view3.setVisibility(0);
                    }
                    else {
                        imageView2.startAnimation(AnimationUtils.loadAnimation(imageView2.getContext(), R.anim.anim_rotate_left));
                        final Animation loadAnimation2 = AnimationUtils.loadAnimation(view3.getContext(), R.anim.anim_translate_close_card);
                        // As in kind 5, hiding the table is left to the listener attached to the
                        // close animation.
                        loadAnimation2.setAnimationListener(new HideOnAnimationEnd(view3));
                        view3.startAnimation(loadAnimation2);
                    }
                }
                break;
            case 7: {
                    final View view4 = (View)this.target;
                    final FitPermissionDialog fitPermissionDialog = (FitPermissionDialog)this.payload;
                    Intrinsics.checkNotNullParameter(fitPermissionDialog, "this$0");
                    // Fails with a NullPointerException labelled customSnackbar if the target view
                    // is null.
                    Intrinsics.checkNotNullExpressionValue(view4, "customSnackbar");
                    view4.startAnimation(AnimationUtils.loadAnimation(view4.getContext(), R.anim.anim_bottom_down));
                    // Hidden right after the animation starts.
                    view4.setVisibility(8);
                }
                break;
            case 8: {
                    final MainSettingsFragment mainSettingsFragment = (MainSettingsFragment)this.target;
                    final MainSettingsBinding settingsBinding = (MainSettingsBinding)this.payload;
                    Intrinsics.checkNotNullParameter(mainSettingsFragment, "this$0");
                    Intrinsics.checkNotNullParameter(settingsBinding, "$this_with");
                    // getContext returns null when the fragment is not attached; in that case the
                    // click does nothing at all.
                    final Context settingsContext = mainSettingsFragment.getContext();
                    if (settingsContext != null) {
                        // After unlinking, the unlink button is set to GONE (8) and a long toast
                        // is shown (1 is Toast.LENGTH_LONG).
                        GoogleFitManager.INSTANCE.unlink(settingsContext);
                        settingsBinding.btnSettingsUnlinkGoogleFit.setVisibility(8);
                        Toast.makeText(settingsContext, R.string.txt_unlink_google_fit_success, 1).show();
                    }
                }
                break;
            case 9: {
                    final CategoryViewHolder categoryViewHolder = (CategoryViewHolder)this.target;
                    final ShopCategoryItemDto shopCategoryItemDto = (ShopCategoryItemDto)this.payload;
                    Intrinsics.checkNotNullParameter(categoryViewHolder, "this$0");
                    Intrinsics.checkNotNullParameter(shopCategoryItemDto, "$filter");
                    // The holder's checkbox state decides the direction. Every checkbox in both
                    // the parent and child maps is set to match it, so checking one category
                    // checks them all and unchecking clears them all.
                    final CheckBox checkBox = (CheckBox)categoryViewHolder.getBinding().getCheckBox();
                    if (checkBox.isChecked()) {
                        final Iterator<CheckBox> iterator = categoryViewHolder.getParentCheckBoxes().values().iterator();
                        while (iterator.hasNext()) {
                            iterator.next().setChecked(true);
                        }
                        final Iterator<CheckBox> iterator2 = categoryViewHolder.getChildCheckBoxes().values().iterator();
                        while (iterator2.hasNext()) {
                            iterator2.next().setChecked(true);
                        }
                        final ShopCategoryCallback listener = categoryViewHolder.getListener();
                        // A null category name is replaced with an empty string, so the
                        // subcategory request always carries a non-null name.
                        String name = shopCategoryItemDto.getName();
                        if (name == null) {
                            name = "";
                        }
                        listener.requestSubcategories(new Pair<>(shopCategoryItemDto, name));
                    }
                    else {
                        final Iterator<CheckBox> iterator3 = categoryViewHolder.getParentCheckBoxes().values().iterator();
                        while (iterator3.hasNext()) {
                            iterator3.next().setChecked(false);
                        }
                        final Iterator<CheckBox> iterator4 = categoryViewHolder.getChildCheckBoxes().values().iterator();
                        while (iterator4.hasNext()) {
                            iterator4.next().setChecked(false);
                        }
                        // An unchecked category notifies the listener with the plain category
                        // click, not with a subcategory request.
                        categoryViewHolder.getListener().onCategoryClick(shopCategoryItemDto);
                    }
                    // Runs for both the checked and unchecked paths, after the listener has been
                    // notified.
                    categoryViewHolder.selectCategory(shopCategoryItemDto, null, 1);
                }
                break;
            case 10: {
                    final WaitingListOptionsDialog waitingListOptionsDialog = (WaitingListOptionsDialog)this.target;
                    final WaitingListOptionsDialog.WaitingListOptionsData waitingListOptionsData = (WaitingListOptionsDialog.WaitingListOptionsData)this.payload;
                    Intrinsics.checkNotNullParameter(waitingListOptionsDialog, "this$0");
                    Intrinsics.checkNotNullParameter(waitingListOptionsData, "$data");
                    // How the mode is resolved: if both options are offered, the dialog's title
                    // text decides; if only automatic booking is offered, AUTOMATIC; if only
                    // notification is offered, NOTIFICATION; if neither is offered, the mode stays
                    // null.
                    final boolean sendNotification = waitingListOptionsData.getSendNotification();
                    final boolean automaticBooking = waitingListOptionsData.getAutomaticBooking();
                    final WaitingListRepository.WaitingListMode automatic = WaitingListRepository.WaitingListMode.AUTOMATIC;
                    final WaitingListRepository.WaitingListMode notification = WaitingListRepository.WaitingListMode.NOTIFICATION;
                    WaitingListRepository.WaitingListMode waitingListMode = null;
                    // With both options available the checkbox decides; otherwise the only available one is used
                    if (sendNotification && automaticBooking) {
                        final FragmentWaitingListOptionsBinding optionsBinding = waitingListOptionsDialog.binding;
                        // The binding is read only when both options are offered, so an
                        // uninitialized binding throws only on that path.
                        if (optionsBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // With both options offered, the dialog keeps the chosen mode as its title
                        // text: any title other than the notification one means automatic booking.
                        if (!optionsBinding.unitTitle.getText().toString().equals(waitingListOptionsDialog.getString(R.string.txt_notification_queue))) {
                            waitingListMode = automatic;
                        }
                        else {
                            waitingListMode = notification;
                        }
                    }
                    else if (!sendNotification) {
                        if (automaticBooking) {
                            waitingListMode = automatic;
                        }
                    }
                    else {
                        waitingListMode = notification;
                    }
                    // With no mode resolved, the callback is skipped but the dialog is still
                    // dismissed below.
                    if (waitingListMode != null) {
                        waitingListOptionsDialog.getOnOptionSelected().invoke(waitingListMode);
                    }
                    waitingListOptionsDialog.dismiss();
                }
                break;
            case 11: {
                    final PlayerExerciseComponent playerExerciseComponent = (PlayerExerciseComponent)this.target;
                    final MediaSource mediaSource = (MediaSource)this.payload;
                    Intrinsics.checkNotNullParameter(playerExerciseComponent, "$this_run");
                    Intrinsics.checkNotNullParameter(mediaSource, "$mediaSource");
                    // The preview frame is hidden (GONE) and the player view is shown (VISIBLE)
                    // before the player is configured.
                    playerExerciseComponent.getPreviewFrame().setVisibility(8);
                    playerExerciseComponent.getPlayerView().setVisibility(0);
                    final Context context2 = playerExerciseComponent.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "context");
                    FirebaseAnalytics.getInstance(context2).logEvent("Evnt_Btn_EntrenoDetalleScreen_Play", null);
                    final ExoPlayer player = playerExerciseComponent.getPlayer();
                    // Sets the player's repeat mode to 2 (all) before loading the new media.
                    player.setRepeatMode(2);
                    // The media source is set only after the repeat mode, and prepare() then
                    // starts loading it. This branch does not set playWhenReady, so whether
                    // playback begins depends on the player's existing state.
                    player.setMediaSource(mediaSource);
                    player.prepare();
                }
                break;
            // Taken for every kind other than 0 to 11, including negative values; it forwards the
            // activity to the adapter's listener.
            default: {
                    final ElementsAdapter elementsAdapter = (ElementsAdapter) this.target;
                    final Activity activity = (Activity) this.payload;
                    Intrinsics.checkNotNullParameter(elementsAdapter, "this$0");
                    Intrinsics.checkNotNullParameter(activity, "$activity");
                    elementsAdapter.getListener().onActivitySelected(activity);
                }
        }
    }
}
