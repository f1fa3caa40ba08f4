/*
 * Posts one quote notification per received broadcast, stepping through AppData.quotes in order.
 * The index is read from private shared preferences, wrapped to 0 when past the array end, used to
 * build the notification, and then stored incremented, so the rotation survives process restarts.
 * Tapping the notification opens MainActivity with its parent stack, carrying the shown index as
 * KEY_INDEX.
 */
package com.example.javaleftnavigationintergratevendhan.ui.swamyvivekanandaquotes;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.example.javaleftnavigationintergratevendhan.MainActivity;
import com.example.javaleftnavigationintergratevendhan.R;

public class NotificationReceiver extends BroadcastReceiver {

    String TAG = "NotificationReceiver";
    String NOTIFICATION_QUOTES_INDEX = "KEY_NOTIFY_QUOTES_INDEX";
    public static final String MyPREFERENCES = "MyPrefs";
    String title = "Swamy Vivekananda Quotes";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "------------------> onCreate");
        showNotification(context);
    }

    /**
     * The quote is shown before the index is advanced, so the stored value names the next quote to
     * show. Example: stored 49 shows quotes[49] and saves 50, which the next read wraps to 0.
     */
    private void showNotification(Context context) {
        Log.d(TAG, "------------------> showNotification");
        int index = getNotificationQuotesIndex(context);
        Log.d(TAG, "------------------> index " + index);
        notifyToUser(context, index);
        setNotificationQuotesIndex(context, ++index);
    }

    private void setNotificationQuotesIndex(Context context, int index) {
        Log.d(TAG, "------------------> setNotificationQuotesIndex index: " + index);
        SharedPreferences sharedPreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(NOTIFICATION_QUOTES_INDEX, index);
        // commit writes synchronously, so the new index is on disk before onReceive returns and
        // the receiver's process may be ended.
        editor.commit();
    }

    private void notifyToUser(Context context, int index) {
        Log.d(TAG, "------------------> notifyToUser");
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O. Creating one whose id already exists keeps the
        // user's current settings for it, so repeating this on every broadcast does not reset
        // them.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("my_channel_01", "my_channel", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("This is my channel");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationChannel.setShowBadge(false);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "my_channel_01")
                .setSmallIcon(R.mipmap.app_icon)
                .setContentTitle(title)
                .setContentText(Html.fromHtml(AppData.quotes[index]));


        Intent mainActivityIntent = new Intent(context, MainActivity.class);
        mainActivityIntent.putExtra("KEY_INDEX",index);
        mainActivityIntent.putExtra("KEY_REQ_ID", 10);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(mainActivityIntent);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and replaces its
        // extras, so the tap target carries the latest index.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);
        Notification notification = builder.build();

        // The fixed id 10 replaces any earlier quote notification instead of adding another.
        notificationManager.notify(10, notification);
    }

    private int getNotificationQuotesIndex(Context context) {
        Log.d(TAG, "------------------> getNotificationQuotesIndex");
        SharedPreferences sharedPreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // A missing key starts the rotation at the first quote.
        int index = sharedPreferences.getInt(NOTIFICATION_QUOTES_INDEX, 0);
        // Start over once every quote has been shown
        if (index >= AppData.quotes.length) {
            index = 0;
        }
        return index;
    }


}
