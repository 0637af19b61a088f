/*
 * Serves as one reusable LiveData observer and swipe-to-refresh listener for many screens, so a
 * single class carries the reaction logic for all of them. Each instance is fixed at construction
 * to one screen: kind picks the switch branch in onChanged, and target is cast to that branch's
 * fragment type before its binding, adapters and navigation are touched. Most branches hide a
 * loading view, then fill or swap a list, show a result dialog or toast, navigate, or finish the
 * host activity. Checked exceptions raised inside onChanged are rethrown unchanged through
 * rethrow, so the Observer signature needs no throws clause.
 */
package app.questionnaire2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.dialog.LoadingMessageDialog;
import app.dialog.ResultScreenFragment;
import app.exercises.SessionHistoryAdapter;
import app.format.LoadingUtil;
import app.listeners2.ActivityFilterAdapter;
import app.listeners2.CalendarWeekHolder;
import app.listeners2.WorkoutCalendarAdapter;
import app.reservations.ElbeMexFragment;
import app.obsalin.ui.ObsaLinAdapter;
import app.settings.DataAccessSettingsBackListener;
import app.sportactivity.args.CalendarTabFragment;
import app.training.adapter.ActivityFilterHolder;
import app.training.navargs.HistoricalSessionsNavigationListener;
import app.training.navargs.WorkoutFinishListener;
import app.ui.binding.DetailScreenBinding;
import app.bindings.NotificationNoticesSettingsBinding;
import fragmentbindings.MainShopBinding;
import app.ui.binding2.AddOrReplaceSportActivityBinding;
import app.wallet.ui.LoyaltyFragment;
import app.binding2.AddElementBinding;
import app.binding2.ConfirmationDialogBinding;
import app.binding2.WorkoutFragmentBinding;
import app.callback.FormatUtils;
import sessions.FragmentSessionsTrainingBinding;
import formbindings.InductionFormBinding;
import confirmation.ConfirmDialog;
import adapters.FormPageAdapter;
import calendarbinding.FragmentRegisterSportActivityInCalendarBinding;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import obsalin.ObsaLinExerciseListRetryListener;
import shop.ui.CategorySelectedProperties;
import shop.ui.ProductAdapter;
import shop.ui.ShopProductsAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.fitnessone.R;
import com.zalnerix.common.entities.api.ExternalApp;
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings;
import com.zalnerix.common.entities.api.TimeZoneData;
import com.zalnerix.common.entities.api.shop.Product;
import com.zalnerix.common.entities.api.shop.ProductsRecomended;
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.historical.HistoricalSessionsList;
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen;
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper;
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace;
import com.zalnerix.questionnaires.ui.fragments.InductionFormFragment;
import com.zalnerix.settings.ui.ChangeLanguageFragment;
import com.zalnerix.settings.ui.DataAccessSettingsFragment;
import com.zalnerix.settings.ui.NotificationNoticesSettingsFragment;
import com.zalnerix.settings.ui.PersonalInformationSettingsFragment;
import com.zalnerix.shop.ui.fragments.CategoriesShopFragment;
import com.zalnerix.shop.ui.fragments.MainShopFragment;
import com.zalnerix.training.calendar.fragment.CalendarExerciseListDetailsFragment;
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarDetailsFragment;
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarFragment;
import com.zalnerix.training.obsalin.fragment.ObsaLinExerciseListFragment;
import com.zalnerix.training.obsalin.fragment.ObsaLinFragment;
import com.zalnerix.training.obsalin.fragment.ObsaLinSessionListFragment;
import com.zalnerix.training.trainingsession.fragment.HistoricalSessionsFragment;
import com.zalnerix.training.trainingsession.fragment.WorkoutFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Pair;
import kotlin.Unit;

/**
 * Shared observer and listener; {@code kind} selects which screen it serves and {@code target} holds that screen.
 */
