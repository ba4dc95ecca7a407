/*
 * Turns each incoming Firebase message that carries a notification payload into a system
 * notification. It makes sure a high-importance channel exists and builds the notification from
 * the payload's title and body. When an image is given, it is downloaded and set as the large
 * icon, and the result is posted under a fixed id.
 */
package com.rensarex.http;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class PushNotification extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {

        // getNotification() is null for data-only messages, which have nothing to show.
        RemoteMessage.Notification notification = message.getNotification();
        if (notification == null) return;
        String title = notification.getTitle();
        String body = notification.getBody();
        Uri image = notification.getImageUrl();

        // Android 8.0 y superior necesitan notification channels
        NotificationChannel notificationChannel = new NotificationChannel("NOTIFICATION", "Notification", NotificationManager.IMPORTANCE_HIGH);
        // Creating a channel with an existing id does not add a second one, so this can run for
        // every message.
        getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel);

        // The channel id here must match the one created above, or the notification has no channel
        // to post to.
        Notification.Builder notificationBuilder = new Notification.Builder(this, "NOTIFICATION")
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(R.drawable.icon_onhand)
                .setAutoCancel(true)
                .setColor(ContextCompat.getColor(this.getApplicationContext(), R.color.colorPrimari));
        // Sin imagen no hay icono grande
        // The image is a web address, which a content resolver can't open, so it is fetched here.
        if (image != null) {
            try (InputStream in = new URL(image.toString()).openStream()) {
                // A download or read failure lands in the catch below, which leaves the
                // notification without a large icon but still lets it be posted.
                notificationBuilder.setLargeIcon(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Mostrar la notificación
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
        // The id is always 1, so each new notification replaces the previous one instead of
        // stacking.
        notificationManagerCompat.notify(1, notificationBuilder.build());

        super.onMessageReceived(message);
    }
}
