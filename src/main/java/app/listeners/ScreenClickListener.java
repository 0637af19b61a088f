/*
 * Routes a click to one of 29 screen actions, chosen by the integer kind given at construction,
 * and acts on the target object that comes with it. Kinds 0 to 28 each cast target to one screen,
 * dialog or component type, and any other kind treats it as the language settings screen. Most
 * branches read state from that target and then call its view model, its navigation controller, a
 * dialog or a listener. Some branches also launch a coroutine in the view model's scope. Any
 * Throwable thrown along the way, including a ClassCastException from a kind paired with the wrong
 * target, reaches the caller unchanged through rethrow.
 */
package app.listeners;

import androidx.navigation.NavDestination;

import androidx.navigation.NavController;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.fitnessone.R;
import com.zalnerix.calendaritem.WeekSelector;
import com.zalnerix.chat.ui.components.BottomBarSendMessageComponent;
import com.zalnerix.chat.ui.fragments.VideoCallGroupFragment;
import com.zalnerix.common.entities.api.CentersData;
import com.zalnerix.common.entities.api.login.DuplicateAccount;
import com.zalnerix.common.entities.api.register.RegisterData;
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo;
import com.zalnerix.common.entities.uimodel.commons.InfoDataModel;
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCode;
import com.zalnerix.common.entities.uimodel.profile.ProgressProfileOptionsType;
import com.zalnerix.common.entities.uimodel.settings.BasculeConfig;
import com.zalnerix.diet.ui.fragments.DietLOPDFragment;
import com.zalnerix.diet.ui.fragments.GenerateDietFragment;
import com.zalnerix.externalactivities.ui.fragment.ExternalActivityFragment;
import com.zalnerix.health.ui.fragments.ManualRegisterWeightFragment;
import com.zalnerix.health.ui.fragments.WeightDetailsFragment;
import com.zalnerix.healthtest.ui.activities.HealthTestActivity;
import com.zalnerix.login.fragment.AccountSelectorFragment;
import com.zalnerix.login.fragment.SelectorCenterFragment;
import com.zalnerix.login.fragment.StepsDateBirthdayFragment;
import com.zalnerix.login.fragment.StepsGenderFragment;
import com.zalnerix.login.fragment.StepsHeightFragment;
import com.zalnerix.profile.ui.fragments.EditPhotoProfileActivity;
import com.zalnerix.profile.ui.fragments.MainProfileFragment;
import com.zalnerix.questionnaires.ui.fragments.InductionFormFragment;
import com.zalnerix.questionnaires.ui.fragments.QuestionnaireFragment;
import com.zalnerix.questionnaires.ui.fragments.SelectQuestionnairesFragment;
import com.zalnerix.settings.ui.BasculeConfigFragment;
import com.zalnerix.settings.ui.ChangeLanguageFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import androidx.lifecycle.ViewModelKt;
import app.format.LoadingUtil;
import kotlin.text.StringsKt;
import kotlin.math.MathKt;
import kotlin.ranges.IntRange;
import app.format.SizeRanges;
import app.data.model.HeaderTestData;
import app.fit.FitPermissionDialog;
import app.fit.SyncListener;
import app.fit.ChangeProfilePictureDialog;
import app.diary.ui.TrainingPlanComponent;
import app.diary.ui2.CustomPollActions;
import app.diary.ui2.PollAction;
import app.dialog.FeeAndCreditsThreeButtonDialog;
import app.dialog.ObligationData;
import app.dialog.ObligationDialog;
import app.dialog.InfoDialogFragment;
import app.observers.CountryCodeFragment;
import app.login.ActionStepsGenderToStepsBirthdate;
import app.diet2.DateSetListener;
import login.viewmodel.AccountSelectorViewModel;
import login.viewmodel.GetUserSettingsCoroutine;
import login.viewmodel.SelectorCenterViewModel;
import app.questionnaires.viewmodel.CancelAssistantCoroutine;
import app.questionnaires.viewmodel.BraveVanViewModel;
import settings.viewmodel.BasculeConfigViewModel;
import settings.viewmodel.SaveBasculeConfigAction;
import settings.viewmodel.SaveLanguageAction;
import settings.viewmodel.ChangeLanguageViewModel;
import app.repository2.CentersRepository;
import app.healthtest.viewmodel.HealthTestStateViewModel;
import app.notifications.history.NotificationHistoryDelegate;

