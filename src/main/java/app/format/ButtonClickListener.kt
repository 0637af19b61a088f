package app.format

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * The clickable span of the terms and conditions text: a tap opens the url in the browser.
 */
class ButtonClickListener(private val textView: TextView, private val url: String) : ClickableSpan() {

    override fun onClick(widget: View) {
        textView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
