/*
 * Stateless UI helpers shared across screens. They build result dialogs from string resources,
 * parse hex colors with a fallback, link an annotated range of text, check connectivity, hide the
 * keyboard, strip accents and guard navigation. Each dialog helper fills a ResultData, attaches it
 * to a new ResultScreenFragment and shows it under a fixed tag, so the FragmentManager can find it
 * by that tag. The object holds no fields, and every helper works only on the Context, view or
 * controller passed to it.
 */
package app.format

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.dialog.ResultScreenFragment
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import java.text.Normalizer

object UiUtils {

    /**
     * Shows an error dialog offering to try the action again
     *
     */
    fun showTryAgainDialog(
        fragmentManager: FragmentManager,
        context: Context
    ) {
        // Only the first button text is set, and no listener is passed here, unlike the
        // leave-without-saving dialog.
        val resultData = ResultData(
            level = LevelResultScreen.ERROR,
            type = TypeResultScreen.DOUBLE_TEXT,
            title = context.getString(R.string.txt_ops),
            subtitle = context.getString(R.string.txt_something_didnt_go_well),
            text1 = context.getString(R.string.msg_impossible_to_perform_the_action),
            text2 = context.getString(R.string.txt_password_update_error_message_2),
            textButton1 = context.getString(R.string.btn_txt_try_again)
        )
        val resultFragment = ResultScreenFragment()
        resultFragment.resultData = resultData
        resultFragment.show(fragmentManager, "TRY_AGAIN_DIALOG")
    }

    /**
     * Shows a warning dialog asking to confirm leaving without saving
     *
     */
    fun showLeaveWithoutSavingDialog(
        fragmentManager: FragmentManager,
        context: Context,
        callback: ResultScreenFragment.ActionCallback
    ) {
        // Only listener1 receives the callback, and textButton2 is given no listener here.
        val resultData = ResultData(
            level = LevelResultScreen.WARNING,
            type = TypeResultScreen.DOUBLE_BUTTON_TEXT,
            title = context.getString(R.string.txt_warning),
            subtitle = context.getString(R.string.txt_going_to_leave_without_saving),
            text1 = context.getString(R.string.txt_are_you_sure_leave),
            textButton1 = context.getString(R.string.txt_yes_leave),
            textButton2 = context.getString(R.string.txt_no_leave_and_editing),
            listener1 = callback
        )
        val resultFragment = ResultScreenFragment()
        resultFragment.resultData = resultData
        resultFragment.show(fragmentManager, "LEAVE_WITHOUT_SAVING_DIALOG")
    }

    /**
     *Parses a String representing hex to integer
     *@param colorString String value for parse to color
     * @return Int value of Color
     */
    fun parseColorSafely(colorString: String?): Int {
        return try {
            if (colorString != null) {
                // Six hex digits are accepted with or without a leading '#'. "#1A2B3C" and
                // "1A2B3C" both parse, while "#FFF", an eight-digit ARGB value or null fall back
                // to white.
                if (colorString.contains("#") &&
                    colorString.substringAfter("#").length == 6
                ) {
                    Color.parseColor(colorString)
                } else if (!colorString.contains("#") && colorString.length == 6) {
                    Color.parseColor("#$colorString")
                } else {
                    Color.parseColor("#FFFFFF")
                }
            } else {
                Color.parseColor("#FFFFFF")
            }
        } catch (iae: Exception) {
            Color.parseColor("#FFFFFF")
        }
    }

    /**
     * Provides the method for set a clickable text with terms and conditions
     */
    @Suppress("CyclomaticComplexMethod")
    fun setClickableTermsText(context: TextView, textId: Int, url: String) {
        // The resource must contain styling markup such as an annotation tag, because only styled
        // resources come back as SpannedString and the cast needs one.
        val text = context.context.getText(textId) as SpannedString
        val spannable = SpannableString(text)
        // Only the first Annotation whose value is "terms_conditions" is used; if there is none,
        // the text is set unchanged, with link movement still enabled.
        val annotation = text.getSpans(0, text.length, Annotation::class.java)
            ?.firstOrNull { it.value == "terms_conditions" }

        val clickableSpan = ButtonClickListener(context, url)

        // The copy keeps the original offsets, so the annotation's start and end read from text
        // mark the same range in spannable.
        annotation?.let {
            spannable.setSpan(
                clickableSpan,
                text.getSpanStart(it),
                text.getSpanEnd(it),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The color span covers the same range as the click span.
            context.context?.let { viewContext ->
                spannable.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            viewContext,
                            R.color.dark_gray_tint_icon
                        )
                    ),
                    text.getSpanStart(it),
                    text.getSpanEnd(it),
                    0
                )
            }
        }

        context.text = spannable
        // LinkMovementMethod makes the TextView send taps to any ClickableSpan in its text.
        context.movementMethod = LinkMovementMethod.getInstance()
    }



    /**
     * Checks for the network connection for outer calls
     *
     * @param context the caller context
     * @return current connection value
     */
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean = try {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Below API 23, activeNetworkInfo must report connected or connecting. From API 23 on, the
        // active network must have the INTERNET capability, which says the network should reach
        // the internet, not that access has been validated.
        when {
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M).not() -> {
                connectivityManager.activeNetworkInfo?.isConnectedOrConnecting ?: false
            }

            else -> {
                // A missing active network or missing capabilities both give false.
                connectivityManager.activeNetwork?.let { activeNetwork ->
                    connectivityManager.getNetworkCapabilities(activeNetwork)?.let { networkCapabilities ->
                        networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    }
                } ?: false
            }
        }
    } catch (_: SecurityException) {
        // Reading network state without the needed permission throws SecurityException, which is
        // reported here as no network.
        false
    }

    /**
     * Hides the soft keyboard shown for the given view
     * @param context the view context
     */
    fun hideKeyboard(context:  Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The window token ties the request to the view's window, so the view must be attached for
        // the keyboard to be hidden.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Strips diacritical marks from the text
     */
    fun removeAccents(text: String): String {
        // NFD splits an accented letter into its base letter plus combining marks, so "é" becomes
        // "e" followed by U+0301.
        val temp = Normalizer.normalize(text, Normalizer.Form.NFD)
        val pattern = "\\p{Mn}+".toPattern()
        // \p{Mn} matches nonspacing marks, so "Canción" becomes "Cancion". A letter with no
        // decomposition, such as "ø", stays as it is.
        return pattern.matcher(temp).replaceAll("")
    }

    /**
     * Navigates only when the current destination has the requested action
     */
    fun NavController.navigateIfPresent(navDirection: NavDirections) {
        // navigate throws IllegalArgumentException when the current destination does not know the
        // action, so the call is skipped without error in that case.
        if (currentDestination?.getAction(navDirection.actionId) != null) {
            navigate(navDirection)
        }
    }
}
