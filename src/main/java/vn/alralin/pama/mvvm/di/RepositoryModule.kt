/*
 * Registers Koin singleton bindings that map each domain repository interface to its data-layer
 * implementation, building each one from API services resolved out of the same container.
 */
package vn.alralin.pama.mvvm.di

import com.vn.alralin.data.api.CreateTaskServices
import com.vn.alralin.data.api.LeaveManagementService
import com.vn.alralin.data.api.TaskDetailServices
import com.vn.alralin.data.api.TaskUploadImagesServices
import com.vn.alralin.data.repository.leavemanagement.LeaveManagementRepositoryImpl
import com.vn.alralin.data.repository.task.CreateTaskRepositoryImpl
import com.vn.alralin.data.repository.task.TaskDetailRepositoryImpl
import com.vn.alralin.domain.repository.leavemanagement.LeaveManagementRepository
import com.vn.alralin.domain.repository.task.CreateTaskRepository
import com.vn.alralin.domain.repository.task.TaskDetailRepository
import org.koin.dsl.module

val repositoryModule = module {

    // The untyped get() is inferred as LeaveManagementService from the helper's parameter; the
    // instance is created on first request and then reused.
    single<LeaveManagementRepository> { provideLeaveManagementRepository(get()) }

    // If any requested service has no definition in a loaded module, resolution fails when this
    // repository is first requested.
    single<TaskDetailRepository> {
        TaskDetailRepositoryImpl(
            services = get<TaskDetailServices>(),
            uploadImagesServices = get<TaskUploadImagesServices>()
        )
    }

    single<CreateTaskRepository> {
        CreateTaskRepositoryImpl(
            createServices = get<CreateTaskServices>(),
            uploadImagesServices = get<TaskUploadImagesServices>(),
        )
    }
}

/**
 * Because this is a plain function, it can also build the repository outside Koin.
 */
fun provideLeaveManagementRepository(leaveManagementService: LeaveManagementService): LeaveManagementRepository =
    LeaveManagementRepositoryImpl(leaveManagementService)
