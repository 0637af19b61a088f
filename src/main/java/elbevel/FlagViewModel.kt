/*
 * A ViewModel holding one Boolean LiveEvent that its observers share.
 */
package elbevel

import androidx.lifecycle.ViewModel
import app.format.LiveEvent

class FlagViewModel : ViewModel() {
    val flag = LiveEvent<Boolean>()
}