public final class HeaderData implements Observer, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Branch selector for onChanged; it is set once in the constructor and never changes, and it
     * must match the runtime type of target or the cast at the top of the branch throws
     * ClassCastException.
     */
    public final int kind;
    /**
     * Screen this instance works on, held as Object and cast per branch; it is held for as long as
     * the observer or listener is registered.
     */
    public final Object target;

    /**
     * Casts target to CalendarExerciseListDetailsFragment whatever kind is, so an instance used as
     * a refresh listener must have been built with that fragment. It only stops the spinner and
     * starts no reload itself.
     */
    @Override
    public final void onRefresh() {
        // A target of any other type makes this cast throw ClassCastException.
        CalendarExerciseListDetailsFragment fragment = (CalendarExerciseListDetailsFragment) target;

        // The fragment's binding field is of the WorkoutFragmentBinding type, whose
        // swipeRefreshExercise view is cast to SwipeRefreshLayout.
        WorkoutFragmentBinding binding = fragment.binding;
        ((SwipeRefreshLayout) binding.swipeRefreshExercise).setRefreshing(false);
    }

    @Override
    public final void onChanged(Object value) {
        // Everything below runs inside a catch-all that hands any Throwable to rethrow, which
        // throws it again as is; a ParseException from the calendar branch therefore escapes
        // onChanged unwrapped.
        try {
            // Shared by the two branches that check the current nav destination before navigating;
            // every other branch leaves it unused.
            boolean shouldNavigate = true;
            // Set to Unit.INSTANCE when a branch has handled its value; several branches later
            // test it for null to choose a fallback such as hiding a list or showing an error
            // toast.
            Unit unitResult = null;

            // Each case returns at its end, so control never falls through to the next case.
            switch (kind) {
                case 0: {
                    // InductionFormFragment observer
                    InductionFormFragment fragment = (InductionFormFragment) target;
                    FormMapper.CompleteForm form = (FormMapper.CompleteForm) value;

                    InductionFormBinding binding = fragment.binding;
                    // The loading overlay is hidden whether or not a form arrived, so the screen
                    // never stays stuck on it.
                    binding.loadingOverlay.setVisibility(View.GONE);

                    if (form != null) {
                        InductionFormBinding binding2 = fragment.binding;
                        binding2.formContent.setVisibility(View.VISIBLE);

                        InductionFormBinding binding3 = fragment.binding;
                        // Orientation 0 is ViewPager2.ORIENTATION_HORIZONTAL, so the form pages
                        // swipe sideways.
                        binding3.formViewpager.setOrientation(0);

                        InductionFormBinding binding4 = fragment.binding;
                        // A new adapter is built on each emission, so a repeated form replaces the
                        // pages instead of adding to them.
                        binding4.formViewpager.setAdapter(new FormPageAdapter(form, true, 0));

                        InductionFormBinding binding7 = fragment.binding;
                        // The false argument jumps straight to the first page with no scroll
                        // animation.
                        binding7.formViewpager.setCurrentItem(0, false);
                    } else {
                        // A null form means there is nothing to fill in, so the user is sent on to
                        // the home activity.
                        NavController navController = NavHostFragment.findNavController(fragment);
                        NavDestination entry = navController.getCurrentDestination();
                        // Navigation is only attempted while the induction screen is still the
                        // current destination, so a late emission after the user has already left
                        // does not start a second navigation.
                        if (entry != null && R.id.inductionFragment == entry.getId()) {
                            shouldNavigate = true;
                        } else {
                            shouldNavigate = false;
                        }
                        if (shouldNavigate) {
                            navController.navigate(R.id.homeActivity, null, null);
                        }
                        // The hosting activity is finished on the null path even when no
                        // navigation happened, closing the induction flow either way.
                        Activity activity = fragment.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                    return;
                }
                case 1: {
                    // ChangeLanguageFragment observer
                    ChangeLanguageFragment fragment = (ChangeLanguageFragment) target;
                    // The value is unboxed when passed to setEnabled, so a null emission fails
                    // with NullPointerException.
                    Boolean enabled = (Boolean) value;

                    FragmentSessionsTrainingBinding binding = fragment.binding;
                    Button submitButton = (Button) binding.submitButton;
                    // Enables or disables the submit button according to the emitted flag.
                    submitButton.setEnabled(enabled);

                    if (fragment.languageAdapter != null) {
                        // Redrawing every row lets the list reflect the language selection that
                        // changed the enabled state; it is skipped while the adapter has not been
                        // created.
                        fragment.languageAdapter.notifyDataSetChanged();
                    }
                    return;
                }
                case 2: {
                    // DataAccessSettingsFragment observer
                    DataAccessSettingsFragment fragment = (DataAccessSettingsFragment) target;
                    // True means the password update worked and false means it failed; the boolean
                    // is unboxed in the if below, so null is not expected.
                    Boolean result = (Boolean) value;

                    if (fragment.childAdapter != null) {
                        // The child adapter's hide is called before the result dialog appears, and
                        // is skipped when childAdapter is null.
                        fragment.childAdapter.hide();
                    }

                    ResultScreenFragment successScreen;
                    ResultData successData;

                    // Both outcomes build a DOUBLE_TEXT ResultData; they differ in strings and
                    // level, and only the success path attaches a listener.
                    if (result) {
                        successData = new ResultData();
                        successData.setTitle(fragment.getString(R.string.txt_ready));
                        successData.setSubtitle(fragment.getString(R.string.txt_password_update_success));
                        successData.setText1(fragment.getString(R.string.txt_password_update_success_message_1));
                        successData.setText2(fragment.getString(R.string.txt_password_update_success_message_2));
                        successData.setType(TypeResultScreen.DOUBLE_TEXT);
                        successData.setLevel(LevelResultScreen.SUCCESS);

                        // The same listener handles both the first button and the close action, so
                        // either way of leaving the success screen goes through it.
                        DataAccessSettingsBackListener listener = new DataAccessSettingsBackListener(fragment);
                        successData.setListener1(listener);
                        successData.setCloseAction(listener);

                        successScreen = new ResultScreenFragment();
                        successScreen.setResultData(successData);
                    } else {
                        successData = new ResultData();
                        successData.setTitle(fragment.getString(R.string.txt_ops));
                        successData.setSubtitle(fragment.getString(R.string.txt_something_didnt_go_well));
                        successData.setText1(fragment.getString(R.string.txt_password_update_error_message_1));
                        successData.setText2(fragment.getString(R.string.txt_change_password_error_msg));
                        // The error screen only relabels its first button as a retry; no listener
                        // is set on this path.
                        successData.setTextButton1(fragment.getString(R.string.btn_txt_try_again));
                        successData.setType(TypeResultScreen.DOUBLE_TEXT);
                        successData.setLevel(LevelResultScreen.ERROR);

                        successScreen = new ResultScreenFragment();
                        successScreen.setResultData(successData);
                    }
                    // Either dialog is shown on the child fragment manager with the same tag.
                    successScreen.show(fragment.getChildFragmentManager(), "RESULT_UPDATE_PASSWORD");
                    return;
                }
                case 3: {
                    // NotificationNoticesSettingsFragment observer
                    NotificationNoticesSettingsFragment fragment = (NotificationNoticesSettingsFragment) target;
                    String message = (String) value;

                    NotificationNoticesSettingsBinding binding = fragment.binding;
                    // The frame layout is hidden before the message toast, whatever text arrives.
                    binding.frameLayout.setVisibility(View.GONE);

                    // Duration 0 is Toast.LENGTH_SHORT; the activity may be null if the fragment
                    // is detached.
                    Toast.makeText(fragment.getActivity(), message, 0).show();
                    return;
                }
                case 4: {
                    // PersonalInformationSettingsFragment observer
                    PersonalInformationSettingsFragment fragment = (PersonalInformationSettingsFragment) target;
                    String message = (String) value;

                    // Shows the emitted message as a short toast using the fragment's context.
                    Toast.makeText(fragment.getContext(), message, 0).show();
                    return;
                }
                case 5: {
                    // CategoriesShopFragment observer
                    CategoriesShopFragment fragment = (CategoriesShopFragment) target;
                    ShopHighlightsProducts highlights = (ShopHighlightsProducts) value;

                    // Emissions that arrive before the adapter exists are dropped; nothing is
                    // queued for later.
                    if (fragment.getAdapter() != null) {
                        CategorySelectedProperties categorySelected = fragment.categorySelected;
                        ShopProductsAdapter adapter = fragment.getAdapter();
                        adapter.setHighlights(highlights);
                        // The current category selection is passed along with the highlights so
                        // the first item can show both.
                        adapter.setFilterState(categorySelected);
                        // Only position 0 is rebound, leaving the product rows below untouched.
                        adapter.notifyItemChanged(0);
                    }
                    return;
                }
                case 6: {
                    // MainShopFragment observer
                    MainShopFragment fragment = (MainShopFragment) target;
                    ProductsRecomended recommended = (ProductsRecomended) value;

                    // Both the wrapper and its list may be null; either case skips this block and
                    // leaves unitResult null, which hides the list below.
                    if (recommended != null) {
                        ArrayList<Product> productsRecommended = recommended.getProductsRecommended();
                        if (productsRecommended != null) {
                            MainShopBinding binding = fragment.binding;
                            RecyclerView secondaryView = binding.rvShopRecomended;
                            Context context = fragment.requireContext();
                            int spanCount;
                            // Three or more products use two rows and fewer use one; for example 5
                            // products give spanCount 2, and 2 products give spanCount 1.
                            if (productsRecommended.size() >= 3) {
                                spanCount = 2;
                            } else {
                                spanCount = 1;
                            }
                            // Orientation 0 is GridLayoutManager.HORIZONTAL, so the span count is
                            // the number of rows and items scroll sideways.
                            GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount, 0, false);
                            secondaryView.setLayoutManager(layoutManager);

                            MainShopBinding binding2 = fragment.binding;
                            binding2.tvShopRecommendedLabel.setText(fragment.getString(R.string.txt_recommended));

                            MainShopBinding binding3 = fragment.binding;
                            // The fragment itself is passed to ProductAdapter along with the list.
                            binding3.rvShopRecomended.setAdapter(new ProductAdapter(productsRecommended, fragment));
                            binding3.rvShopRecomended.setVisibility(View.VISIBLE);
                            // Marks the list as shown so the hide step below is skipped.
                            unitResult = Unit.INSTANCE;
                        }
                    }
                    // Reached with unitResult null when the wrapper or its product list was null,
                    // in which case the recommended row is hidden.
                    if (unitResult == null) {
                        MainShopBinding binding = fragment.binding;
                        binding.rvShopRecomended.setVisibility(View.GONE);
                    }
                    return;
                }
                case 7: {
                    // ElbeMexFragment observer
                    ElbeMexFragment fragment = (ElbeMexFragment) target;
                    // The value is a string resource id, resolved to text here before it is handed
                    // on.
                    Integer resource = (Integer) value;

                    LoadingMessageDialog.MessageDialogListener listener = fragment.bookingListener;
                    // With no booking listener set, the message is dropped; getString is not
                    // called in that case.
                    if (listener != null) {
                        String message = fragment.getString(resource);
                        listener.onMessageChanged(message);
                    }
                    return;
                }
                case 9: {
                    // RegisterActivityLogsInCalendarDetailsFragment observer
                    RegisterActivityLogsInCalendarDetailsFragment fragment = (RegisterActivityLogsInCalendarDetailsFragment) target;
                    String observerValue = (String) value;

                    AddOrReplaceSportActivityBinding binding = fragment.binding;
                    // The watcher is removed before the programmatic setText and added back
                    // afterwards, so writing the observed value into the field does not trigger
                    // the watcher as if the user had typed it.
                    binding.etBraroViaObserver.removeTextChangedListener(fragment.getTextWatcherBraroVia());

                    binding = fragment.binding;
                    binding.etBraroViaObserver.setText(observerValue);

                    binding = fragment.binding;
                    binding.etBraroViaObserver.addTextChangedListener(fragment.getTextWatcherBraroVia());
                    return;
                }
                case 10: {
                    // RegisterActivityLogsInCalendarFragment observer
                    RegisterActivityLogsInCalendarFragment fragment = (RegisterActivityLogsInCalendarFragment) target;
                    ElementsToAddOrReplace elements = (ElementsToAddOrReplace) value;

                    FragmentRegisterSportActivityInCalendarBinding binding = fragment.binding;
                    // The loading frame is hidden before the elements are checked, so it also goes
                    // away on the error path.
                    binding.frameLayout.setVisibility(View.GONE);

                    if (elements != null) {
                        // An adapter that already exists is refreshed in place; the first time, a
                        // new one is created below.
                        if (fragment.getAdapter() != null) {
                            ActivityFilterAdapter adapter = fragment.getAdapter();
                            if (adapter != null) {
                                ActivityFilterHolder headerHolder = adapter.getHeaderHolder();
                                if (headerHolder != null) {
                                    // The header gets true when the adapter counts zero items, so
                                    // it can show its empty state.
                                    headerHolder.bind(adapter.countItems() == 0);
                                }
                                adapter.notifyDataSetChanged();
                                // Marks the adapter as refreshed so the creation step below is
                                // skipped.
                                unitResult = Unit.INSTANCE;
                            }
                        }
                        // Reached only when no adapter existed yet, such as on the first emission.
                        if (unitResult == null) {
                            int filterType = fragment.getNavArgs().getSubFilterId();
                            // The sub-filter id from the navigation arguments chooses the
                            // adapter's filter type, and the new adapter is stored on the fragment
                            // so later emissions take the refresh path.
                            fragment.setAdapter(new ActivityFilterAdapter(filterType, elements, fragment));

                            FragmentRegisterSportActivityInCalendarBinding binding2 = fragment.binding;
                            binding2.recyclerSportActivityInCalendar.setAdapter(fragment.getAdapter());

                            FragmentRegisterSportActivityInCalendarBinding binding3 = fragment.binding;
                            RecyclerView recyclerView = binding3.recyclerSportActivityInCalendar;
                            // The list fades in with anim_fade_in when it is filled the first
                            // time.
                            FormatUtils.startAnimation(recyclerView, "binding.recyclerSportActivityInCalendar", R.anim.anim_fade_in, 0);
                        }
                        // Set for any non-null elements, so the error toast below only appears
                        // when elements is null.
                        unitResult = Unit.INSTANCE;
                    }
                    if (unitResult == null) {
                        // Duration 1 is Toast.LENGTH_LONG.
                        Toast.makeText(fragment.requireContext(), R.string.txt_generic_error_message, 1).show();
                    }
                    return;
                }
                case 11: {
                    // CalendarTabFragment observer
                    CalendarTabFragment fragment = (CalendarTabFragment) target;
                    // The pair holds the selected day as a date string first and the workouts for
                    // that day second.
                    Pair calendarData = (Pair) value;

                    String date = (String) calendarData.getFirst();
                    ArrayList workouts = (ArrayList) calendarData.getSecond();

                    WorkoutCalendarAdapter adapter = fragment.getWorkoutsAdapter();
                    if (adapter != null) {
                        // Move the selected day to the received "yyyy-MM-dd" date in the configured time zone
                        Calendar selectedDay = adapter.getCalendar();
                        // Parsing in the adapter's configured zone puts the selected day at
                        // midnight of that date in that zone, not in the device zone.
                        TimeZone timeZone = adapter.getTimeZoneData().getTimeZoneByIana();
                        Locale locale = Locale.getDefault();
                        DateFormat format = new SimpleDateFormat("yyyy-MM-dd", locale);
                        format.setTimeZone(timeZone);
                        // A string that does not match yyyy-MM-dd makes parse throw
                        // ParseException, which leaves through the outer catch before the list or
                        // loading frame is touched.
                        Date parsedDate = format.parse(date);
                        selectedDay.setTime(parsedDate);
                        CalendarWeekHolder weekHolder = adapter.getCalendarHolder();
                        if (weekHolder != null) {
                            // The week strip is rebound so its highlight moves to the new selected
                            // day.
                            weekHolder.bindWeek();
                        }
                    }

                    WorkoutCalendarAdapter adapter2 = fragment.getWorkoutsAdapter();
                    if (adapter2 != null) {
                        // Position 0 is kept out of the range, so only the rows after it are
                        // replaced; the count is read before the clear. If getItemCount returns 5
                        // here and 4 after the addAll, this announces 4 rows removed from position
                        // 1 and the later call 3 inserted at 1.
                        adapter2.notifyItemRangeRemoved(1, adapter2.getItemCount() - 1);
                        // The list is cleared and refilled in place, so the adapter keeps the same
                        // list instance.
                        adapter2.getItems().clear();
                        adapter2.getItems().addAll(workouts);
                        // Read after the addAll, so the count reflects the new workouts.
                        adapter2.notifyItemRangeInserted(1, adapter2.getItemCount() - 1);
                    }

                    AddElementBinding binding = fragment.binding;
                    ((FrameLayout) binding.container).setVisibility(View.GONE);
                    return;
                }
                case 12: {
                    // ObsaLinExerciseListFragment observer
                    ObsaLinExerciseListFragment fragment = (ObsaLinExerciseListFragment) target;
                    // The emitted value is not read; every emission shows the retry dialog.
                    Boolean result = (Boolean) value;

                    // The retry listener wraps the fragment so the dialog can start the exercise
                    // list load again.
                    ConfirmDialog.newInstance(fragment.requireContext(), new ObsaLinExerciseListRetryListener(fragment)).show(fragment.getChildFragmentManager(), "CONFIRM_DIALOG_TAG");

                    Looper mainLooper = Looper.getMainLooper();
                    // Posting to the main looper keeps the view changes on the UI thread.
                    Handler handler = new Handler(mainLooper);
                    // Once the dialog is up, the loading frame gives way to the exercise list again.
                    Runnable action = () -> {
                        // The binding is read when the runnable runs, 500 ms after posting, not at
                        // posting time.
                        fragment.binding.secondaryButton.setVisibility(View.GONE);
                        fragment.binding.contentView.setVisibility(View.VISIBLE);
                    };
                    // Delay in milliseconds before the views are switched back.
                    long delay = 500L;
                    handler.postDelayed(action, delay);
                    return;
                }
                case 13: {
                    // ObsaLinFragment observer
                    ObsaLinFragment fragment = (ObsaLinFragment) target;
                    ArrayList data = (ArrayList) value;

                    // Emissions that arrive before the adapter exists are ignored.
                    if (fragment.getListener() != null) {
                        ObsaLinAdapter adapter = fragment.getListener();

                        // Same pattern as the calendar list: row 0 is kept, and the rows after it
                        // are announced as removed before the filter list changes and inserted
                        // after it is refilled.
                        adapter.notifyItemRangeRemoved(1, adapter.getItemCount() - 1);
                        // Filtering mode is switched on before the filter list is replaced.
                        adapter.setFiltering(true);
                        adapter.getFilterList().clear();
                        adapter.getFilterList().addAll(data);
                        adapter.notifyItemRangeInserted(1, adapter.getItemCount() - 1);
                    }
                    return;
                }
                case 14: {
                    // ObsaLinSessionListFragment observer
                    ObsaLinSessionListFragment fragment = (ObsaLinSessionListFragment) target;
                    // True means the sessions were handled and the screen should move on; false
                    // means a failure that shows the list again with an error toast.
                    Boolean result = (Boolean) value;

                    if (result) {
                        String screenName = "View_Training_Workout02";
                        // Logs an analytics event with that name and no parameters before
                        // navigating.
                        FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent(screenName, null);

                        NavController navController = fragment.navController;
                        NavDestination entry = navController.getCurrentDestination();
                        // Navigation happens only if the sessions list is still the current
                        // destination, avoiding a second navigation after the user has already
                        // left.
                        if (entry != null && R.id.self_training_list_sessions == entry.getId()) {
                            shouldNavigate = true;
                        } else {
                            shouldNavigate = false;
                        }
                        if (shouldNavigate) {
                            navController.navigate(R.id.nav_to_training, null, null);
                        }
                        // The activity is finished whether or not the navigation ran.
                        Activity activity = fragment.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    } else {
                        ConfirmationDialogBinding binding = fragment.binding;
                        ((FrameLayout) binding.secondaryButton).setVisibility(View.GONE);

                        binding = fragment.binding;
                        RecyclerView recyclerView = (RecyclerView) binding.contentView;
                        // The list fades back in with anim_fade_in and is made visible before the
                        // long error toast.
                        recyclerView.startAnimation(AnimationUtils.loadAnimation(recyclerView.getContext(), R.anim.anim_fade_in));
                        recyclerView.setVisibility(View.VISIBLE);

                        Toast.makeText(fragment.getContext(), R.string.txt_generic_error_message, 1).show();
                    }
                    return;
                }
                case 15: {
                    // HistoricalSessionsFragment observer
                    HistoricalSessionsFragment fragment = (HistoricalSessionsFragment) target;
                    HistoricalSessionsList sessionsList = (HistoricalSessionsList) value;

                    // A null list skips both branches and ends in the short error toast below.
                    if (sessionsList != null) {
                        if (!sessionsList.isEmpty()) {
                            DetailScreenBinding binding = fragment.binding;
                            // The loading frame is hidden on both the filled and the empty path.
                            binding.getFrameLoading().setVisibility(View.GONE);

                            binding = fragment.binding;
                            ((RecyclerView) binding.contentView).setHasFixedSize(true);

                            // Stays null when the fragment has no context, and setAdapter(null)
                            // then leaves the list with no adapter.
                            SessionHistoryAdapter adapter = null;
                            Context context = fragment.getContext();
                            if (context != null) {
                                // Regional settings and time zone are loaded from the view model's
                                // settings repository and passed to the adapter for showing the
                                // sessions.
                                RegionalConfigurationDataSettings regionalSettings = fragment.getViewModel().getSettingsRepository().loadRegionalConfiguration();
                                Exercise exercise = fragment.getNavArgs().getExercise();
                                // The listener wraps the fragment so that taps on a session can
                                // navigate from it.
                                HistoricalSessionsNavigationListener listener = new HistoricalSessionsNavigationListener(fragment);
                                TimeZoneData timeZone = fragment.getViewModel().getSettingsRepository().loadTimeZoneData();

                                adapter = new SessionHistoryAdapter(context, sessionsList, regionalSettings, exercise, listener, timeZone);
                            }

                            binding = fragment.binding;
                            ((RecyclerView) binding.contentView).setAdapter(adapter);

                        } else {
                            DetailScreenBinding binding = fragment.binding;
                            binding.getFrameLoading().setVisibility(View.GONE);

                            binding = fragment.binding;
                            ((RecyclerView) binding.contentView).setVisibility(View.GONE);

                            binding = fragment.binding;
                            binding.getShouldBeEmpty().setVisibility(View.VISIBLE);

                            binding = fragment.binding;
                            ((TextView) binding.headerTitle).setText(fragment.getNavArgs().getExercise().getExercise());
                        }
                        // Set for any non-null list, empty or not, so the toast only appears when
                        // the list is null.
                        unitResult = Unit.INSTANCE;
                    }
                    if (unitResult == null) {
                        Toast.makeText(fragment.requireContext(), R.string.txt_generic_error_message, 0).show();
                    }
                    return;
                }
                case 16: {
                    // WorkoutFragment observer
                    WorkoutFragment fragment = (WorkoutFragment) target;
                    Integer statusCode = (Integer) value;

                    LoadingUtil loadingUtil = fragment.loadingUtil;
                    // The loading indicator is hidden before the status code is examined, for
                    // every code.
                    loadingUtil.hide();

                    // Status 200 pops back as if the user had pressed back.
                    if (statusCode != null && statusCode.intValue() == 200) {
                        ComponentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            activity.onBackPressed();
                        }
                    } else if (statusCode != null && statusCode.intValue() == 400) {
                        WorkoutFragmentBinding binding = fragment.binding;
                        ((RecyclerView) binding.recyclerWorkout).setVisibility(View.INVISIBLE);

                        ResultData finishData = new ResultData();
                        finishData.setTitle(fragment.getString(R.string.txt_congratulations));
                        finishData.setSubtitle(fragment.getString(R.string.txt_objective_ok));
                        finishData.setType(TypeResultScreen.DOUBLE_TEXT);
                        finishData.setText1(fragment.getString(R.string.txt_finished_routine));

                        int textId;
                        // The second line of text depends on the center permission that lets a
                        // member assign a workout.
                        if (fragment.getViewModel().getSettingsRepository().loadCenterSettings().getCenterPermission().getCanMemberAssignWorkout()) {
                            textId = R.string.txt_now_continue;
                        } else {
                            textId = R.string.txt_now_continue_without_permission;
                        }
                        finishData.setText2(fragment.getString(textId));
                        finishData.setLevel(LevelResultScreen.SUCCESS);

                        // One listener serves both the first button and the close action of the
                        // result screen.
                        WorkoutFinishListener finishListener = new WorkoutFinishListener(fragment);
                        finishData.setListener1(finishListener);
                        finishData.setCloseAction(finishListener);

                        ResultScreenFragment resultScreen = new ResultScreenFragment();
                        resultScreen.setResultData(finishData);
                        // Shown with an empty tag on the child fragment manager.
                        resultScreen.show(fragment.getChildFragmentManager(), "");

                    } else {
                        Activity activity = fragment.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                    return;
                }
                // Every kind that has no case of its own, such as 8 or anything above 16, lands
                // here and casts target to LoyaltyFragment.
                default: {
                    // LoyaltyFragment observer
                    LoyaltyFragment fragment = (LoyaltyFragment) target;
                    ExternalApp externalApp = (ExternalApp) value;

                    if (externalApp != null) {
                        try {
                            // Token and API key are percent-encoded with Uri.encode, so characters
                            // like & or = in them cannot break the query string.
                            String appLink = "partnerapp://parameters?authentication_token=" + Uri.encode(externalApp.getToken()) + "&api_key=" + Uri.encode(externalApp.getApiKey());
                            Context context = fragment.getActivity();
                            if (context != null) {
                                PackageManager packageManager = context.getPackageManager();
                                if (packageManager != null) {
                                    // Returns null when no launchable activity exists for that
                                    // package, which leaves unitResult null and leads to the store
                                    // fallback.
                                    Intent launchIntent = packageManager.getLaunchIntentForPackage(externalApp.getPackageAndroid());
                                    if (launchIntent != null) {
                                        launchIntent.addCategory("android.intent.category.LAUNCHER");
                                        launchIntent.setData(Uri.parse(appLink));
                                        // 0x8000 is Intent.FLAG_ACTIVITY_CLEAR_TASK and 0x10000000
                                        // is Intent.FLAG_ACTIVITY_NEW_TASK, so the other app
                                        // starts in a fresh task.
                                        launchIntent.addFlags(0x8000);
                                        launchIntent.addFlags(0x10000000);
                                        fragment.startActivity(launchIntent);
                                        unitResult = Unit.INSTANCE;
                                    }
                                }
                            }
                            // Any step that left unitResult null throws here on purpose, so the
                            // same catch below handles both a missing app and a failed
                            // startActivity.
                            if (unitResult == null) {
                                throw new Exception();
                            }
                        } catch (Exception ex) {
                            try {
                                // First fallback opens the store app's detail page through the
                                // market: scheme.
                                String marketUrl = "market://details?id=" + externalApp.getPackageAndroid();
                                Uri marketUri = Uri.parse(marketUrl);
                                Intent marketIntent = new Intent("android.intent.action.VIEW", marketUri);
                                fragment.startActivity(marketIntent);
                            } catch (ActivityNotFoundException anfe) {
                                String storeUrl = "https://play.google.com/store/apps/details?id=" + externalApp.getPackageAndroid();
                                Uri storeUri = Uri.parse(storeUrl);
                                Intent storeIntent = new Intent("android.intent.action.VIEW", storeUri);
                                fragment.startActivity(storeIntent);
                            }
                        }
                        // Set for any non-null app data whichever launch path ran, so the toast
                        // only appears when the value is null.
                        unitResult = Unit.INSTANCE;
                    }
                    if (unitResult == null) {
                        Toast.makeText(fragment.requireContext(), R.string.txt_generic_error_message, 0).show();
                    }
                    return;
                }
            }
        } catch (Throwable th) {
            // rethrow always throws, so this cast and throw are never reached; they only satisfy
            // the compiler that the block ends.
            throw (RuntimeException) rethrow(th);
        }
    }

    /**
     * Arguments come in the order target, kind; the kind must match the fragment type that the
     * chosen branch casts to.
     */
    public HeaderData(Object replacement, int flag) {
        super();
        this.kind = flag;
        this.target = replacement;
    }

    // Rethrows any throwable, including checked ones such as a date parse failure, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased, so the original throwable, checked or not, is
        // thrown as it is.
        throw (T) throwable;
    }
}
