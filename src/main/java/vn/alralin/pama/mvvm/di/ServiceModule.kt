/*
 * Registers four Retrofit API interfaces as Koin singletons, each created from a Retrofit instance
 * the container looks up by qualifier, so those named Retrofit definitions must be loaded
 * alongside this module.
 */
package vn.alralin.pama.mvvm.di

import com.vn.alralin.data.api.CreateTaskServices
import com.vn.alralin.data.api.LeaveManagementService
import com.vn.alralin.data.api.TaskDetailServices
import com.vn.alralin.data.api.TaskUploadImagesServices
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val serviceModule = module {
    single{
        // Leave management and task creation use the retrofitWithPMCService instance, while task
        // detail and image upload use basicRetrofit.
        provideLeaveManagementService(get(named(retrofitWithPMCService)))
    }
    single{
        provideTaskDetailServices(get(named(basicRetrofit)))
    }
    single{
        provideUploadImagesServices(get(named(basicRetrofit)))
    }
    single{
        provideCreateTaskServices(get(named(retrofitWithPMCService)))
    }
}

fun provideLeaveManagementService(retrofit: Retrofit): LeaveManagementService {
    // Retrofit.create returns a generated implementation; single keeps one per container.
    return retrofit.create(LeaveManagementService::class.java)
}

fun provideTaskDetailServices(retrofit: Retrofit): TaskDetailServices {
    return retrofit.create(TaskDetailServices::class.java)
}

fun provideUploadImagesServices(retrofit: Retrofit): TaskUploadImagesServices {
    return retrofit.create(TaskUploadImagesServices::class.java)

}

fun provideCreateTaskServices(retrofit: Retrofit): CreateTaskServices {
    return retrofit.create(CreateTaskServices::class.java)
}
