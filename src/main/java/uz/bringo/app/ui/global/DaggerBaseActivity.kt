/*
 * Subclasses supply layoutId. The injected DispatchingAndroidInjector is returned from
 * androidInjector so that fragments resolve their injectors through this activity.
 */
package uz.bringo.app.ui.global

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * Injects itself before onCreate, shows layoutId and hands injection on to its fragments.
 */
abstract class DaggerBaseActivity : AppCompatActivity(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    abstract val layoutId: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that injected fields already exist if restored
        // fragments are recreated and injected during it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
