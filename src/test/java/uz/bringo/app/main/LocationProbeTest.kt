package uz.bringo.app.main

import android.Manifest
import android.app.Application
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationServices
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import uz.bringo.app.AppTestSupport.launch
import uz.bringo.app.AppTestSupport.settle
import uz.bringo.app.AppTestSupport.signIn
import uz.bringo.app.AppTestSupport.waitForScreen
import uz.bringo.app.ui.main_fragment.MainFragment

@RunWith(RobolectricTestRunner::class)
class LocationProbeTest {
    @Test
    fun probe() {
        val app = RuntimeEnvironment.getApplication()
        println("PROBE permission before: " + app.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
        if (info.metaData == null) info.metaData = android.os.Bundle()
        info.metaData.putInt("com.google.android.gms.version", 12451000)
        val t0 = LocationServices.getFusedLocationProviderClient(app).lastLocation
        settle(500)
        println("PROBE no gms package: complete=${t0.isComplete} ex=${t0.exception}")
        val gms = android.content.pm.PackageInfo().apply { packageName = "com.google.android.gms"; longVersionCode = 221215000; versionName = "22.12"; applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "com.google.android.gms"; enabled = true } }
        shadowOf(app.packageManager).installPackage(gms)
        val t1 = LocationServices.getFusedLocationProviderClient(app).lastLocation
        settle(500)
        println("PROBE fake gms package: complete=${t1.isComplete} ex=${t1.exception}")
        signIn(lat = 41.4689f, lon = 69.5822f)
        val activity = launch()
        waitForScreen<MainFragment>(activity)
        val task = LocationServices.getFusedLocationProviderClient(activity).lastLocation
        task.addOnCompleteListener { println("PROBE complete success=${it.isSuccessful} result=${if (it.isSuccessful) it.result else null} ex=${it.exception}") }
        settle(3000)
        println("PROBE task complete=${task.isComplete}")
    }
}
