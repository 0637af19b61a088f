/*
 * Declares the Koin bindings for the networking stack and for the service interfaces built on it.
 * Only Retrofit is a single; every other definition is a factory, resolved afresh on each lookup.
 * The first lookup that needs Retrofit builds it. That pulls the OkHttpClient, and building the
 * client pulls the logging and header interceptors. So the whole chain is created once and reused
 * by every proxy made from that Retrofit.
 */
package app.api.factory

import api.booking.AssignFavoriteActivitiesService
import api.booking.BookingDeleteService
import api.booking.BookingJsonService
import api.booking.BookingPlacesService
import api.booking.BookingService
import api.booking.CalendarService
import api.booking.FavoriteActivitiesService
import api.booking.PostResponseService
import api.booking.ReservationHistoryService
import training.api.SessionApi
import app.api2.LopdNotificationService
import app.api2.AdsApi
import app.api2.CentersService
import app.api2.ChangePasswordApi
import app.api2.PushNotificationService
import app.api2.ContactDetailsCenterApi
import app.api2.DataDownloadSettingsApi
import app.api2.LogoutService
import app.api2.OptionsMenuApi
import app.api2.PersonalDataApi
import app.api2.QrHeadersApi
import app.api2.ResetPasswordApi
import app.api2.SettingApi
import app.api.LanguageApi
import app.home.api.AssistantProgressService
import app.home.api.DiaryActivityService
import app.home.api.WorkoutResumeService
import diet.DietApi
import network.HeaderInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import onboarding.api.OnboardingApi
import org.koin.dsl.module
import daltara.FormApi
import daltara.DaltaRa
import retrofit2.Retrofit

object NetworkModules {
    /**
     * Definitions are resolved lazily at get(), so their order here does not matter; the logging
     * interceptor is declared after the client that uses it. The Context that RetrofitProvider
     * reads must come from the Koin start-up, not from this module.
     */
    val networkModule = module {
        // The explicit type argument keys this binding as HeaderInterceptor, which is the type the
        // client definition asks for.
        factory<HeaderInterceptor> { CoachRepositoryFactory(this, it) }
        // OkHttp runs application interceptors in the order they are added. So the logging
        // interceptor sees each request before HeaderInterceptor does, and sees each response
        // after it. A factory builds a new client on every lookup, but the Retrofit single keeps
        // the one it got when it was first created.
        factory { OkHttpClient.Builder().addInterceptor(get<HttpLoggingInterceptor>()).addInterceptor(get<HeaderInterceptor>()).build() }
        factory<HttpLoggingInterceptor> { LoggingInterceptorFactory(this, it) }
        // This is the module's only single: Retrofit, together with the client inside it, is
        // created on first need and then shared for the life of the Koin container.
        single { RetrofitProvider(this, it) }
        factory { LoginApiFactory(this, it) }
        // Each inline create call returns a new dynamic proxy on every injection. All the proxies
        // share the single Retrofit's base URL, client, call adapter and Gson converter.
        factory { get<Retrofit>().create(SettingApi::class.java) }
        factory { get<Retrofit>().create(CentersService::class.java) }
        factory { get<Retrofit>().create(ResetPasswordApi::class.java) }
        factory { TemporaryPasswordApiProvider(this, it) }
        factory { get<Retrofit>().create(LopdNotificationService::class.java) }
        factory { get<Retrofit>().create(PersonalDataApi::class.java) }
        factory { get<Retrofit>().create(ChangePasswordApi::class.java) }
        factory { get<Retrofit>().create(PushNotificationService::class.java) }
        factory { get<Retrofit>().create(DataDownloadSettingsApi::class.java) }
        factory { get<Retrofit>().create(LanguageApi::class.java) }
        factory { get<Retrofit>().create(LogoutService::class.java) }
        factory { get<Retrofit>().create(AssistantProgressService::class.java) }
        factory { get<Retrofit>().create(DiaryActivityService::class.java) }
        factory { get<Retrofit>().create(WorkoutResumeService::class.java) }
        // The provider objects do the same thing: resolve Retrofit, then create the proxy. this
        // and it are passed because the objects implement Function2 of Scope and ParametersHolder,
        // the two values Koin gives the lambda.
        factory { CurrentWeightApiProvider(this, it) }
        factory { RegisterTokenApiProvider(this, it) }
        factory { SyncHealthApiProvider(this, it) }
        factory { HealthGroupPermissionApiProvider(this, it) }
        factory { SendWeightMeasurementsApiProvider(this, it) }
        factory { HealthTestApiProvider(this, it) }
        factory { VirtualApiProvider(this, it) }
        factory { get<Retrofit>().create(AdsApi::class.java) }
        factory { get<Retrofit>().create(OptionsMenuApi::class.java) }
        factory { get<Retrofit>().create(ContactDetailsCenterApi::class.java) }
        factory { get<Retrofit>().create(FormApi::class.java) }
        factory { get<Retrofit>().create(OnboardingApi::class.java) }
        factory { get<Retrofit>().create(DietApi::class.java) }
        factory { get<Retrofit>().create(DaltaRa::class.java) }
        factory { get<Retrofit>().create(CalendarService::class.java) }
        factory { get<Retrofit>().create(BookingPlacesService::class.java) }
        factory { get<Retrofit>().create(FavoriteActivitiesService::class.java) }
        factory { get<Retrofit>().create(BookingDeleteService::class.java) }
        factory { get<Retrofit>().create(AssignFavoriteActivitiesService::class.java) }
        factory { get<Retrofit>().create(BookingJsonService::class.java) }
        factory { get<Retrofit>().create(BookingService::class.java) }
        factory { get<Retrofit>().create(ReservationHistoryService::class.java) }
        factory { get<Retrofit>().create(PostResponseService::class.java) }
        factory { get<Retrofit>().create(SessionApi::class.java) }
        factory { ObsaLinApiProvider(this, it) }
        factory { CheckProPermissionApiProvider(this, it) }
        factory { LoyaltyApiProvider(this, it) }
        factory { WalletApiProvider(this, it) }
        factory { TaskServiceApiProvider(this, it) }
        factory { ExternalAppsApiProvider(this, it) }
        factory { get<Retrofit>().create(QrHeadersApi::class.java) }
        // As with every definition here, nothing below is built until a consumer first asks for
        // its type.
        factory { SignUpApiFactory(this, it) }
        factory { PollsApiFactory(this, it) }
        factory { NotificationsHistoryApiFactory(this, it) }
        factory { EditSeriesApiFactory(this, it) }
        factory { HistoricalSessionsApiFactory(this, it) }
        factory { AddOrReplaceApiFactory(this, it) }
        factory { CalendarApiFactory(this, it) }
        factory { ChangeProfileAvatarApiFactory(this, it) }
        factory { ShopApiFactory(this, it) }
        factory { ChatApiFactory(this, it) }
        factory { VideoCallApiFactory(this, it) }
        factory { DeleteAccountApiFactory(this, it) }
        factory { WaitingListApiFactory(this, it) }
        factory { ScheduledVideoCallApiFactory(this, it) }
    }
}
