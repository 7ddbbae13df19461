/*
 * Runs as a started service whose only work is to move itself to the foreground when it is
 * created, showing notification id 1. On API 26 and later it first registers a channel, then
 * builds an empty-text notification through NotificationCompat. On older releases it builds a
 * platform notification with text, the app icon and a tap action that opens SwitchMainActivity.
 * Binding is not offered.
 */
package com.melderio.camera.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.melderio.camera.R;
import com.melderio.camera.view.activity.SwitchMainActivity;

public class MyService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("TAG" + MyService.class.getSimpleName(), "MyService onCreate");

        // Notification channels exist only from API 26, and a notification posted there without a
        // registered channel is not shown, so the channel is created before the notification is
        // built.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.d("TAG" + MyService.class.getSimpleName(), ">=");

            String channelid = "uploadService";
            NotificationChannel channel = new NotificationChannel(channelid,
                    "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);

            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(channel);
            } else {
                Log.d("TAG" + MyService.class.getSimpleName(), "NotificationManager null");
                // Without a manager the service stays a plain background service, because
                // startForeground is never reached.
                return;
            }
            @SuppressLint("RestrictedApi") Notification mNotification = new NotificationCompat.Builder(this, channelid)
                    .setContentTitle("")
                    .setContentText("")
                    .build();
            // A failure to enter the foreground is logged and swallowed, so onCreate still
            // finishes.
            try {
                startForeground(1, mNotification);
            } catch (Throwable e) {
                e.printStackTrace();
                Log.d("TAG" + MyService.class.getSimpleName(), "Throwable :" + e.getMessage());
            }
        } else {
            Log.d("TAG" + MyService.class.getSimpleName(), "<");
            Intent nfIntent = new Intent(this, SwitchMainActivity.class);

            Notification.Builder builder = new Notification.Builder(getApplicationContext());
            // Request code 0 and flags 0 give a PendingIntent that launches SwitchMainActivity
            // when the notification is tapped.
            builder.setContentIntent(PendingIntent.getActivity(this, 0, nfIntent, 0))
                    .setContentText("启动一个前台服务")
                    .setSmallIcon(R.drawable.app_icon)
                    .setWhen(System.currentTimeMillis());

            Notification notification = builder.build();
            startForeground(1, notification);

            Log.d("TAG" + MyService.class.getSimpleName(), "当前版本低");
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service can only be started.
        return null;
    }
}
