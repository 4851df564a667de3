/*
 * Robolectric tests pass a RemoteMessage built from key-value data to
 * FCMService.onMessageReceived. They then read back what was posted through the shadow of the
 * system NotificationManager. A push whose image address is served by the stub backend must give a
 * picture notification on channel "news" that opens MainActivity; a push without an image must
 * give big text.
 */
package uz.bringo.app.service

import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import uz.bringo.app.AppTestSupport
import uz.bringo.app.ui.MainActivity

@RunWith(RobolectricTestRunner::class)
class FCMServiceTest {
    private val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)!!

    /**
     * Builds a data-only message, hands it to a freshly set-up service and returns the
     * notification posted under id 0; a notification posted under any other id would not be found.
     */
    private fun push(vararg data: Pair<String, String>): Notification {
        val message = RemoteMessage.Builder("x").apply { data.forEach { addData(it.first, it.second) } }.build()
        Robolectric.setupService(FCMService::class.java).onMessageReceived(message)
        return shadowOf(manager).getNotification(0)
    }

    @Test
    fun postsThePushWithItsPictureOnChannelNews() {
        // The stub server's stub/image.png serves an 8 by 8 PNG, so the picture can be fetched
        // within the test.
        val image = AppTestSupport.backend.baseUrl() + "stub/image.png"
        val notification = push("title" to "Скидка", "text" to "Плов за полцены", "image" to image)
        assertEquals("news", notification.channelId)
        assertNotNull(manager.getNotificationChannel("news"))
        assertEquals("Скидка", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Плов за полцены", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // EXTRA_PICTURE is filled by the big-picture style, so a non-null value shows the
        // downloaded image was used.
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE))
        val intent = shadowOf(notification.contentIntent)
        assertTrue(intent.isActivityIntent)
        assertEquals(MainActivity::class.java.name, intent.savedIntent.component!!.className)
    }

    @Test
    fun aPushWithoutImageGetsBigText() {
        val notification = push("title" to "Новости", "text" to "Мы открылись")
        assertEquals("Новости", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // Without an image, the text is expected under EXTRA_BIG_TEXT, the big-text style's key,
        // and no picture extra is expected.
        assertEquals("Мы открылись", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
        assertNull(notification.extras.get(Notification.EXTRA_PICTURE))
    }
}
