/*
 * Registers four use-case bindings in a Koin module, each interface mapped to one shared
 * implementation instance.
 */
package vn.alralin.pama.mvvm.di

import com.vn.alralin.domain.usecase.GetDocumentDetailUseCase
import com.vn.alralin.domain.usecase.GetDocumentDetailUseCaseImpl
import com.vn.alralin.domain.usecase.GetTaskDetailUseCase
import com.vn.alralin.domain.usecase.GetTaskDetailUseCaseImpl
import com.vn.alralin.domain.usecase.UploadImageUseCase
import com.vn.alralin.domain.usecase.UploadImageUseCaseImpl
import org.koin.dsl.module
import vn.alralin.pama.mvvm.presentation.work.usecase.CreateTaskUseCase
import vn.alralin.pama.mvvm.presentation.work.usecase.CreateTaskUseCaseImpl

/**
 * Each get() resolves the implementation's constructor parameter by type, so a module that
 * provides those types must be loaded alongside this one, or resolution fails on first injection.
 */
val useCaseModule = module {
    // single builds the instance on first request and reuses it afterwards.
    single<UploadImageUseCase> { UploadImageUseCaseImpl(get()) }
    single<CreateTaskUseCase> { CreateTaskUseCaseImpl(get()) }
    single<GetTaskDetailUseCase> { GetTaskDetailUseCaseImpl(get()) }
    single<GetDocumentDetailUseCase> { GetDocumentDetailUseCaseImpl(get()) }
}
