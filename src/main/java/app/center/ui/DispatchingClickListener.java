/*
 * Routes View clicks from many screens through one listener, choosing a handler by the action code
 * fixed at construction. Each handler casts the stored target and argument to the types it expects
 * and checks them for null. It then calls a listener or callback, dismisses a dialog, saves state,
 * or navigates. The handlers cover menu and list selections, dialog buttons for ads,
 * confirmations, info and result screens, center picking, poll answers, an expandable card, diary
 * and health-test navigation, new training sets and filter toggles. The listener holds no mutable
 * state: what a click needs is captured at creation, except values such as the adapter position,
 * switch state or current navigation destination, which are read at click time.
 */
package app.center.ui;

import androidx.navigation.NavDestination;

import androidx.navigation.NavController;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.fitnessone.R;
import com.zalnerix.center.ui.MainCenterFragment;
import com.zalnerix.common.entities.api.AdsData;
import com.zalnerix.common.entities.api.CentersData;
import com.zalnerix.common.entities.api.LanguageDataSettings;
import com.zalnerix.common.entities.api.MenuOption;
import com.zalnerix.common.entities.api.booking.Schedule;
import com.zalnerix.common.entities.api.home.DiaryActivityActions;
import com.zalnerix.common.entities.api.home.DiaryActivityDataItem;
import com.zalnerix.common.entities.api.polls.Answer;
import com.zalnerix.common.entities.api.polls.OnSendCustomPollListener;
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll;
import com.zalnerix.common.entities.api.polls.QuestionAndAnswer;
import com.zalnerix.common.entities.api.polls.ResultPollData;
import com.zalnerix.common.entities.api.shop.Product;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem;
import com.zalnerix.common.entities.api.training.series.BraroVia;
import com.zalnerix.common.entities.api.training.series.BraroViaData;
import com.zalnerix.common.entities.uimodel.chat.Message;
import com.zalnerix.common.entities.uimodel.commons.InfoDataModel;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments;
import com.zalnerix.common.entities.uimodel.profile.ProgressProfileOptions;
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction;
import com.zalnerix.common.entities.uimodel.elbemex.BookingActionType;
import com.zalnerix.common.entities.uimodel.elbemex.BookingData;
import com.zalnerix.diet.ui.fragments.DietFragment;

import app.reporting.ErrorReporter;
import app.exercises.ElementsAdapter;
import app.booking.BookingDataCallback;
import app.drabetra.DrabeTraFragment;
import viewmodels.SelectMyCenterViewModel;
import healthtest.adapters.UnitViewHolder;
import app.training.series.BraroViaViewHolder;
import diary.DiaryActivityViewHolder;
import app.callbacks.NavToHealthTest;
import app.callbacks.ProfileProgressTabFragment;
import app.training.adapter.ExerciseCompactViewHolder;
import app.training.adapter.SelectableItemViewHolder;
import reservations.ReservationListener;
import app.adapter.click.ChatMessageAdapter;
import app.diary.ui2.ActionMainDiaryToScheduledVideocall;
import app.ui.clicks.TimeZoneListViewHolder;
import garrorio.PollDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import app.dialog.CommercialAdDialogFragment;
import app.dialog.DialogConfirmationData;
import app.dialog.DialogConfirmationFragment;
import app.dialog.FeeAndCreditsListener;
import app.dialog.InfoDialogFragment;
import app.dialog.ResultScreenFragment;
import app.diet.IntakeMenuListener;
import app.diet.IntakeViewHolder;
import app.language.LanguageSelectionListener;
import view.animation.HideOnAnimationEnd;
import training.listeners.ExerciseListener;
import training.listeners.SerieEditListener;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import shop.ui.ShopHighlightsAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.TimeZone;

