package uz.bringo.app

import android.content.Context
import androidx.multidex.MultiDex
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import uz.bringo.app.di.component.DaggerAppComponent

/**
 * Initialises push topics at startup and supplies the generated Dagger component as the app
 * injector.
 */
class BringoApplication : DaggerApplication() {

    override fun onCreate() {
        super.onCreate()
        // Runs on every process start, so each install gets this topic's pushes without any user
        // action. Firebase starts from its init provider where the host runs providers; this returns that same app.
        FirebaseApp.initializeApp(this)
        FirebaseMessaging.getInstance().subscribeToTopic(NOTIFICATION_TOPIC)
    }

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        return DaggerAppComponent.factory().create(this)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installed here, before onCreate, so secondary dex classes load before any app code needs
        // them.
        MultiDex.install(this)
    }
}
