package app.modules

import app.repository.notifications.NotificationsHistoryRepository
import app.di.chat.DefinitionRegistry
import l2.KoinViewModelHelper
import sr.BeanDefinition
import viewmodels.NotificationPushViewModel
import viewmodels.SelectMyCenterViewModel
import vr.Module
import yr.ScopeRegistry

/**
 * Module whose body is filled in by ModuleBuilder when the helper applies it.
 */
val HealthModule = KoinViewModelHelper.module(ModuleBuilder)

object ModuleBuilder : Function1<Module, Unit> {
  override fun invoke(p1: Module) {
    // All three definitions share the root scope, so they resolve from any scope without a named
    // qualifier.
    val rootQualifier = ScopeRegistry.rootScopeQualifier
    // the last argument, 2, is the factory definition kind
    DefinitionRegistry.add(BeanDefinition(rootQualifier, NotificationsHistoryRepository::class,
        ContextRepositoryFactory, 2), p1)
    // Registered on the same module as the repository, so both resolve from the one module.
    DefinitionRegistry.add(BeanDefinition(rootQualifier, SelectMyCenterViewModel::class,
        ContextViewModelFactory, 2), p1)
    DefinitionRegistry.add(BeanDefinition(rootQualifier, NotificationPushViewModel::class,
        ViewModelFactory, 2), p1)
  }
}
