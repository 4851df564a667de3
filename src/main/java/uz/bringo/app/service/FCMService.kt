/*
 * Turns each incoming Firebase data message into a system notification. onMessageReceived passes
 * the message's data map to showNotification. showNotification reads the title, text and image
 * keys, tries to download the image through getBitmapFromURL, and posts a notification on the
 * "news" channel that opens MainActivity when tapped. onNewToken only defers to the base class, so
 * the token is not kept here.
 */
package uz.bringo.app.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

import uz.bringo.app.R
import uz.bringo.app.ui.MainActivity

class FCMService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        showNotification(
            message.data
        )

    }

    private fun showNotification(
        data: MutableMap<String, String>
    ) {
        Log.d("FCMService", "showNotification: $data ")
        // Any of these keys may be absent and give null. A null image makes getBitmapFromURL
        // return null, so the notification falls back to text only.
        val title = data["title"]
        val text = data["text"]
        val image = data["image"]

        // Used only as the PendingIntent request code; the notification itself is posted under id
        // 0 below.
        val notificationId = 299

        val intent = Intent(this, MainActivity::class.java)
        // If MainActivity is already in the task, CLEAR_TOP finishes the activities above it
        // rather than stacking a second copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        val pendingIntent = PendingIntent.getActivity(
            this,
            notificationId,
            intent,
            PendingIntent.FLAG_ONE_SHOT
        )

        val soundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        var bigPictureStyle: NotificationCompat.BigPictureStyle? = null
        val bitmapImage = getBitmapFromURL(image)

        // The picture style is used only when the download produced a decodable bitmap.
        // bigLargeIcon(null) hides the large icon while the notification is expanded, so the
        // picture is not shown twice.
        if (bitmapImage != null && image != null) {
            bigPictureStyle = NotificationCompat.BigPictureStyle()
                .bigPicture(bitmapImage)
                .bigLargeIcon(null)
        }


        // The big text style lets long text expand past one line, and it is overwritten when a
        // picture is available. The "news" channel id must match the channel registered below.
        val builder = NotificationCompat.Builder(this, "news")
            .setSmallIcon(R.drawable.ic_notifications)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setSound(soundUri)
            .setContentIntent(pendingIntent)

        if(bigPictureStyle != null) {
            builder.setLargeIcon(bitmapImage)
            builder.setStyle(bigPictureStyle)
        }

        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist from Android 8.0 on. Creating a channel whose id is already
        // registered does not duplicate it, so this runs on every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "news",
                "Channel news",
                NotificationManager.IMPORTANCE_DEFAULT
            )

            manager.createNotificationChannel(channel)
        }

        // With the fixed id 0, each new message replaces the previous notification instead of
        // adding another.
        manager.notify(0, builder.build())
    }

    /**
     * Opens an HTTP connection to src and decodes the response body into a Bitmap. A null or
     * malformed src makes URL throw MalformedURLException, which is an IOException, so it is
     * caught like a network failure and null is returned. decodeStream also returns null for data
     * it cannot decode, and use closes the stream either way.
     */
    private fun getBitmapFromURL(src: String?): Bitmap? {
        return try {
            val url = URL(src)
            val connection: HttpURLConnection = url.openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            val input: InputStream = connection.inputStream
            input.use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
