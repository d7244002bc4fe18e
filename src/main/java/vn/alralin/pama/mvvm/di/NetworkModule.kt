/*
 * Wires the app's networking into Koin: a connectivity check, one shared OkHttpClient, Gson
 * pieces, and two named Retrofit instances that differ only in base URL. Both Retrofits receive
 * the same singleton client, converter and call adapter, so their calls share one set of timeouts
 * and interceptors. Callers must ask for a Retrofit by qualifier, since two exist.
 */
package vn.alralin.pama.mvvm.di

import android.content.Context
import android.net.ConnectivityManager
import com.google.gson.Gson
import com.readystatesoftware.chuck.ChuckInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import vn.alralin.pama.base.PMApplication

/**
 * Koin qualifier that selects which Retrofit single get() returns.
 */
const val basicRetrofit = "basicRetrofit"
const val retrofitWithPMCService = "retrofitWithPMCService"

val networkModule = module {
    // A factory, so connectivity is checked again on every injection rather than fixed at the
    // first lookup.
    factory { provideIsNetworkAvailable(androidContext()) }
    single { providesRxJavaCallAdapterFactory() }
    single { providesGsonConverterFactory() }
    single { providesGson() }
    single { providesOkHttpClient(androidContext()) }
    // Each get() resolves by type to the converter, call adapter and client singles above.
    single(named(basicRetrofit)) { providesBasicRetrofitBuilder(get(), get(), get()) }
    single(named(retrofitWithPMCService)) { providesRetrofitBuilderWithPMCService(get(), get(), get()) }
}

/**
 * False when there is no active network or it is not connected.
 */
fun provideIsNetworkAvailable(context: Context) = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).run {
    val networkInfo = activeNetworkInfo
    networkInfo != null && networkInfo.isConnected
}

fun providesRxJavaCallAdapterFactory(): RxJava2CallAdapterFactory = RxJava2CallAdapterFactory.create()

fun providesGsonConverterFactory(): GsonConverterFactory = GsonConverterFactory.create()

fun providesGson(): Gson = Gson()

fun providesOkHttpClient(context: Context): OkHttpClient {
    // BODY logs headers and full bodies; as a network interceptor it runs after the application
    // interceptors, so the headers added below show up in the log.
    val logInterceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
    return OkHttpClient.Builder()
            .connectTimeout(60L, TimeUnit.SECONDS)
            .writeTimeout(60L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
            .addNetworkInterceptor(logInterceptor)
            .addInterceptor(ChuckInterceptor(context))
            // Adds the current user's token (as a header, kept out of the URL) and language to every request
            .addInterceptor {
                // Read on each request, so a change to the current user or language applies
                // without rebuilding the client.
                val token = PMApplication.currentUser.token
                val req = it.request()
                val requestBuilder = req.newBuilder()
                requestBuilder.addHeader("Authorization", "Bearer $token")
                requestBuilder.addHeader("Content-Type", "application/json")
                requestBuilder.addHeader("Accept-Language", PMApplication.currentLanguage)
                it.proceed(requestBuilder.build())
            }
            .build()
}

fun providesBasicRetrofitBuilder(gsonConverterFactory: GsonConverterFactory,
                              rxJava2CallAdapterFactory: RxJava2CallAdapterFactory,
                              okHttpClient: OkHttpClient): Retrofit {
    // The base URL is read once, when Koin first creates this single; later changes to
    // PMApplication.baseUrlNew do not reach it.
    return Retrofit.Builder()
            .baseUrl(PMApplication.baseUrlNew)
            .addConverterFactory(gsonConverterFactory)
            .addCallAdapterFactory(rxJava2CallAdapterFactory)
            .client(okHttpClient)
            .build()
}

fun providesRetrofitBuilderWithPMCService(gsonConverterFactory: GsonConverterFactory,
                              rxJava2CallAdapterFactory: RxJava2CallAdapterFactory,
                              okHttpClient: OkHttpClient): Retrofit {
    // Same setup as the basic Retrofit, pointed at the upload server instead.
    return Retrofit.Builder()
            .baseUrl(PMApplication.customUploadServer)
            .addConverterFactory(gsonConverterFactory)
            .addCallAdapterFactory(rxJava2CallAdapterFactory)
            .client(okHttpClient)
            .build()
}
