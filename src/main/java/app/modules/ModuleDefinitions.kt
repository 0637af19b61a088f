package app.modules

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Module whose body is filled in by ModuleBuilder when the helper applies it.
 */
val HealthModule = module(moduleDeclaration = ModuleBuilder)

object ModuleBuilder : Function1<Module, Unit> {
  override fun invoke(p1: Module) {
    // All three are factory definitions (kind 2) in the root scope.
    p1.factory(definition = ContextRepositoryFactory)   // NotificationsHistoryRepository
    p1.factory(definition = ContextViewModelFactory)    // SelectMyCenterViewModel
    p1.factory(definition = ViewModelFactory)           // NotificationPushViewModel
  }
}
