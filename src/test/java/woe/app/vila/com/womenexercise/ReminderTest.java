package woe.app.vila.com.womenexercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TimePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    MainActivity activity;

    void openReminder() {
        shadowOf(activity).clickMenuItem(R.id.menu_reminder);
        shadowOf(Looper.getMainLooper()).idle();
    }

    Button info() {
        return activity.findViewById(R.id.reminder_bt_info);
    }

    int pickerVisibility() {
        return ((View) activity.findViewById(R.id.reminder_time_picker).getParent()).getVisibility();
    }

    @Test
    public void createScheduleFireAndDeleteReminder() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        openReminder();
        assertEquals("CREATE", info().getText().toString());
        assertEquals(View.GONE, pickerVisibility());
        info().performClick();
        assertEquals(View.VISIBLE, pickerVisibility());
        activity.findViewById(R.id.reminder_bt_cancel).performClick();
        assertEquals(View.GONE, pickerVisibility());

        info().performClick();
        TimePicker picker = activity.findViewById(R.id.reminder_time_picker);
        picker.setHour(7);
        picker.setMinute(30);
        activity.findViewById(R.id.reminder_bt_done).performClick();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(alarm.triggerAtTime);
        long untilFirst = alarm.triggerAtTime - System.currentTimeMillis();
        assertTrue(untilFirst > 0 && untilFirst <= AlarmManager.INTERVAL_DAY);
        assertEquals(7, first.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, first.get(Calendar.MINUTE));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        assertEquals("07 : 30", info().getText().toString());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("07h30"));
        openReminder();
        assertEquals("07 : 30", info().getText().toString());

        activity.sendBroadcast(shadowOf(alarm.operation).getSavedIntent());
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        activity.findViewById(R.id.reminder_bt_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertEquals("CREATE", info().getText().toString());
    }
}
