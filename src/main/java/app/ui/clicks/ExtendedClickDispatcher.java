/*
 * Routes one click to one of seventeen handlers (cases 0 to 15 and a default). The int passed to
 * the constructor picks the branch in onClick, and each branch casts the two captured objects to
 * the types it expects. The handlers close a dialog and then call its listener, send a poll
 * answer, navigate to a booking detail, expand or collapse a card with animations, open a date
 * picker seeded from a stored birthdate, or pass the clicked item to a view-holder or listener
 * callback. No state changes after construction, so the same instance can handle any number of
 * clicks on its view. Every throwable, checked ones included, leaves onClick unchanged through
 * sneakyThrow.
 */
package app.ui.clicks;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.fitnessone.R;
import com.zalnerix.common.entities.api.AdsData;
import com.zalnerix.common.entities.api.Video;
import com.zalnerix.common.entities.api.booking.Schedule;
import com.zalnerix.common.entities.api.home.DiaryActivityActions;
import com.zalnerix.common.entities.api.home.DiaryActivityDataItem;
import com.zalnerix.common.entities.api.polls.Answer;
import com.zalnerix.common.entities.api.polls.OnSendCustomPollListener;
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll;
import com.zalnerix.common.entities.api.polls.Question;
import com.zalnerix.common.entities.api.polls.QuestionAndAnswer;
import com.zalnerix.common.entities.api.polls.ResultPollData;
import com.zalnerix.common.entities.api.shop.Product;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.addreplace.Sport;
import com.zalnerix.common.entities.uimodel.chat.ProfessionalForNewChat;
import com.zalnerix.common.entities.uimodel.braveVan.BraveVanConfigData;
import com.zalnerix.common.entities.uimodel.settings.BasculeConfig;
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction;
import com.zalnerix.common.entities.uimodel.elbemex.BookingActionType;
import com.zalnerix.common.entities.uimodel.elbemex.FeeAndCreditsDialogData;
import com.zalnerix.settings.ui.BasculeConfigFragment;

import view.animation.HideOnAnimationEnd;
import app.booking.listener.BookingListener;
import app.booking.listener.QueueAction;
import app.diary.ui2.ActionToBookingDetail;
import app.listeners2.WorkoutCalendarAdapter;
import app.dialog.CommercialAdDialogFragment;
import app.dialog.ConfirmListener;
import app.dialog.ConfirmListener;
import app.dialog.ConfirmationDialogData;
import app.dialog.ConfirmationDialogFragment;
import app.dialog.FeeAndCreditsTwoButtonDialog;
import app.dialog.ObligationData;
import app.dialog.ObligationDialog;
import app.dialog.CloseListener;
import app.dialog.PermissionsDialogFragment;
import app.dialog.ThreeButtonListener;
import diary.DiaryActivityViewHolder;
import garrorio.PollFaceDialogFragment;
import app.exercises.SportOrActivityViewHolder;
import healthtest.adapters.CooperTestViewHolder;
import app.reporting.ErrorReporter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import ui.exercise.CalendarLogs;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import app.shop.ProductPairViewHolder;
import app.training.adapter.SelectableItemViewHolder;
import kotlin.Pair;
import dalvotix.VirtualClassListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.NoSuchElementException;

/**
 * Click listener that runs one of several handlers, selected by {@code actionIndex},
 * on the two captured values.
 */