public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Selects the handler in onClick; it is never changed after construction.
     */
    public final int action;
    /**
     * Cast to a different type for each action; objects that do not match the action fail with
     * ClassCastException only when the view is clicked, not when the listener is created.
     */
    public final Object target;
    public final Object argument;

    @Override
    public final void onClick(View view) {
        // Only action 2 sets this, to record that the ad had a non-null button URL.
        Unit result = null;
        switch (this.action) {
            case 0:
                MainCenterFragment mainCenterFragment = (MainCenterFragment) this.target;
                MenuOption menuOption = (MenuOption) this.argument;
                // Each of these checks throws NullPointerException if the captured object is null.
                Intrinsics.checkNotNullParameter(mainCenterFragment, "$this_run");
                Intrinsics.checkNotNullParameter(menuOption, "$item");
                mainCenterFragment.handleMenuOption(menuOption);
                return;
            case 1:
                TimeZoneListViewHolder viewHolder = (TimeZoneListViewHolder) this.target;
                Message message = (Message) this.argument;
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(message, "$message");
                ChatMessageAdapter.MessageActionListener messageListener = viewHolder.getListener();
                // Only the first media item's id is sent; first() throws NoSuchElementException
                // when the message has no media.
                messageListener.onMessageSelected(CollectionsKt.first(message.getMedia()).getId());
                return;
            case 2:
                AdsData adsData = (AdsData) this.target;
                CommercialAdDialogFragment commercialAdDialogFragment = (CommercialAdDialogFragment) this.argument;
                Intrinsics.checkNotNullParameter(adsData, "$adsData");
                Intrinsics.checkNotNullParameter(commercialAdDialogFragment, "this$0");
                String urlBtnAndroid = adsData.getUrlBtnAndroid();
                if (urlBtnAndroid != null) {
                    // Action 2 has three outcomes. A non-empty URL logs an analytics event and
                    // opens in a custom tab while the dialog stays open. An empty URL notifies the
                    // dismiss listener and closes the dialog. A null URL leaves result null and
                    // takes the same dismissal below.
                    if ((urlBtnAndroid.length() > 0 ? 1 : 0) != 0) {
                        FirebaseAnalytics.getInstance(commercialAdDialogFragment.requireContext()).logEvent("Evnt_Image_Ad_Bloqueante", null);
                        commercialAdDialogFragment.openCustomTab(urlBtnAndroid);
                    } else {
                        CommercialAdDialogFragment.AdDismissListener adListener = commercialAdDialogFragment.getListener();
                        if (adListener != null) {
                            adListener.onAdDismissed(adsData.getId());
                        }
                        commercialAdDialogFragment.dismiss();
                    }
                    result = Unit.INSTANCE;
                }
                // result is null only when the URL was null, because every non-null URL sets it to
                // Unit above.
                if (result == null) {
                    CommercialAdDialogFragment.AdDismissListener adListener = commercialAdDialogFragment.getListener();
                    if (adListener != null) {
                        adListener.onAdDismissed(adsData.getId());
                    }
                    commercialAdDialogFragment.dismiss();
                    return;
                }
                return;
            case 3:
                DialogConfirmationFragment dialogConfirmationFragment = (DialogConfirmationFragment) this.target;
                DialogConfirmationData dialogConfirmationData = (DialogConfirmationData) this.argument;
                Intrinsics.checkNotNullParameter(dialogConfirmationFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialogConfirmationData, "$data");
                // The dialog closes before the optional listener runs; with no listener the click
                // just closes it.
                dialogConfirmationFragment.dismiss();
                FeeAndCreditsListener feeAndCreditsListener = dialogConfirmationData.getListener();
                if (feeAndCreditsListener != null) {
                    feeAndCreditsListener.onAccept();
                    return;
                }
                return;
            case 4:
                InfoDialogFragment infoDialogFragment = (InfoDialogFragment) this.target;
                InfoDataModel infoDataModel = (InfoDataModel) this.argument;
                Intrinsics.checkNotNullParameter(infoDialogFragment, "this$0");
                Intrinsics.checkNotNullParameter(infoDataModel, "$infoData");
                // Same order as action 3: dismiss first, then the optional onClose callback.
                infoDialogFragment.dismiss();
                InfoDialogFragment.InfoDialogListener listener = infoDataModel.getListener();
                if (listener != null) {
                    listener.onClose();
                    return;
                }
                return;
            case 5:
                ResultData resultData = (ResultData) this.target;
                ResultScreenFragment resultScreenFragment = (ResultScreenFragment) this.argument;
                ResultScreenFragment.Companion resultFactory = ResultScreenFragment.Companion;
                Intrinsics.checkNotNullParameter(resultData, "$resultData");
                Intrinsics.checkNotNullParameter(resultScreenFragment, "this$0");
                ResultScreenFragment.ActionCallback listener1 = resultData.getListener1();
                // Unlike actions 3 and 4, the callback runs before the dialog is dismissed.
                if (listener1 != null) {
                    listener1.onAction();
                }
                resultScreenFragment.dismiss();
                return;
            case 6:
                DrabeTraFragment drabeTraFragment = (DrabeTraFragment) this.target;
                DrabeTraFragment.CentersCallback confirmListener = (DrabeTraFragment.CentersCallback) this.argument;
                Intrinsics.checkNotNullParameter(drabeTraFragment, "this$0");
                Intrinsics.checkNotNullParameter(confirmListener, "$listener");
                CentersData data = drabeTraFragment.getSelectedCenter();
                // With no center selected the click does nothing and the dialog stays open.
                if (data != null) {
                    SelectMyCenterViewModel selectMyCenterViewModel = drabeTraFragment.getViewModel();
                    // Throws NullPointerException if the fragment returns no view model.
                    Objects.requireNonNull(selectMyCenterViewModel);
                    // The center is saved before onCenterPicked runs, so the listener can read the
                    // new selection.
                    selectMyCenterViewModel.getCentersRepository().saveCenter(data);
                    confirmListener.onCenterPicked();
                    drabeTraFragment.dismiss();
                    return;
                }
                return;
            case 7:
                DiaryActivityDataItem diaryActivityDataItem = (DiaryActivityDataItem) this.target;
                DiaryActivityViewHolder diaryActivityViewHolder = (DiaryActivityViewHolder) this.argument;
                Intrinsics.checkNotNullParameter(diaryActivityDataItem, "$diaryActivityData");
                Intrinsics.checkNotNullParameter(diaryActivityViewHolder, "this$0");
                // The diary item's fields are copied one by one into the booking action handed to
                // the next screen.
                int id = diaryActivityDataItem.getId();
                int idAction = diaryActivityDataItem.getIdAction();
                String name = diaryActivityDataItem.getName();
                BookingActionType bookingActionType = BookingActionType.CANCEL_APPOINTMENT;
                String description = diaryActivityDataItem.getDescription();
                String urlImage = diaryActivityDataItem.getUrlImage();
                String room = diaryActivityDataItem.getRoom();
                int duration = diaryActivityDataItem.getDuration();
                String url = diaryActivityDataItem.getUrl();
                String staff = diaryActivityDataItem.getStaff();
                String date = diaryActivityDataItem.getDate();
                // The diary item is rebuilt as a cancel-appointment BookingAction with the web
                // action id; the colour is left null.
                BookingAction bookingAction = new BookingAction(Integer.valueOf(id), null, Integer.valueOf(idAction), name, description, bookingActionType, urlImage, room, duration, null, url, staff, date, DiaryActivityActions.ACTIVITY_TO_WEB.getId());
                NavController navController = diaryActivityViewHolder.getNavController();
                ActionMainDiaryToScheduledVideocall directions = new ActionMainDiaryToScheduledVideocall(bookingAction);
                Intrinsics.checkNotNullParameter(navController, "<this>");
                // NavController throws when asked to navigate with an action the current
                // destination lacks, so this check turns a stale or repeated tap into a no-op; a
                // null destination is skipped the same way.
                NavDestination currentDestination = navController.getCurrentDestination();
                // navigate only when the current destination offers this action
                if (currentDestination != null && currentDestination.getAction(R.id.action_main_diary_to_nav_to_scheduled_videocall) != null) {
                    navController.navigate(directions);
                }
                return;
            case 8:
                ResultPollData resultPollData = (ResultPollData) this.target;
                PollDialogFragment pollDialogFragment = (PollDialogFragment) this.argument;
                Intrinsics.checkNotNullParameter(resultPollData, "$data");
                Intrinsics.checkNotNullParameter(pollDialogFragment, "this$0");
                try {
                    // Without a send listener no answer is built and the dialog simply closes.
                    OnSendCustomPollListener onClickSendCustomPoll = resultPollData.getOnClickSendCustomPoll();
                    if (onClickSendCustomPoll != null) {
                        int idPoll = resultPollData.getPollDataItem().getIdPoll();
                        QuestionAndAnswer[] questionAndAnswerArr = new QuestionAndAnswer[1];
                        // the answer whose icon matches the selected rating
                        Answer selectedAnswer = null;
                        for (Answer answer : resultPollData.getPollDataItem().getQuestions().get(0).getAnswers()) {
                            // Icons count from 1 and the selected index from 0, so selected index
                            // 2 looks for the answer with icon 3.
                            if (answer.getIcon() == pollDialogFragment.getSelectedIndex() + 1) {
                                selectedAnswer = answer;
                                break;
                            }
                        }
                        // A missing match, like an empty question list at get(0), throws into the
                        // catch below: the dialog stays open, an error toast shows and the
                        // exception is reported.
                        if (selectedAnswer == null) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        int idAnswer = selectedAnswer.getIdAnswer();
                        int idQuestion = resultPollData.getPollDataItem().getQuestions().get(0).getIdQuestion();
                        // Only the first question is answered, with an empty text plus the chosen
                        // answer id and question id.
                        questionAndAnswerArr[0] = new QuestionAndAnswer("", idAnswer, idQuestion);
                        ArrayList arrayList = CollectionsKt.arrayListOf(questionAndAnswerArr);
                        onClickSendCustomPoll.onSendCustomPoll(new ParamsAnswerPoll(idPoll, arrayList));
                    }
                    pollDialogFragment.dismiss();
                    return;
                } catch (Exception e) {
                    Toast.makeText(pollDialogFragment.requireContext(), R.string.txt_generic_error_message, 0).show();
                    ErrorReporter.INSTANCE.log(e, null);
                    return;
                }
            case 9:
                IntakeMenuListener listener2 = (IntakeMenuListener) this.target;
                IntakeViewHolder intakeViewHolder = (IntakeViewHolder) this.argument;
                Intrinsics.checkNotNullParameter(listener2, "$listener");
                Intrinsics.checkNotNullParameter(intakeViewHolder, "this$0");
                // The adapter position is read at click time, not when the listener was bound.
                listener2.onItemClick(intakeViewHolder.getAdapterPosition());
                return;
            case 10:
                String str = (String) this.target;
                DietFragment dietFragment = (DietFragment) this.argument;
                Intrinsics.checkNotNullParameter(dietFragment, "this$0");
                // Null observations make the click do nothing; otherwise the text opens in an info
                // dialog titled with the localized observations label.
                if (str != null) {
                    String string = dietFragment.getString(R.string.txt_observations_label);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.txt_observations_label)");
                    dietFragment.showInfoDialog(string, str);
                    return;
                }
                return;
            case 11:
                LinearLayout contentTableView = (LinearLayout) this.target;
                ImageView arrowDropDown = (ImageView) this.argument;
                Intrinsics.checkNotNullParameter(contentTableView, "$contentTableView");
                Intrinsics.checkNotNullParameter(arrowDropDown, "$arrowDropDown");
                // Only GONE (8) counts as collapsed; any other visibility, including INVISIBLE,
                // takes the closing path.
                if (contentTableView.getVisibility() == 8) {
                    arrowDropDown.startAnimation(AnimationUtils.loadAnimation(arrowDropDown.getContext(), R.anim.anim_rotate_right));
                    contentTableView.startAnimation(AnimationUtils.loadAnimation(contentTableView.getContext(), R.anim.anim_translate_open_card));
                    contentTableView.setVisibility(0);
                    return;
                }
                arrowDropDown.startAnimation(AnimationUtils.loadAnimation(arrowDropDown.getContext(), R.anim.anim_rotate_left));
                Animation loadAnimation = AnimationUtils.loadAnimation(contentTableView.getContext(), R.anim.anim_translate_close_card);
                // The card's visibility is not changed here; the listener attached to the close
                // animation is given the card view and receives that animation's callbacks.
                loadAnimation.setAnimationListener(new HideOnAnimationEnd(contentTableView));
                contentTableView.startAnimation(loadAnimation);
                return;
            case 12:
                BookingDataCallback listener3 = (BookingDataCallback) this.target;
                BookingData details = (BookingData) this.argument;
                Intrinsics.checkNotNullParameter(listener3, "$listener");
                Intrinsics.checkNotNullParameter(details, "$details");
                // The booking data captured when the listener was created goes to the callback
                // unchanged.
                listener3.onBookingData(details);
                return;
            case 13:
                ProfileProgressTabFragment profileProgressTabFragment = (ProfileProgressTabFragment) this.target;
                ProgressProfileOptions progressProfileOptions = (ProgressProfileOptions) this.argument;
                Intrinsics.checkNotNullParameter(profileProgressTabFragment, "this$0");
                Intrinsics.checkNotNullParameter(progressProfileOptions, "$option");
                NavController healthNavController = profileProgressTabFragment.navController;
                // A navController that was never set throws as an uninitialized property instead
                // of returning quietly.
                if (healthNavController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                NavToHealthTest healthTestDirections = new NavToHealthTest(new HealthTestArguments(progressProfileOptions.getName(), progressProfileOptions.getType()));
                NavDestination healthDestination = healthNavController.getCurrentDestination();
                // Same destination check as action 7, here for the health-test action.
                if (healthDestination != null && healthDestination.getAction(R.id.nav_to_health_test) != null) {
                    healthNavController.navigate(healthTestDirections);
                }
                return;
            case 14:
                LanguageSelectionListener listener4 = (LanguageSelectionListener) this.target;
                LanguageDataSettings language = (LanguageDataSettings) this.argument;
                Intrinsics.checkNotNullParameter(listener4, "$listener");
                Intrinsics.checkNotNullParameter(language, "$language");
                // Only the language code, not the whole settings object, reaches the listener.
                listener4.onLanguageSelected(language.getCodeLanguage());
                return;
            case 15:
                ShopHighlightsAdapter adapter = (ShopHighlightsAdapter) this.target;
                Product product = (Product) this.argument;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(product, "$product");
                // The adapter's listener is read at click time, not captured when the row was
                // bound.
                adapter.getListener().onProductSelected(product);
                return;
            case 16:
                ReservationListener listener5 = (ReservationListener) this.target;
                Schedule details2 = (Schedule) this.argument;
                Intrinsics.checkNotNullParameter(listener5, "$listener");
                Intrinsics.checkNotNullParameter(details2, "$details");
                // Opens the schedule description through the listener captured when this click
                // listener was created.
                listener5.onShowDescription(details2);
                return;
            case 17:
                ElementsAdapter elementsAdapter = (ElementsAdapter) this.target;
                ExercisesObjectiveFilterItem exercisesObjectiveFilterItem = (ExercisesObjectiveFilterItem) this.argument;
                Intrinsics.checkNotNullParameter(elementsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(exercisesObjectiveFilterItem, "$exercise");
                // Same pattern as action 15: the adapter's listener is fetched on each click and
                // given the filter item.
                elementsAdapter.getListener().onObjectiveFilterSelected(exercisesObjectiveFilterItem);
                return;
            case 18:
                BraroViaViewHolder braroViaViewHolder = (BraroViaViewHolder) this.target;
                SerieEditListener actions = (SerieEditListener) this.argument;
                Intrinsics.checkNotNullParameter(braroViaViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(actions, "$actions");
                BraroViaData braroViaData = braroViaViewHolder.getSerie();
                // A holder with no series ignores the click.
                if (braroViaData != null) {
                    // The new set reuses the detail id of the last existing detail and is
                    // numbered one past the current count; for example, 3 existing sets give
                    // number 4.
                    long idDetail = CollectionsKt.last(braroViaData.getMemberWorkoutDetails()).getIdDetail();
                    // The last() call above throws NoSuchElementException when the series has no
                    // details, so a series needs at least one before a set can be added.
                    int size = braroViaData.getMemberWorkoutDetails().size() + 1;
                    // The timestamp is formatted in UTC with no zone suffix: year-month-day, a
                    // literal T, then hours, minutes and seconds.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    String format = simpleDateFormat.format(new Date());
                    Intrinsics.checkNotNullExpressionValue(format, "simpleDateFormat.format(Date())");
                    // Zeroed and empty fields are left for the user to edit.
                    actions.onSerieAdded(new BraroVia(format, 0, 0, 0, idDetail, 0.0d, 0.0d, "", size, 0, 0, ""));
                    return;
                }
                return;
            case 19:
                SelectableItemViewHolder selectableItemViewHolder = (SelectableItemViewHolder) this.target;
                ExercisesObjectiveFilterItem exerciseFilter = (ExercisesObjectiveFilterItem) this.argument;
                Intrinsics.checkNotNullParameter(selectableItemViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(exerciseFilter, "$exerciseFilter");
                // The switch state is read at click time: checked adds the filter to the
                // selection, unchecked removes it.
                if (((SwitchCompat) selectableItemViewHolder.getBinding().labelView).isChecked()) {
                    selectableItemViewHolder.getElementsSelected().getExercisesSelected().add(exerciseFilter);
                } else {
                    selectableItemViewHolder.getElementsSelected().getExercisesSelected().remove(exerciseFilter);
                }
                // Both paths notify the delegate afterward, so it is told after every add or
                // remove.
                selectableItemViewHolder.getDelegate().onFilterReset();
                return;
            default:
                // Any action code outside 0 to 19 lands here and is treated as an exercise
                // selection, so a wrong code shows up as a cast failure here.
                ExerciseListener actions2 = (ExerciseListener) this.target;
                Exercise exercise = (Exercise) this.argument;
                Intrinsics.checkNotNullParameter(actions2, "$actions");
                Intrinsics.checkNotNullParameter(exercise, "$exercise");
                actions2.onExerciseSelected(exercise);
                return;
        }
    }

    /**
     * Parameter order differs from field order: target and argument come first and the action code
     * last.
     */
    public DispatchingClickListener(Object target, Object argument, int action) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }
}
