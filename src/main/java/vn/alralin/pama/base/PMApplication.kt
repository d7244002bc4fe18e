/*
 * Sets up app-wide services when the process starts: dependency injection, image loading,
 * networking and logging. It then reads session values from the local database into
 * companion-object globals that other code reads. A Firestore snapshot listener recomputes the
 * maintenance flag on each update and may open the maintenance screen. It also registers itself as
 * the default handler for uncaught exceptions.
 */
package vn.alralin.pama.base

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.util.Log
import androidx.multidex.MultiDex
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.firebase.firestore.FirebaseFirestore
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import kotlin.properties.Delegates
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import vn.alralin.pama.activities.MaintenanceActivity
import vn.alralin.pama.activities.SplashActivity
import vn.alralin.pama.caches.DbManager
import vn.alralin.pama.models.PMUser
import vn.alralin.pama.mvvm.di.appModule
import vn.alralin.pama.mvvm.di.networkModule
import vn.alralin.pama.mvvm.di.repositoryModule
import vn.alralin.pama.mvvm.di.serviceModule
import vn.alralin.pama.mvvm.di.useCaseModule
import vn.alralin.pama.mvvm.di.viewModelModule
import vn.alralin.pama.network.NetworkService
import vn.alralin.pama.utils.DebugLog
import vn.alralin.pama.utils.Utils

class PMApplication : Application(), Thread.UncaughtExceptionHandler{

    /**
     * These are process-wide globals assigned in onCreate; reading a lateinit field before its
     * assignment throws UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var currentUser: PMUser
        lateinit var currentServerUrl: String
        lateinit var currentLanguage: String
        lateinit var customUploadServer: String
        lateinit var baseUrlNew: String
        /**
         * The notNull delegate throws IllegalStateException if read before onCreate sets it to
         * false.
         */
        var isChangePassword by Delegates.notNull<Boolean>()

    }
    /**
     * Starts false, so no maintenance screen appears until a Firestore snapshot sets it.
     */
    var needShowMaintenance: Boolean = false

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex must be installed here, before onCreate, so classes in secondary dex files can
        // load during startup.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()

        // Koin starts first so later code in onCreate can resolve injected dependencies.
        startKoin {
            androidContext(this@PMApplication)
            modules(
                appModule,
                networkModule,
                repositoryModule,
                serviceModule,
                useCaseModule,
                viewModelModule
            )
        }

        Fresco.initialize(baseContext)
        NetworkService.init(baseContext)
        Logger.addLogAdapter(AndroidLogAdapter())
        Thread.setDefaultUncaughtExceptionHandler(this)
        val firebaseFirestore = FirebaseFirestore.getInstance()
        val docRef = firebaseFirestore.collection("maintain").document("maintain")
        // The listener fires once at first and again on each document change; on error it returns
        // early and leaves the previous flag value.
        docRef.addSnapshotListener { snapshot, e ->
            if (e != null) {
                Log.w("abc", "DevTrace Listen failed.", e)
                return@addSnapshotListener
            }

            if (snapshot != null && snapshot.exists()) {
                needShowMaintenance = Utils.checkIfNeedMaintance(snapshot, this)
                showMaintenanceScreen()
            } else {
                Log.d("abc", "DevTrace Current data: null")
            }
        }

        // These values are read once at startup, so later database changes don't reach these
        // fields unless the fields are reassigned.
        currentLanguage = DbManager.newInstance(this).currentLanguage
        currentServerUrl = DbManager.newInstance(this).currentServer.apiServer
        currentUser = DbManager.newInstance(this).currentLoginUser
        customUploadServer = DbManager.newInstance(this).currentServer.uploadServer
        baseUrlNew = DbManager.newInstance(this).currentServer.baseUrlNew

        isChangePassword = false

    }

    fun showMaintenanceScreen() {
        if (needShowMaintenance) {
            //Test if this is last activity in the stack or this is first application started
            val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val tasks = activityManager.getRunningTasks(10)
            // The maintenance screen is skipped when the front task has exactly one activity that
            // is MaintenanceActivity or SplashActivity; otherwise it is started with
            // FLAG_ACTIVITY_NEW_TASK, which is required when starting an activity from a
            // non-Activity context.
            if (tasks[0].numActivities == 1 &&
                (tasks[0].topActivity!!.className == MaintenanceActivity::class.java.name
                        || tasks[0].topActivity!!.className == SplashActivity::class.java.name)) {
                Log.i("DevTrace", "This is last activity in the stack or this is first application started")
            } else {
                val intent = Intent(this, MaintenanceActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }
    }
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // A fresh thread with its own Looper logs the error and calls exitApp, while the crashing
        // thread's handler returns at once.
        object : Thread() {
            override fun run() {
                Looper.prepare()
                DebugLog.e("UncaughtException", throwable)
                Utils.exitApp(this@PMApplication)
                Looper.loop()
            }
        }.start()
    }
}