public final class ExtendedClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 15 have their own case, and any other value,
     * negative ones included, runs the video handler in the default branch.
     */
    public final int actionIndex;
    // First captured value
    public final Object target;
    // Second captured value
    public final Object payload;

    /**
     * The argument order is target, payload, then the index. The types are not checked here, so
     * objects that do not match the index only fail with a ClassCastException when the view is
     * clicked.
     */
    public ExtendedClickDispatcher(Object target, Object payload, int actionType) {
        this.actionIndex = actionType;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // The outer try lets checked exceptions, such as the ParseException from case 10, leave a
        // method whose signature declares none.
        try {
            switch (actionIndex) {
                case 0: {
                    // The chosen professional goes to the delegate of the view holder captured as
                    // target.
                    ProfessionalsItemViewHolder holder = (ProfessionalsItemViewHolder) target;
                    ProfessionalForNewChat professional = (ProfessionalForNewChat) payload;
                    holder.getDelegate().onProfessionalSelectedToNewChat(professional);
                    break;
                }
                case 1: {
                    CommercialAdDialogFragment fragment = (CommercialAdDialogFragment) target;
                    AdsData adsData = (AdsData) payload;
                    // The analytics event is logged before the URL check, so it is recorded even
                    // when the ad has an empty URL and nothing opens.
                    FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("Evnt_Btn_Link_Ad_Bloqueante", null);
                    // An empty URL skips the custom tab. getUrl() has to return non-null here, or
                    // length() throws.
                    if (adsData.getUrl().length() > 0) {
                        fragment.openCustomTab(adsData.getUrl());
                    }
                    break;
                }
                case 2: {
                    ObligationDialog obligationDialog = (ObligationDialog) target;
                    ObligationData data2 = (ObligationData) payload;
                    // The dialog is dismissed first and the close listener runs afterwards. With a
                    // null listener the dialog simply closes.
                    obligationDialog.dismiss();
                    CloseListener listener = data2.getListener();
                    if (listener != null) {
                        listener.onClose();
                    }
                    break;
                }
                case 3: {
                    FeeAndCreditsTwoButtonDialog feeAndCreditsDialog = (FeeAndCreditsTwoButtonDialog) target;
                    FeeAndCreditsDialogData data3 = (FeeAndCreditsDialogData) payload;
                    // This button reports onDismiss, not onAccept, to the three-button listener
                    // after closing the dialog.
                    feeAndCreditsDialog.dismiss();
                    ThreeButtonListener onClickListener = data3.getListener();
                    if (onClickListener != null) {
                        onClickListener.onDismiss();
                    }
                    break;
                }
                case 4: {
                    PermissionsDialogFragment permissionsDialog = (PermissionsDialogFragment) target;
                    PermissionsDialogFragment.PermissionDataModel infoData = (PermissionsDialogFragment.PermissionDataModel) payload;
                    // Cancelling reports onCancel to the listener carried in the dialog's data, if
                    // one was set.
                    permissionsDialog.dismiss();
                    PermissionsDialogFragment.PermissionListener permissionListener = infoData.getListener();
                    if (permissionListener != null) {
                        permissionListener.onCancel();
                    }
                    break;
                }
                case 5: {
                    ConfirmationDialogFragment confirmationDialog = (ConfirmationDialogFragment) target;
                    ConfirmationDialogData data4 = (ConfirmationDialogData) payload;
                    // This is a dismiss path: the confirm listener gets onDismiss once the dialog
                    // is closed.
                    confirmationDialog.dismiss();
                    ConfirmListener onAccept = data4.getListener();
                    if (onAccept != null) {
                        onAccept.onDismiss();
                    }
                    break;
                }
                case 6: {
                    DiaryActivityDataItem diaryActivityData = (DiaryActivityDataItem) target;
                    DiaryActivityViewHolder holder = (DiaryActivityViewHolder) payload;
                    // The booking action is built from the diary item. Its id and action id are
                    // boxed, its type is fixed to CANCEL_APPOINTMENT, and its kind is the
                    // induction-task id. The remaining fields are left null or zero.
                    BookingAction action = new BookingAction(Integer.valueOf(diaryActivityData.getId()), null,
                            Integer.valueOf(diaryActivityData.getIdAction()), diaryActivityData.getName(), null,
                            BookingActionType.CANCEL_APPOINTMENT, null, null, diaryActivityData.getDuration(), null, null, null,
                            null, DiaryActivityActions.INDUCTION_TASK.getId());
                    NavController navController = holder.getNavController();
                    BraveVanConfigData configData = new BraveVanConfigData(false, action, null);
                    ActionToBookingDetail directions = new ActionToBookingDetail(configData);
                    // Navigate only when the current destination defines this action
                    NavDestination currentDestination = navController.getCurrentDestination();
                    if (currentDestination != null && currentDestination.getAction(R.id.action_to_booking_detail_fragment) != null) {
                        navController.navigate(directions);
                    }
                    break;
                }
                case 7: {
                    ResultPollData data = (ResultPollData) target;
                    PollFaceDialogFragment pollFaceDialog = (PollFaceDialogFragment) payload;
                    // The inner try keeps poll failures local. They show a short toast (duration 0
                    // is Toast.LENGTH_SHORT) and are reported, and the dialog stays open because
                    // dismiss is skipped.
                    try {
                        OnSendCustomPollListener onSendCustomPollListener = data.getOnClickSendCustomPoll();
                        if (onSendCustomPollListener != null) {
                            int idPoll = data.getPollDataItem().getIdPoll();
                            QuestionAndAnswer[] constituent = new QuestionAndAnswer[1];
                            // The answer whose icon matches the selected face
                            Answer selectedAnswer = null;
                            // Only the first question of the poll is answered. An empty question
                            // list throws IndexOutOfBoundsException, which the inner catch
                            // handles.
                            for (Answer answer : ((Question) data.getPollDataItem().getQuestions().get(0)).getAnswers()) {
                                // Icons are compared with ==, and the first answer whose icon
                                // equals the selected face wins. For example, if the second of
                                // three answers matches, its idAnswer is the one sent.
                                if (answer.getIcon() == pollFaceDialog.getSelectedFace()) {
                                    selectedAnswer = answer;
                                    break;
                                }
                            }
                            if (selectedAnswer == null) {
                                // A face with no matching answer is treated as an error rather
                                // than sending nothing, and the catch below turns it into a toast.
                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                            }
                            int idAnswer = selectedAnswer.getIdAnswer();
                            int idQuestion = ((Question) data.getPollDataItem().getQuestions().get(0)).getIdQuestion();
                            // The first argument is an empty string, so only the answer and
                            // question ids identify the choice.
                            constituent[0] = new QuestionAndAnswer("", idAnswer, idQuestion);
                            // The listener receives the poll id and a one-element list holding the
                            // single question and answer pair.
                            onSendCustomPollListener.onSendCustomPoll(new ParamsAnswerPoll(idPoll, CollectionsKt.arrayListOf(constituent)));
                        }
                        // This is also reached when there is no send listener, so the dialog still
                        // closes without sending anything.
                        pollFaceDialog.dismiss();
                    } catch (Exception e) {
                        Toast.makeText(pollFaceDialog.requireContext(), R.string.txt_generic_error_message, 0).show();
                        ErrorReporter.INSTANCE.log(e, null);
                    }
                    break;
                }
                case 8: {
                    LinearLayout contentTableView = (LinearLayout) target;
                    CooperTestViewHolder cooperTestViewHolder = (CooperTestViewHolder) payload;
                    // 8 is View.GONE. A hidden table opens, and any other visibility (VISIBLE or
                    // INVISIBLE) makes it close.
                    if (contentTableView.getVisibility() == 8) {
                        // The arrow is the binding's score subscore view cast to ImageView. It
                        // rotates right on open and left on close.
                        ImageView arrow = (ImageView) cooperTestViewHolder.getBinding().tvDiaryItemInfoScorePorcentageSubscore;
                        arrow.startAnimation(AnimationUtils.loadAnimation(arrow.getContext(), R.anim.anim_rotate_right));
                        contentTableView.startAnimation(AnimationUtils.loadAnimation(contentTableView.getContext(), R.anim.anim_translate_open_card));
                        // 0 is View.VISIBLE. It is set right after the open animation starts, so
                        // the table is on screen while the animation plays.
                        contentTableView.setVisibility(0);
                    } else {
                        ImageView arrow = (ImageView) cooperTestViewHolder.getBinding().tvDiaryItemInfoScorePorcentageSubscore;
                        arrow.startAnimation(AnimationUtils.loadAnimation(arrow.getContext(), R.anim.anim_rotate_left));
                        Animation loadAnimation = AnimationUtils.loadAnimation(contentTableView.getContext(), R.anim.anim_translate_close_card);
                        // On close, the table's visibility is not changed here. The listener
                        // attached to the close animation is given the table view and handles the
                        // end of the animation.
                        loadAnimation.setAnimationListener(new HideOnAnimationEnd(contentTableView));
                        contentTableView.startAnimation(loadAnimation);
                    }
                    break;
                }
                case 9: {
                    // This is the same toggle as case 8, except that the arrow is passed in
                    // directly instead of being read from a view holder's binding.
                    LinearLayout contentTableView = (LinearLayout) target;
                    ImageView arrowDropDown = (ImageView) payload;
                    if (contentTableView.getVisibility() == 8) {
                        arrowDropDown.startAnimation(AnimationUtils.loadAnimation(arrowDropDown.getContext(), R.anim.anim_rotate_right));
                        contentTableView.startAnimation(AnimationUtils.loadAnimation(contentTableView.getContext(), R.anim.anim_translate_open_card));
                        contentTableView.setVisibility(0);
                    } else {
                        arrowDropDown.startAnimation(AnimationUtils.loadAnimation(arrowDropDown.getContext(), R.anim.anim_rotate_left));
                        Animation loadAnimation2 = AnimationUtils.loadAnimation(contentTableView.getContext(), R.anim.anim_translate_close_card);
                        loadAnimation2.setAnimationListener(new HideOnAnimationEnd(contentTableView));
                        contentTableView.startAnimation(loadAnimation2);
                    }
                    break;
                }
                case 10: {
                    BasculeConfigFragment fragment = (BasculeConfigFragment) target;
                    BasculeConfig basculeConfig = (BasculeConfig) payload;
                    // getContext() is null once the fragment is detached, and in that case the
                    // click does nothing.
                    Context context = fragment.getContext();
                    if (context != null) {
                        Calendar instance = Calendar.getInstance();
                        String birthdate = basculeConfig.getBirthdate();
                        // parse throws ParseException for text not in yyyy-MM-dd form. The
                        // exception passes out through sneakyThrow, and no picker is shown.
                        Date parse = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(birthdate);
                        if (parse != null) {
                            instance.setTime(parse);
                        }
                        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. A birthdate
                        // of 1990-05-17 opens the picker at 1990, month index 4 (both APIs use
                        // zero-based months), day 17. The chosen date goes to the fragment's
                        // settings observer.
                        new DatePickerDialog(context, R.style.StyleDatePicker, fragment.getSettingsObserver(), instance.get(1), instance.get(2), instance.get(5)).show();
                    }
                    break;
                }
                case 11: {
                    ProductPairViewHolder productPairViewHolder = (ProductPairViewHolder) target;
                    Pair products = (Pair) payload;
                    // Only the first product of the pair is reported, and the second value is
                    // ignored by this click.
                    productPairViewHolder.getListener().onProductSelected((Product) products.getFirst());
                    break;
                }
                case 12: {
                    BookingListener listener = (BookingListener) target;
                    Schedule schedule = (Schedule) payload;
                    // A click asks the listener to subscribe this schedule to its waiting queue.
                    listener.onWaitingQueueAction(schedule, QueueAction.SUBSCRIBE);
                    break;
                }
                case 13: {
                    CalendarLogs calendarLogs = (CalendarLogs) target;
                    WorkoutCalendarAdapter workoutCalendarAdapter = (WorkoutCalendarAdapter) payload;
                    // Only the log type 1 opens the session; every other type opens the log's
                    // exercise, and a log without an exercise is ignored.
                    switch (calendarLogs.getType()) {
                        case 1:
                            // The whole log entry, not just its exercise, is passed for type 1.
                            workoutCalendarAdapter.getListener().onWorkoutSelected(calendarLogs);
                            break;
                        default: {
                            Exercise exercise = calendarLogs.getExercise();
                            if (exercise != null) {
                                workoutCalendarAdapter.getListener().onExerciseSelected(exercise);
                            }
                            break;
                        }
                    }
                    break;
                }
                case 14: {
                    SportOrActivityViewHolder sportOrActivityViewHolder = (SportOrActivityViewHolder) target;
                    Sport sport = (Sport) payload;
                    // The switch's checked state is read at click time. Checked adds the sport to
                    // the shared selection, and unchecked removes it.
                    if (((SwitchCompat) sportOrActivityViewHolder.getBinding().switchAddOrReplaceElement).isChecked()) {
                        sportOrActivityViewHolder.getElementsSelected().getSportsSelected().add(sport);
                    } else {
                        sportOrActivityViewHolder.getElementsSelected().getSportsSelected().remove(sport);
                    }
                    // The delegate's filter reset runs after either change, so it sees the
                    // selection already updated.
                    sportOrActivityViewHolder.getDelegate().onFilterReset();
                    break;
                }
                case 15: {
                    SelectableItemViewHolder selectableItemViewHolder = (SelectableItemViewHolder) target;
                    Sport sport = (Sport) payload;
                    // This is the same add or remove as case 14, but the state comes from the
                    // binding's labelView cast to SwitchCompat.
                    if (((SwitchCompat) selectableItemViewHolder.getBinding().labelView).isChecked()) {
                        selectableItemViewHolder.getElementsSelected().getSportsSelected().add(sport);
                    } else {
                        selectableItemViewHolder.getElementsSelected().getSportsSelected().remove(sport);
                    }
                    selectableItemViewHolder.getDelegate().onFilterReset();
                    break;
                }
                default: {
                    // Reached for any actionIndex outside 0 to 15.
                    VirtualClassListener listener = (VirtualClassListener) target;
                    Video video = (Video) payload;
                    listener.onVideoClick(video);
                    break;
                }
            }
        } catch (Throwable thrown) {
            // The throwable is rethrown as is, without wrapping, so callers see its original type.
            // sneakyThrow never returns, and the throw keyword here only tells the compiler that
            // this path ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as ParseException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time. At the call site T is
        // inferred as RuntimeException, which lets a checked throwable pass without a throws
        // clause.
        throw (T) thrown;
    }
}
