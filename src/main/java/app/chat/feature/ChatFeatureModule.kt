/*
 * Registers the chat feature's dependencies with Koin. Every constructor argument is resolved from
 * the container by get(). The auth, active-conversation and local-preference repositories are
 * singletons shared by all consumers. The chat, video-call and scheduled-call repositories are
 * built fresh on each request.
 */
package app.chat.feature

import app.chat.repository.ChatAuthRepository
import app.chat.repository.ChatRepository
import app.chat.repository.ScheduledVideoCallRepository
import app.chat.repository.VideoCallRepository
import app.preferences.ChatLocalPreferences
import app.repository2.ConversationActiveRepository
import chat.viewmodels.CallStateViewModel
import chat.viewmodels.ConversationViewModel
import chat.viewmodels.MyChatViewModel
import chat.viewmodels.ProfessionalForNewChatViewModel
import chat.viewmodels.RoomActivePoller
import chat.viewmodels.ScheduledVideoCallViewModel
import chat.viewmodels.VideoCallIncomingViewModel
import chat.viewmodels.VideoCallViewModel
import com.zalnerix.common.entities.uimodel.chat.ProfessionalForNewChat
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object ChatFeatureModule {

    val chatFeatureModule = module {
        single { ChatAuthRepository(get(), get()) }
        single { ConversationActiveRepository(get(), get(), get()) }
        single { ChatLocalPreferences(get()) }
        factory { ChatRepository(get(), get(), get()) }
        factory { VideoCallRepository(get(), get()) }
        factory { ScheduledVideoCallRepository(get(), get()) }
        viewModel { MyChatViewModel(get(), get(), get(), get()) }
        // The conversation id and the professionals list below are runtime parameters, so callers
        // must supply them with parametersOf when requesting the view model.
        viewModel { (id: String) -> ConversationViewModel(id, get(), get(), get(), get(), get(), get(), get()) }
        viewModel { (professionals: List<ProfessionalForNewChat>) -> ProfessionalForNewChatViewModel(professionals, get()) }
        viewModel { RoomActivePoller(get()) }
        viewModel { VideoCallIncomingViewModel(get()) }
        viewModel { CallStateViewModel(get()) }
        viewModel { ScheduledVideoCallViewModel(get(), get(), get(), get(), get()) }
        viewModel { VideoCallViewModel(get()) }
    }
}