public final class ScreenClickListener implements View.OnClickListener
{
	/**
	 * An extra method for rethrow exceptions.
	 * Its result is dummy and doesn't return.
	 * It just helps to write `throw rethrow(e)`
	 * when we want to throw any Throwable from a method.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T
	{
		// The cast to the type parameter is erased at run time, so the original Throwable object
		// is thrown with its own type and is not wrapped; the return type only lets callers write
		// throw.
		throw (T)e;
	}

	/** Parses the text with the given format, returning null when it does not match. */
	private static Date parseOrNull(final SimpleDateFormat parser, final String text)
	{
		try
		{
			return parser.parse(text);
		}
		catch (ParseException e)
		{
			return null;
		}
	}


	/** The object the click acts on; its type depends on {@link #kind}. */
	public final Object target;
	/** Selects which of the screen actions below this listener performs. */
	public final int kind;

	/**
	 * Nothing checks that kind and target fit together; a mismatch shows up only at click time, as
	 * a ClassCastException from the branch's cast.
	 */
	public ScreenClickListener(Object target, int kind)
	{
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(final View view)
	{
		try
		{
			// Each case casts target to its own type, so the integer passed to the constructor
			// fixes which screen type must be supplied.
			switch (kind)
			{
				case 0:
				{
					final ScorePercentageBinding s = (ScorePercentageBinding)target;

					// A null password field makes the click do nothing, and the toggle state is
					// not refreshed either.
					if (s.passwordField != null)
					{
						// The cursor end is read before the transformation is swapped and put back
						// afterwards, so the user's caret position survives the switch between
						// masked and plain text.
						final int prevPos = s.passwordField.getSelectionEnd();

						// A masked field becomes plain text; any other transformation, including
						// none, becomes masked, so repeated clicks alternate between the two.
						if (s.passwordField != null && s.passwordField.getTransformationMethod() instanceof PasswordTransformationMethod)
						{
							s.passwordField.setTransformationMethod(null);
						}
						else
						{
							s.passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
						}

						// A negative selection end means the field had no cursor, and setSelection
						// is skipped then.
						if (prevPos >= 0)
						{
							s.passwordField.setSelection(prevPos);
						}

						s.updateToggleState();
					}

					return;
				}

				case 1:
				{
					final WeekSelector w = (WeekSelector)target;

					// The dialog opens on the selector's current calendar day, and the date the
					// user picks goes to the selector's own listener, not back through this class.
					final DatePickerDialog dialog = new DatePickerDialog(w.getContext(), w.getListener(), w.getCalendar().get(Calendar.YEAR), w.getCalendar().get(Calendar.MONTH), w.getCalendar().get(Calendar.DAY_OF_MONTH));
					dialog.show();

					return;
				}

				case 2:
				{
					final BottomBarSendMessageComponent b = (BottomBarSendMessageComponent)target;

					// The input is cleared before the file search listener is notified, and it is
					// cleared even when no listener is set.
					b.clearMessageInput();

					if (b.getListener() != null)
					{
						b.getListener().onSearchFiles();
					}

					return;
				}

				case 3:
				{
					final VideoCallGroupFragment v = (VideoCallGroupFragment)target;

					v.getViewModel().disconnect();

					return;
				}

				case 4:
				{
					final FeeAndCreditsThreeButtonDialog f = (FeeAndCreditsThreeButtonDialog)target;

					f.dismiss();

					return;
				}

				case 5:
				{
					final CustomPollActions c = (CustomPollActions)target;

					c.onAction(PollAction.CLOSE);

					return;
				}

				case 6:
				{
					final TrainingPlanComponent t = (TrainingPlanComponent)target;

					final NavController $this$navigateForwardFromDiary = t.getNavController();

					final NavDestination it = $this$navigateForwardFromDiary.getCurrentDestination();
					// Navigation happens only while the current destination is the diary screen; a
					// null destination or any other screen skips it, which keeps a repeated tap
					// from navigating again from a screen that lacks the action.
					if ((it == null || it.getId() != R.id.main_diary ? 1 : 0) == 0)
					{
						$this$navigateForwardFromDiary.navigate(R.id.nav_to_training, null, null);
					}

					// The analytics event is logged on every click, whether or not navigation took
					// place.
					FirebaseAnalytics.getInstance(t.binding.getRoot().getContext()).logEvent("Evnt_Btn_HomeScreen_EmpezarYa", null);

					return;
				}

				case 7:
				{
					final DietLOPDFragment d = (DietLOPDFragment)target;

					final Activity a = d.getActivity();
					if (a != null)
						a.finish();

					return;
				}

				case 8:
				{
					final GenerateDietFragment g = (GenerateDietFragment)target;

					g.generateDiet();

					return;
				}

				case 9:
				{
					final ExternalActivityFragment e = (ExternalActivityFragment)target;

					final String url = e.getArgs().getActivity().getUrl();

					// A missing URL shows an error toast and stops there; nothing is opened or
					// navigated.
					if (url != null)
					{
						// Zoom links are opened outside the app
						if (StringsKt.startsWith(url, "https://zoom.us", false) || StringsKt.startsWith(url, "https://us02web.zoom.us", false))
						{
							e.requireActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse((String)StringsKt.split(url, new String[] { " " }, false, 0).get(0))));
						}
						else
						{
							final NavController navController = e.getFragmentBinding();

							final Bundle bundle = new Bundle();
							// The URL is read again from the arguments and passed under the key
							// URL_CUSTOM for the web view destination.
							bundle.putString("URL_CUSTOM", e.getArgs().getActivity().getUrl());

							final int destinationId = R.id.external_activity;
							final NavDestination it = navController.getCurrentDestination();
							// The web view navigation runs only while the external activity screen
							// is current, so it does not fire from another screen.
							if ((it == null || it.getId() != destinationId ? 1 : 0) == 0)
							{
								navController.navigate(R.id.nav_to_webview, bundle, null);
							}
						}
					}
					else
					{
						Toast.makeText(e.requireContext(), e.getString(R.string.txt_external_activities_url_error), Toast.LENGTH_SHORT).show();
					}

					return;
				}

				case 10:
				{
					final ManualRegisterWeightFragment m = (ManualRegisterWeightFragment)target;

					final Context context = m.getContext();
					// With no attached context the click is ignored and no picker appears.
					if (context != null)
					{
						final Calendar myCalendar = Calendar.getInstance();

						final DatePickerDialog.OnDateSetListener callback = m.getDateSetListener();

						// The field text is parsed with the user's configured date format; an
						// unparseable value leaves the picker on today.
						final String dateString = String.valueOf(m.binding.dateEdit.getText());
						final String format = m.getManualWeightViewModel().getSettingsRepository().loadRegionalConfiguration().getDate();
						final Locale locale = Locale.getDefault();

						final Date myDate = parseOrNull(new SimpleDateFormat(format, locale), dateString);
						if (myDate != null)
						{
							myCalendar.setTime(myDate);
						}

						// The picked date is handed to the fragment's own date-set listener, which
						// is expected to write it back to the date field.
						new DatePickerDialog(context, R.style.StyleDatePicker, callback, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
					}
					return;

				}

				case 11:
				{
					final WeightDetailsFragment w = (WeightDetailsFragment)target;

					LoadingUtil fragmentPagerAdapter = w.getPagerAdapter();
					if (fragmentPagerAdapter != null)
					{
						// The loading indicator is shown only if the adapter exists, but the save
						// is started either way.
						fragmentPagerAdapter.show();
					}

					w.getGetViewModel().saveBasculeData();

					return;
				}

				case 12:
				{
					final HeaderTestData d = (HeaderTestData)target;

					d.getListener().onRetry();

					return;
				}

				case 13:
				{
					final HealthTestActivity h = (HealthTestActivity)target;

					final HealthTestStateViewModel viewModel = h.getViewModel();
					final ProgressProfileOptionsType type = h.getArgs().getHealthTestArguments().getTypeHealthTest();

					// Each test type stores its own flag in the repository, apparently so its info
					// message is not shown again; types with no matching case store nothing.
					switch (type)
					{
						case FLEXIBILITY_TEST:
						{
							viewModel.getHealthTestRepository().saveShowInfoFlexibility();

							break;
						}

						case COOPER_TEST:
						{
							viewModel.getHealthTestRepository().saveShowInfoCooper();

							break;
						}

						case ROCKPORT_TEST:
						{
							viewModel.getHealthTestRepository().saveShowInfoRockport();

							break;
						}
						case STRENGTH_TEST: {
							viewModel.getHealthTestRepository().saveShowInfoStrength();

							break;
						}

						case VO2_TEST:
						{
							viewModel.getHealthTestRepository().saveShowInfoVo2();

							break;
						}

						case MEASUREMENTS:
						{
							viewModel.getHealthTestRepository().saveShowInfoMeasurement();

							break;
						}

						case BLOOD_PRESSURE:
						{
							viewModel.getHealthTestRepository().saveShowInfoBloodPressure();

							break;
						}

						case FQ_SCORE:
						{
							viewModel.getHealthTestRepository().saveShowInfoFitQuest();
							break;
						}

						default:
							break;
					}

					// The snackbar is hidden after every type, including those that store nothing.
					h.hideSnackbar();

					return;
				}

				case 14:
				{
					final CountryCodeFragment c = (CountryCodeFragment)target;

					final CountryPhoneCode selected = c.getSelectedCountry();
					// With no country selected the click does nothing and the dialog stays open.
					if (selected != null)
					{
						c.getOnPrefixSelected().invoke(selected.getCode());
						c.dismiss();
					}

					return;
				}

				case 15:
				{
					final AccountSelectorFragment a = (AccountSelectorFragment)target;

					final DuplicateAccount account = a.selectedAccount;
					if (account != null)
					{
						// The loading indicator appears only once an account has been selected.
						a.adapter.getValue().show();

						final AccountSelectorViewModel viewModel = a.getViewModel();
						// Both repository writes are made before the coroutine is launched, so the
						// settings request starts after the chosen account and its center have
						// been stored.
						viewModel.getLoginRepository().saveDuplicateAccount(account);
						final CentersRepository centersRepository = viewModel.getCentersRepository();
						// The center record is built only from the account's center id and name;
						// its other two fields are null.
						centersRepository.saveCenter(new CentersData(account.getCenterId(), account.getCenterName(), null, null));
						BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
								(scope, continuation) -> new GetUserSettingsCoroutine(viewModel).invoke(continuation));
					}

					return;
				}

				case 16:
				{
					final SelectorCenterFragment s = (SelectorCenterFragment)target;

					LoadingUtil fragmentPagerAdapter = s.pagerAdapter;
					if (fragmentPagerAdapter != null)
					{
						// Loading is shown even when no center is selected, and in that case
						// nothing is saved and no settings request is made.
						fragmentPagerAdapter.show();
					}

					final SelectorCenterViewModel viewModel = s.getViewModel();
					final CentersData center = viewModel.getSelectedCenter();
					if (center != null)
					{
						viewModel.getCentersRepository().saveCenter(center);
						viewModel.getUserSettings();
					}

					return;
				}

				case 17:
				{
					final StepsDateBirthdayFragment s = (StepsDateBirthdayFragment)target;

					final Calendar myCalendar = Calendar.getInstance();
					// The birthday picker opens on today's date, and the fragment itself receives
					// the chosen date.
					new DatePickerDialog(s.requireContext(), R.style.StyleDatePicker, s, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();

					return;
				}

				case 18:
				{
					final StepsGenderFragment s = (StepsGenderFragment)target;
					final NavController navController = s.getBindingNav();

					final RegisterData registerData = s.getViewModel().getRegisterData();
					// Gender value 1 is written into the shared registration data before it is
					// packed into the navigation action.
					registerData.setGender(1);

					final CenterRegisterInfo token = s.getViewModel().getCenterToken();
					ActionStepsGenderToStepsBirthdate action = new ActionStepsGenderToStepsBirthdate(registerData, token);

					final NavDestination current = navController.getCurrentDestination();

					// Navigation happens only if the current destination defines this action,
					// because navigate with an action the destination lacks throws
					// IllegalArgumentException.
					if ((current != null && current.getAction(R.id.action_steps_gender_to_steps_birthdate) != null ? 1 : 0) != 0)
					{
						navController.navigate(action);
					}

					return;
				}

				case 19:
				{
					final StepsHeightFragment s = (StepsHeightFragment)target;

					final String title = s.getString(R.string.txt_information_label);
					final String text = s.getString(R.string.txt_requested_data);
					final String subtext = s.getString(R.string.txt_requested_data_explain);
					final String hint = s.getString(R.string.txt_i_understand);

					final InfoDataModel infoDataModel = new InfoDataModel(title, text, subtext, hint, null);
					final InfoDialogFragment c = new InfoDialogFragment();
					c.setInfoModel(infoDataModel);
					// The dialog is shown in the child fragment manager under the tag
					// INFO_DATA_REQUEST, so it is owned by the height step.
					c.show(s.getChildFragmentManager(), "INFO_DATA_REQUEST");

					return;
				}

				case 20:
				{
					final NotificationHistoryDelegate n = (NotificationHistoryDelegate)target;

					n.getOnClickDelegate().onAssistantClick();

					return;
				}

				case 21:
				{
					final FitPermissionDialog f = (FitPermissionDialog)target;

					f.dismiss();

					return;
				}

				case 22:
				{
					final ChangeProfilePictureDialog c = (ChangeProfilePictureDialog)target;

					final SyncListener listener = c.getListener();
					if (listener != null)
					{
						listener.sync();
					}

					return;
				}

				case 23:
				{
					final EditPhotoProfileActivity e = (EditPhotoProfileActivity)target;

					final Intent returnIntent = new Intent();
					// The result carries the data URI CLOSE_VIEW with RESULT_OK, which lets the
					// caller tell a plain close apart from other results.
					returnIntent.setData(Uri.parse("CLOSE_VIEW"));
					e.setResult(Activity.RESULT_OK, returnIntent);
					e.finish();

					return;
				}

				case 24:
				{
					final MainProfileFragment m = (MainProfileFragment)target;

					final NavController navController = m.navController;

					final NavDestination it = navController.getCurrentDestination();
					// The wallet navigation fires only while the main profile is the current
					// destination.
					if ((it == null || it.getId() != R.id.main_profile ? 1 : 0) == 0)
					{
						navController.navigate(R.id.nav_to_wallet, null, null);
					}

					return;
				}

				case 25:
				{
					final InductionFormFragment i = (InductionFormFragment)target;

					final BraveVanViewModel viewModel = i.getViewModel();
					// The cancel coroutine is launched and the analytics event is logged right
					// away, without waiting for the cancellation to finish.
					BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
							(scope, continuation) -> new CancelAssistantCoroutine(viewModel).run(continuation));

					FirebaseAnalytics.getInstance(i.requireContext()).logEvent("Evnt_Btn_InductionSurvey_CancelarAsis", null);

					return;
				}

				case 26:
				{
					final QuestionnaireFragment q = (QuestionnaireFragment)target;

					final ComponentActivity c = q.getActivity();
					if (c != null)
					{
						// A detached fragment, whose activity is null, ignores the click.
						c.onBackPressed();
					}

					return;
				}

				case 27:
				{
					final SelectQuestionnairesFragment s = (SelectQuestionnairesFragment)target;

					final NavController navController = s.rootBinding;

					final NavDestination it = navController.getCurrentDestination();
					// The settings navigation fires only while the questionnaire selection screen
					// is current.
					if ((it == null || it.getId() != R.id.select_questionnaires ? 1 : 0) == 0)
					{
						navController.navigate(R.id.nav_to_settings, null, null);
					}

					return;
				}

				case 28:
				{
					final BasculeConfigFragment b = (BasculeConfigFragment)target;

					// Only NumberFormatException is caught here, from the height fields; other
					// exceptions go to the outer handler.
					try
					{
						int weight;

						if (b.getViewModel().getUsesImperialUnits())
						{
							// In imperial mode the height is split over two fields (feet and inches). Commas become
							// dots and minus signs are removed, then both are converted to centimetres, the unit
							// of the range, so 5 ft 11 in gives 180.
							final String decimal = StringsKt.trim((CharSequence) StringsKt.replace(StringsKt.replace(String.valueOf(b.binding.feetInput.getText()), ",", ".", false), "-", "", false)).toString();
							final String fractional = StringsKt.trim((CharSequence) StringsKt.replace(StringsKt.replace(String.valueOf(b.binding.inchesInput.getText()), ",", ".", false), "-", "", false)).toString();
							// One foot is 30.48 cm and one inch is 2.54 cm; an empty inches field
							// makes parseDouble throw, which shows the height dialog.
							final double weightDec = Double.parseDouble(decimal) * 30.48 + Double.parseDouble(fractional) * 2.54;
							// roundToInt rounds to the nearest whole centimetre, unlike the metric
							// branch, which truncates.
							weight = MathKt.roundToInt(weightDec);
						}
						else
						{
							// In metric mode (cm) any fractional part is truncated, so "70,9" gives 70.
							// Empty or non-numeric text throws NumberFormatException and shows the
							// height dialog.
							weight = (int)Double.parseDouble(StringsKt.trim((CharSequence) StringsKt.replace(StringsKt.replace(String.valueOf(b.binding.cmInput.getText()), ",", ".", false), "-", "", false)).toString());
						}

						final String dateString = String.valueOf(b.binding.birthdateView.getText());
						final String format = b.getViewModel().getSettingsRepository().loadRegionalConfiguration().getDate();
						final Locale locale = Locale.getDefault();

						/** Calculate age to alert **/
						final Date myDate = parseOrNull(new SimpleDateFormat(format, locale), dateString);
						int age = 0;

						Date currentDate = new Date();
						if (myDate != null)
						{
							// Age is the count of calendar years since the birthdate, less one if
							// this year's birthday has not yet been reached. An unparseable date
							// leaves age at 0, which triggers the age dialog.
							Calendar now = Calendar.getInstance();
							now.setTime(currentDate);
							Calendar birth = Calendar.getInstance();
							birth.setTime(myDate);
							// Example: a year difference of 20, with the birthday in June and
							// today in March, gives 20, then 19 after the adjustment.
							age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
							// Moving the birthdate forward by that many years lands on this year's
							// birthday, which is compared with now to see whether it has passed.
							birth.add(Calendar.YEAR, age);
							if (birth.after(now)) age--;
						}

						final IntRange intRange = SizeRanges.INSTANCE.getIntRange();
						// The height must lie within SizeRanges.intRange, with both bounds
						// included, before age is checked at all.
						if (!(weight > intRange.getLast() || intRange.getFirst() > weight))
						{
							// Ages below 5, including the 0 left by an unparseable birthdate, get
							// an obligation dialog, and nothing is saved.
							if (age < 5)
							{
								final String title = b.getString(R.string.txt_important);
								final String message = b.getString(R.string.txt_bascule_age_message);
								final String buttonText = b.getString(R.string.btn_txt_accept);

								final ObligationData obligationData = new ObligationData(title, message, buttonText);
								final ObligationDialog c = new ObligationDialog();
								c.setObligation(obligationData);
								c.show(b.getChildFragmentManager(), "AGE_DIALOG_OBLIGATION");
							}
							else
							{
								final SimpleDateFormat parser = new SimpleDateFormat(b.getViewModel().getSettingsRepository().loadRegionalConfiguration().getDate());
								final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
								// The birthdate text is parsed again with the regional pattern and
								// rewritten as yyyy-MM-dd, so a dd/MM/yyyy entry becomes the same
								// day, month and year in that order.
								final String dob = formatter.format(parser.parse(String.valueOf(b.binding.birthdateView.getText())));

								final int genderIndex = b.getGenderIndex();
								// The activity level index is shifted up by one, so the first
								// option, index 0, is stored as 1; the gender index is passed as
								// is.
								final int activityLevelIndex = b.getActivityLevelIndex() + 1;

								final BasculeConfig config = new BasculeConfig(dob, weight, genderIndex, activityLevelIndex);
								// The progress bar is made visible before the save coroutine
								// starts; hiding it is left to the code that handles the save's
								// result.
								b.binding.progressBar.setVisibility(View.VISIBLE);
								final BasculeConfigViewModel viewModel = b.getViewModel();
								BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
										(scope, continuation) -> new SaveBasculeConfigAction(viewModel, config).invoke(continuation));
							}
						}
						else
						{
							b.showHeightDialog();
						}

					}
					catch (NumberFormatException e)
					{
						// Text that parseDouble cannot read, such as empty or non-numeric input,
						// ends here and shows the same height dialog as a height out of range.
						b.showHeightDialog();
					}

					return;
				}

				default:
				{
					// Every kind outside 0 to 28 reaches this branch, so the target must then be a
					// ChangeLanguageFragment or the cast throws.
					final ChangeLanguageFragment c = (ChangeLanguageFragment)target;

					LoadingUtil fragmentPagerAdapter = c.getChildAdapter();
					if (fragmentPagerAdapter != null)
					{
						// The loading indicator appears only if the child adapter exists; the
						// language save is launched either way.
						fragmentPagerAdapter.show();
					}

					final ChangeLanguageViewModel viewModel = c.getViewModel();
					BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
							(scope, continuation) -> new SaveLanguageAction(viewModel).invoke(continuation));

					return;
				}

			}

		}
		catch (Throwable e)
		{
			// Everything thrown above, checked or unchecked, leaves onClick as the same Throwable,
			// which View.OnClickListener's signature would not let checked exceptions do directly.
			throw rethrow(e);
		}
	}
}
