/*
 * Observes two kinds of live data for the reservation timetable fragment, with kind choosing
 * which. Kind 0 receives a booking result, and any other value receives calendar details for an
 * event. A booking result first notifies the fragment's booking listener. It then either refreshes
 * the booked row in the adapter, showing a success screen for a completed booking, or reports the
 * failure through a toast, a credits dialog or an error screen with analytics logging. Calendar
 * details become an insert intent for a calendar app.
 */
package app.reservations;

import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.booking.ui.TimetableAdapter;
import app.dialog.LoadingMessageDialog;
import app.dialog.ResultScreenFragment;
import booking.realtime.BookingException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.fitnessone.R;
import com.zalnerix.common.entities.api.booking.BookingResult;
import com.zalnerix.common.entities.api.booking.Schedule;
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen;
import com.zalnerix.common.entities.uimodel.elbemex.SendCalendarData;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class BookingObserver implements Observer {
    /**
     * Picks the branch in onChanged, and the observed value must match it: obj is cast to
     * BookingResult for 0 and to SendCalendarData otherwise, and a mismatch throws
     * ClassCastException.
     */
    public final int kind;
    public final ElbeMexFragment owner;

    @Override
    public final void onChanged(Object obj) {
        ResultData resultData;
        Integer code;
        switch (this.kind) {
            case 0:
                ElbeMexFragment elbeMexFragment = this.owner;
                BookingResult resultBooking = (BookingResult) obj;
                int defaultPosition = ElbeMexFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(elbeMexFragment, "this$0");
                // Notified before any result is handled, whether the booking succeeded or failed.
                LoadingMessageDialog.MessageDialogListener messageDialogListener = elbeMexFragment.bookingListener;
                if (messageDialogListener != null) {
                    messageDialogListener.onAccept();
                }
                boolean result = resultBooking.getResult();
                String errorMessage = "";
                if (result) {
                    Schedule schedule = resultBooking.getSchedule();
                    boolean bookingCompleted = false;
                    // Only schedule state 3 opens the success screen; any other state, or a null
                    // schedule, takes the branch that only refreshes the row.
                    if (schedule != null && schedule.getBookingState() == 3) {
                        bookingCompleted = true;
                    }
                    if (bookingCompleted) {
                        Schedule schedule2 = resultBooking.getSchedule();
                        // A successful result must carry a schedule here; checkNotNull throws if
                        // it is null, and the plain refresh branch below needs one too.
                        Intrinsics.checkNotNull(schedule2);
                        // Row index stored on the fragment; the adapter row at this index is
                        // replaced with the returned schedule after the screen is shown.
                        int position = elbeMexFragment.position;
                        // Every field starts from its default and is then set one by one below.
                        resultData = new ResultData();
                        resultData.setTitle(elbeMexFragment.getString(R.string.txt_congratulations));
                        String subtitle = elbeMexFragment.getString(R.string.txt_booking_completed);
                        resultData.setSubtitle(subtitle);
                        resultData.setType(TypeResultScreen.ADD_BOOKING_CALENDAR);
                        String text1 = elbeMexFragment.getString(R.string.txt_booking_completed_msg);
                        resultData.setText1(text1);
                        String text2 = elbeMexFragment.getString(R.string.txt_quest_add_to_calendar);
                        resultData.setText2(text2);
                        String textButton1 = elbeMexFragment.getString(R.string.txt_not_neccesary);
                        resultData.setTextButton1(textButton1);
                        String textButton2 = elbeMexFragment.getString(R.string.txt_add_to_calendar);
                        resultData.setTextButton2(textButton2);
                        resultData.setLevel(LevelResultScreen.SUCCESS);
                        // The calendar button's listener is built from the fragment and the booked
                        // schedule.
                        resultData.setAddBookingCalendarListener(new AddToCalendarListener(elbeMexFragment, schedule2));
                        ResultScreenFragment resultScreen = new ResultScreenFragment();
                        resultScreen.setResultData(resultData);
                        // Shown through the fragment's child fragment manager with an empty tag.
                        resultScreen.show(elbeMexFragment.getChildFragmentManager(), "");
                        TimetableAdapter timetableAdapter = elbeMexFragment.adapter;
                        if (timetableAdapter != null) {
                            // With no adapter attached, the success screen still shows but no row
                            // is refreshed.
                            timetableAdapter.updateSchedule(schedule2, position);
                        }
                    } else {
                        TimetableAdapter timetableAdapter2 = elbeMexFragment.adapter;
                        if (timetableAdapter2 != null) {
                            Schedule schedule3 = resultBooking.getSchedule();
                            Intrinsics.checkNotNull(schedule3);
                            timetableAdapter2.updateSchedule(schedule3, elbeMexFragment.position);
                        }
                    }
                } else if (resultBooking.getMessage() != null) {
                    Context context = elbeMexFragment.getContext();
                    Integer message = resultBooking.getMessage();
                    Intrinsics.checkNotNull(message);
                    // The message is a string resource id, so makeText is called with the id;
                    // duration 1 is a long toast.
                    Toast.makeText(context, message.intValue(), 1).show();
                } else {
                    // A result with neither a message nor an exception is handled as a timeout: it
                    // is recorded as Crashlytics custom keys and an analytics event before the
                    // error screen opens.
                    if (resultBooking.getBookingException() == null) {
                        String idCenter = elbeMexFragment.getViewModel().getCentersRepository().getSelectedCenterId();
                        int userId = elbeMexFragment.getViewModel().getLoginRepository().getUserId();
                        Intrinsics.checkNotNullParameter(idCenter, "idCenter");
                        // Custom keys attach to later Crashlytics reports; no report is sent by
                        // these calls.
                        FirebaseCrashlytics.getInstance().setCustomKey("signalr_timeout", Boolean.toString(true));
                        FirebaseCrashlytics.getInstance().setCustomKey("idcenter", idCenter);
                        FirebaseCrashlytics.getInstance().setCustomKey("iduser", Integer.toString(userId));
                        FirebaseAnalytics.getInstance(elbeMexFragment.requireContext()).logEvent("Evnt_SignalR_TimeOut", null);
                        ResultData errorData = new ResultData();
                        errorData.setTitle(elbeMexFragment.getString(R.string.txt_ops));
                        String errorSubtitle = elbeMexFragment.getString(R.string.txt_something_didnt_go_well);
                        errorData.setSubtitle(errorSubtitle);
                        errorData.setType(TypeResultScreen.DOUBLE_TEXT);
                        String errorText1 = elbeMexFragment.getString(R.string.txt_booking_error);
                        errorData.setText1(errorText1);
                        String errorText2 = elbeMexFragment.getString(R.string.msg_remember_connection_status);
                        errorData.setText2(errorText2);
                        String retryText = elbeMexFragment.getString(R.string.btn_txt_try_again);
                        errorData.setTextButton1(retryText);
                        errorData.setLevel(LevelResultScreen.ERROR);
                        // The screen's only button gets a listener built from the fragment.
                        errorData.setListener1(new LoadingDismissListener(elbeMexFragment));
                        ResultScreenFragment errorScreen = new ResultScreenFragment();
                        errorScreen.setResultData(errorData);
                        errorScreen.show(elbeMexFragment.getChildFragmentManager(), "");
                    } else {
                        BookingException bookingException = resultBooking.getBookingException();
                        if (bookingException != null) {
                            code = bookingException.getCode();
                        } else {
                            code = null;
                        }
                        // Code 7033 and codes 1120 through 1131 all lead to the credits dialog.
                        // IntRange is inclusive, so 1131 opens the dialog and 1132 falls through
                        // to the toast. A null code always reaches the toast.
                        if (code == null || code.intValue() != 7033) {
                            IntRange handledCodes = new IntRange(1120, 1131);
                            if (code != null && handledCodes.contains(code.intValue())) {
                                elbeMexFragment.showCreditsDialog(resultBooking.getBookingException());
                            } else {
                                Context context = elbeMexFragment.getContext();
                                BookingException bookingException2 = resultBooking.getBookingException();
                                if (bookingException2 != null) {
                                    String exceptionMessage = bookingException2.getMsg();
                                    if (exceptionMessage != null) {
                                        errorMessage = exceptionMessage;
                                    }
                                }
                                // When the exception has no message the toast shows the empty
                                // string set above.
                                Toast.makeText(context, errorMessage, 1).show();
                            }
                        } else {
                            elbeMexFragment.showCreditsDialog(resultBooking.getBookingException());
                        }
                    }
                }
                return;
            default:
                Fragment fragment = this.owner;
                SendCalendarData calendarData = (SendCalendarData) obj;
                int defaultPosition2 = ElbeMexFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    Calendar startTime = Calendar.getInstance();
                    Intrinsics.checkNotNullExpressionValue(startTime, "getInstance()");
                    // Calendar months start at 0, so getMonth is taken as 1-based: month 3 becomes
                    // 2, which Calendar reads as March.
                    startTime.set(calendarData.getYear(), calendarData.getMonth() - 1, calendarData.getDay(), calendarData.getHourInit(), calendarData.getMinuteInit());
                    Calendar endTime = Calendar.getInstance();
                    Intrinsics.checkNotNullExpressionValue(endTime, "getInstance()");
                    endTime.set(calendarData.getYear(), calendarData.getMonth() - 1, calendarData.getDay(), calendarData.getHourEnd(), calendarData.getMinuteEnd());
                    // An insert intent on the events URI opens a calendar app's new-event screen,
                    // prefilled with the begin and end times in epoch milliseconds; the event is
                    // stored only if the user saves it there.
                    Intent intent = new Intent("android.intent.action.INSERT").setData(CalendarContract.Events.CONTENT_URI).putExtra("beginTime", startTime.getTimeInMillis()).putExtra("endTime", endTime.getTimeInMillis());
                    // toUpperCase uses the device's default locale.
                    String upperCase = calendarData.getTitle().toUpperCase();
                    Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase()");
                    // In CalendarContract, availability 0 marks the event as busy.
                    Intent putExtra = intent.putExtra("title", upperCase).putExtra("availability", 0);
                    Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(Intent.ACTION_INS…TY_BUSY\n                )");
                    fragment.startActivity(putExtra);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(fragment.getContext(), R.string.txt_something_didnt_go_well, 1).show();
                    return;
                }
        }
    }

    public BookingObserver(ElbeMexFragment elbeMexFragment, int kind) {
        this.kind = kind;
        this.owner = elbeMexFragment;
    }
}
