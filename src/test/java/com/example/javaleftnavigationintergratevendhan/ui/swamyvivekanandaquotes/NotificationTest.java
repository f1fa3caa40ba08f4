/*
 * Tests the daily-quote notification path. Enabling it from the toolbar's settings dialog stores a
 * flag in "MyPrefs" and schedules a daily wake-up alarm aimed at NotificationReceiver; disabling
 * clears both. Each receiver broadcast posts one quote and advances a stored index. The
 * notification's content intent opens MainActivity on that quote's page.
 */
package com.example.javaleftnavigationintergratevendhan.ui.swamyvivekanandaquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Html;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager2.widget.ViewPager2;

import com.example.javaleftnavigationintergratevendhan.MainActivity;
import com.example.javaleftnavigationintergratevendhan.R;
import com.example.javaleftnavigationintergratevendhan.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Same preference file and keys the app reads, so writing here steers which quote the receiver
     * posts next.
     */
    private final SharedPreferences prefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

    @Test
    public void settingSchedulesAndCancelsTheDailyAlarm() {
        MainActivity main = Screens.launchMain(null);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));

        ListView box = openSettings(main);
        // On a fresh start the single checkbox row is unchecked; a click at position 0 toggles it
        // on.
        assertFalse(box.isItemChecked(0));
        box.performItemClick(null, 0, 0);

        assertTrue(prefs.getBoolean("KEY_NOTIFICATION_STATUS", false));
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(1, scheduled.size());
        ShadowAlarmManager.ScheduledAlarm alarm = scheduled.get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // A repeating alarm with a one-day interval, whose first trigger is checked in the local
        // calendar to fall at 08:00.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        // The saved intent inside the alarm's PendingIntent names the receiver the alarm fires.
        assertEquals(NotificationReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // Dismissing lets the next openSettings read a new dialog, whose check state must now
        // reflect the stored flag.
        ShadowDialog.getLatestDialog().dismiss();

        box = openSettings(main);
        assertTrue(box.isItemChecked(0));
        box.performItemClick(null, 0, 0);

        assertFalse(prefs.getBoolean("KEY_NOTIFICATION_STATUS", true));
        // Turning it off removes the scheduled alarm, not just the flag.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void eachAlarmPostsTheNextQuoteAndWrapsAfterTheLast() {
        // With no stored index the first broadcast posts quote 0 and the next posts quote 1.
        assertEquals(quoteText(0), postedQuote());
        assertEquals(quoteText(1), postedQuote());

        // Index 49 is the last of the 50 quotes: it is posted, then the index wraps, so the
        // following broadcast posts quote 0.
        prefs.edit().putInt("KEY_NOTIFY_QUOTES_INDEX", 49).commit();
        assertEquals(quoteText(49), postedQuote());
        assertEquals(quoteText(0), postedQuote());
    }

    @Test
    public void tappingTheNotificationOpensItsQuote() {
        prefs.edit().putInt("KEY_NOTIFY_QUOTES_INDEX", 7).commit();
        postedQuote();
        Notification notification = lastNotification();
        assertEquals("Swamy Vivekananda Quotes", notification.extras.getString(Notification.EXTRA_TITLE));
        assertNotNull(notification.getSmallIcon());

        Intent[] opened = shadowOf(notification.contentIntent).getSavedIntents();
        // The last saved intent is the activity that opens when a PendingIntent carries several.
        MainActivity main = Screens.launchMain(opened[opened.length - 1]);

        ViewPager2 pager = main.findViewById(R.id.viewPager2);
        // The pager position equals the stored index, 7, and the page shows the raw quotes[7]
        // string.
        assertEquals(7, pager.getCurrentItem());
        assertEquals(AppData.quotes[7],
                ((TextView) Screens.currentPage(pager).findViewById(R.id.textView2)).getText().toString());
    }

    private ListView openSettings(MainActivity main) {
        Screens.clickMenuItem(main, R.id.daily_quotes_id);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Notification Settings",
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        return dialog.getListView();
    }

    /** Sends the broadcast that the daily alarm sends, and reads the quote it posted. */
    private String postedQuote() {
        // An explicit-component broadcast reaches NotificationReceiver directly; idling lets it
        // finish posting before the notification is read.
        context.sendBroadcast(new Intent(context, NotificationReceiver.class));
        Screens.idle();
        return lastNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    private Notification lastNotification() {
        // Reads the notification posted under id 10; a newer post with the same id replaces the
        // older one, so this returns the latest.
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(10);
    }

    private static String quoteText(int index) {
        // The notification text is the HTML-rendered quote, so the expected value goes through the
        // same Html.fromHtml conversion.
        return Html.fromHtml(AppData.quotes[index]).toString();
    }
}
