/*
 * Exposes a single integer one-shot event, and nothing in this class sets it.
 */
package diary.viewmodels

import androidx.lifecycle.ViewModel
import app.format.LiveEvent

class PlaceholderViewModel : ViewModel() {
    val placeholderTotal = LiveEvent<Int>()
}
