package app.di5

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 *  Modulo de repositorios y view models
 */
val module: Module = module(moduleDeclaration = AppModuleInit)
