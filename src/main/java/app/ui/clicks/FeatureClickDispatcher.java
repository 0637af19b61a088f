/*
 * Routes one click to one of fourteen handlers (cases 0 to 12 and a default), picked by the int
 * given to the constructor; each branch casts the two captured objects to the types it needs. The
 * branches send the first media of a chat message to a listener, close an ad, confirmation, fee or
 * poll dialog and notify its callback, or navigate from the diary to timetable booking with an
 * argument bundle. Others open a date picker seeded from a birthdate string, toggle a collapsible
 * card, or forward a notification, product, activity or exercise to a callback. Every throwable
 * leaves onClick unchanged through sneakyThrow.
 */
package app.ui.clicks;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.fitnessone.R;
import com.zalnerix.common.entities.api.AdsData;
import com.zalnerix.common.entities.api.home.DiaryActivityDataItem;
import com.zalnerix.common.entities.api.notifications.PushNotification;
import com.zalnerix.common.entities.api.polls.ResultPollData;
import com.zalnerix.common.entities.api.shop.Product;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.addreplace.Activity;
import com.zalnerix.common.entities.uimodel.chat.Message;
import com.zalnerix.common.entities.uimodel.elbemex.FeeAndCreditsDialogData;
import com.zalnerix.common.entities.uimodel.elbemex.ElbeMexAction;
import com.zalnerix.diet.ui.fragments.GenerateDietFragment;

import view.animation.HideOnAnimationEnd;
import kotlin.collections.CollectionsKt;
import app.dialog.CommercialAdDialogFragment;
import app.dialog.ConfirmListener;
import app.dialog.DialogConfirmationDataSingleButton;
import app.dialog.FeeAndCreditsTwoButtonDialog;
import app.dialog.SingleButtonDialog;
import app.dialog.ThreeButtonListener;
import diary.DiaryActivityViewHolder;
import garrorio.PollDialogFragment;
import garrorio.PollFaceDialogFragment;
import app.exercises.SportOrActivityViewHolder;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import app.notifications.history.NotificationHistoryAdapter;
import training.listeners.ExerciseListener;
import shop.ui.ProductViewHolder;
import app.training.adapter.SelectableItemViewHolder;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Click listener that runs one of several handlers, selected by {@code actionIndex},
 * on the two captured values.
 */
public final class FeatureClickDispatcher implements View.OnClickListener {
    /**
     * Values 0 to 12 have a case, and any other value runs the exercise handler in the default
     * branch.
     */
    public final int actionIndex;
    // First captured value
    public final Object target;
    // Second captured value
    public final Object payload;

