package di.profile

import l2.d_2
import launch.viewmodel.LaunchViewModel
import app.repository2.CentersRepository
import app.repository2.LoginRepository
import app.repository2.LogoutRepository
import app.repository2.SettingsRepository

// Registers LaunchViewModel with its four repository dependencies
val profileModule: vr.a_2 = d_2.N {
    // The factory builds a new LaunchViewModel each time it is resolved, fetching the four
    // repositories in constructor order. Each lookup passes null qualifier and parameters.
    g5.a_2.c(
        sr.a_2(yr.a_2.f, LaunchViewModel::class, {
            LaunchViewModel(
                a(LoginRepository::class, null, null),
                a(CentersRepository::class, null, null),
                a(SettingsRepository::class, null, null),
                a(LogoutRepository::class, null, null)
            )
        }, 2),
        this
    )
}
