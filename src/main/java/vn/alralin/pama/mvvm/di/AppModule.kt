/*
 * Koin module that registers one shared DbManager, built from the Context that Koin resolves.
 */
@file:JvmName("AppModuleKt")

package vn.alralin.pama.mvvm.di

import android.content.Context
import org.koin.dsl.module
import vn.alralin.pama.caches.DbManager

/**
 * Koin module for app-wide singletons.
 */
val appModule = module {
    single { DbManager.newInstance(get<Context>()) }
}