    /**
     * The types are not checked here. If they do not match the index, the mismatch shows up as a
     * ClassCastException on click.
     */
    public FeatureClickDispatcher(Object target, Object payload, int actionType) {
        this.actionIndex = actionType;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (actionIndex) {
                case 0: {
                    TimeZoneListViewHolder holder = (TimeZoneListViewHolder) target;
                    Message chat = (Message) payload;
                    // CollectionsKt.first throws NoSuchElementException when the message has no
                    // media. Otherwise the id of the first media item goes to the listener.
                    holder.getListener().onMessageSelected(CollectionsKt.first(chat.getMedia()).getId());
                    break;
                }
                case 1: {
                    CommercialAdDialogFragment fragment = (CommercialAdDialogFragment) target;
                    AdsData adsData = (AdsData) payload;
                    // The close event is logged first. The listener then receives the ad id before
                    // the dialog is dismissed.
                    FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("Evnt_Btn_Close_Ad_Bloqueante", null);
                    CommercialAdDialogFragment.AdDismissListener listener = fragment.getListener();
                    if (listener != null) {
                        listener.onAdDismissed(adsData.getId());
                    }
                    fragment.dismiss();
                    break;
                }
                case 2: {
                    SingleButtonDialog singleButtonDialog = (SingleButtonDialog) target;
                    DialogConfirmationDataSingleButton data = (DialogConfirmationDataSingleButton) payload;
                    // The dialog is dismissed first, and then the optional listener's onDismiss
                    // runs.
                    singleButtonDialog.dismiss();
                    ConfirmListener confirmListener = data.getListener();
                    if (confirmListener != null) {
                        confirmListener.onDismiss();
                    }
                    break;
                }
                case 3: {
                    FeeAndCreditsTwoButtonDialog feeAndCreditsDialog = (FeeAndCreditsTwoButtonDialog) target;
                    FeeAndCreditsDialogData data2 = (FeeAndCreditsDialogData) payload;
                    feeAndCreditsDialog.dismiss();
                    ThreeButtonListener onClickListener = data2.getListener();
                    if (onClickListener != null) {
                        // Unlike the dismiss-style buttons, this one reports onAccept to the
                        // three-button listener after closing the dialog.
                        onClickListener.onAccept();
                    }
                    break;
                }
                case 4: {
                    DiaryActivityViewHolder holder = (DiaryActivityViewHolder) target;
                    DiaryActivityDataItem diaryActivityData = (DiaryActivityDataItem) payload;
                    NavController navController = holder.getNavController();
                    // The action carries only the diary item's id and date to the booking
                    // timetable.
                    ElbeMexAction elbeMexAction = new ElbeMexAction(diaryActivityData.getId(), diaryActivityData.getDate());
                    // Navigate only when the current destination defines this action
                    NavDestination currentDestination = navController.getCurrentDestination();
                    if (currentDestination != null && currentDestination.getAction(R.id.action_main_diary_to_nav_to_timetable_booking) != null) {
                        Bundle bundle = new Bundle();
                        // The class check decides how the action is stored under the key
                        // elbeMexAction: as Parcelable if it implements that interface, otherwise
                        // as Serializable. If it were neither, the bundle would stay empty but
                        // navigation would still run.
                        if (Parcelable.class.isAssignableFrom(ElbeMexAction.class)) {
                            bundle.putParcelable("elbeMexAction", elbeMexAction);
                        } else if (Serializable.class.isAssignableFrom(ElbeMexAction.class)) {
                            bundle.putSerializable("elbeMexAction", (Serializable) (Object) elbeMexAction);
                        }
                        // Navigates by action id with no NavOptions. The guard above prevents the
                        // IllegalArgumentException that NavController throws when the current
                        // destination lacks this action.
                        navController.navigate(R.id.action_main_diary_to_nav_to_timetable_booking, bundle, null);
                    }
                    break;
                }
                case 5: {
                    ResultPollData data = (ResultPollData) target;
                    PollFaceDialogFragment pollFaceDialog = (PollFaceDialogFragment) payload;
                    // The close callback gets the poll id before the dialog is dismissed.
                    // getOnClickClose() has to return non-null, since it is called directly.
                    data.getOnClickClose().onClick(data.getPollDataItem().getIdPoll());
                    pollFaceDialog.dismiss();
                    break;
                }
                case 6: {
                    ResultPollData data = (ResultPollData) target;
                    PollDialogFragment pollDialog = (PollDialogFragment) payload;
                    // Skipping reports the poll id through the skip callback and then closes the
                    // question-style poll dialog.
                    data.getOnClickSkipPoll().onClickSkipPoll(data.getPollDataItem().getIdPoll());
                    pollDialog.dismiss();
                    break;
                }
                case 7: {
                    GenerateDietFragment fragment = (GenerateDietFragment) target;
                    String birthdate = (String) payload;
                    Calendar instance = Calendar.getInstance();
                    // A birthdate not in yyyy-MM-dd form throws ParseException, which leaves
                    // onClick through sneakyThrow before any picker opens.
                    Date parse = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(birthdate);
                    if (parse != null) {
                        instance.setTime(parse);
                    }
                    // requireContext() throws IllegalStateException if the fragment is detached.
                    // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so 2001-12-03 opens the
                    // picker at 2001, month index 11, day 3. The chosen date goes to the
                    // fragment's date-set listener.
                    new DatePickerDialog(fragment.requireContext(), R.style.StyleDatePicker, fragment.getDateSetListener(), instance.get(1), instance.get(2), instance.get(5)).show();
                    break;
                }
                case 8: {
                    LinearLayout contentTableView = (LinearLayout) target;
                    ImageView arrowDropDown = (ImageView) payload;
                    // A GONE table (8) opens and becomes VISIBLE (0). Otherwise the close
                    // animation runs, and the listener attached to it handles the end.
                    if (contentTableView.getVisibility() == 8) {
                        arrowDropDown.startAnimation(AnimationUtils.loadAnimation(arrowDropDown.getContext(), R.anim.anim_rotate_right));
                        contentTableView.startAnimation(AnimationUtils.loadAnimation(contentTableView.getContext(), R.anim.anim_translate_open_card));
                        contentTableView.setVisibility(0);
                    } else {
                        arrowDropDown.startAnimation(AnimationUtils.loadAnimation(arrowDropDown.getContext(), R.anim.anim_rotate_left));
                        Animation loadAnimation = AnimationUtils.loadAnimation(contentTableView.getContext(), R.anim.anim_translate_close_card);
                        loadAnimation.setAnimationListener(new HideOnAnimationEnd(contentTableView));
                        contentTableView.startAnimation(loadAnimation);
                    }
                    break;
                }
                case 9: {
                    NotificationHistoryAdapter adapter = (NotificationHistoryAdapter) target;
                    PushNotification notificationData = (PushNotification) payload;
                    // The notification is handed to the click delegate held by the adapter's
                    // delegate.
                    adapter.getDelegate().getOnClickDelegate().onNotificationClick(notificationData);
                    break;
                }
                case 10: {
                    ProductViewHolder holder = (ProductViewHolder) target;
                    Product product = (Product) payload;
                    // The product itself is forwarded, whereas the pair-based handler in
                    // ExtendedClickDispatcher sends only the first of two.
                    holder.getListener().onProductSelected(product);
                    break;
                }
                case 11: {
                    SportOrActivityViewHolder sportOrActivityViewHolder = (SportOrActivityViewHolder) target;
                    Activity activity = (Activity) payload;
                    // Checked adds the activity to the shared selection and unchecked removes it.
                    // The filter reset runs after either change.
                    if (((SwitchCompat) sportOrActivityViewHolder.getBinding().switchAddOrReplaceElement).isChecked()) {
                        sportOrActivityViewHolder.getElementsSelected().getActivitiesSelected().add(activity);
                    } else {
                        sportOrActivityViewHolder.getElementsSelected().getActivitiesSelected().remove(activity);
                    }
                    sportOrActivityViewHolder.getDelegate().onFilterReset();
                    break;
                }
                case 12: {
                    SelectableItemViewHolder selectableItemViewHolder = (SelectableItemViewHolder) target;
                    Activity activity = (Activity) payload;
                    // This is the same as case 11, but the switch is the binding's labelView.
                    if (((SwitchCompat) selectableItemViewHolder.getBinding().labelView).isChecked()) {
                        selectableItemViewHolder.getElementsSelected().getActivitiesSelected().add(activity);
                    } else {
                        selectableItemViewHolder.getElementsSelected().getActivitiesSelected().remove(activity);
                    }
                    selectableItemViewHolder.getDelegate().onFilterReset();
                    break;
                }
                default: {
                    // Any index outside 0 to 12 lands here.
                    ExerciseListener actions = (ExerciseListener) target;
                    Exercise exercise = (Exercise) payload;
                    actions.onExerciseSelected(exercise);
                    break;
                }
            }
        } catch (Throwable thrown) {
            // The original throwable is rethrown unwrapped. The throw keyword only marks this path
            // as ending.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as ParseException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast performs no check, and T is inferred as RuntimeException at the call
        // site, so checked exceptions pass undeclared.
        throw (T) thrown;
    }
}
