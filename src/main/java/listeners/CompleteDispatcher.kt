package listeners

import androidx.lifecycle.viewModelScope
import app.home.viewmodel.HomeViewModel
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.parse.fcm.ParseFCM
import kotlinx.coroutines.launch

/**
 * Completion of a Firebase task; kind picks the handler. Kind 18: the fresh FCM token, asked for
 * when the Parse installation had none, is stored and registered like a Parse device token.
 */
class CompleteDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        when (kind) {
            else -> {
                val viewModel = target as HomeViewModel
                if (task.isSuccessful) {
                    val token = task.result
                    if (!token.isNullOrEmpty()) {
                        viewModel.registerTokenRepository.saveDeviceToken(token)
                        ParseFCM.register(token)
                        viewModel.viewModelScope.launch { viewModel.registerTokenRepository.registerToken(token) }
                    }
                }
            }
        }
    }
}
