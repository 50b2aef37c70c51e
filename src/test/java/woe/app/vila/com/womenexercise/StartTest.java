package woe.app.vila.com.womenexercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensQuickStartWithTodayAndProgress() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity activity = (MainActivity) Robolectric
                .buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        Calendar now = Calendar.getInstance();
        String today = now.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH) + " "
                + String.format(Locale.ENGLISH, "%02d, %d", now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.YEAR));
        Button start = activity.findViewById(R.id.main_bt_quick_start);
        System.out.println("Started " + activity.getSupportActionBar().getTitle() + ": " + start.getText());
        assertEquals(today, activity.getSupportActionBar().getTitle().toString());
        assertEquals("Quick start \n00 / 20", start.getText().toString());
        String daily = ExercisePrefs.getStatusDaily(activity);
        assertEquals(now.get(Calendar.DAY_OF_MONTH), daily.length());

        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(daily, ExercisePrefs.getStatusDaily(activity));
    }

    @Test
    public void newDayFillsSkippedDaysAndNewMonthStartsOver() {
        Context context = RuntimeEnvironment.getApplication();
        Calendar first = Calendar.getInstance();
        int day = first.get(Calendar.DAY_OF_MONTH);
        first.set(Calendar.DAY_OF_MONTH, 1);
        first.set(Calendar.HOUR_OF_DAY, 0);
        first.set(Calendar.MINUTE, 0);
        first.set(Calendar.SECOND, 0);
        first.set(Calendar.MILLISECOND, 0);
        ExercisePrefs.saveDate(context, first.getTimeInMillis());
        ExercisePrefs.saveStatusDaily(context, "1");
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("1" + "0".repeat(day - 1), ExercisePrefs.getStatusDaily(context));

        first.add(Calendar.MONTH, -1);
        ExercisePrefs.saveDate(context, first.getTimeInMillis());
        ExercisePrefs.saveStatusDaily(context, "1111");
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("0".repeat(day), ExercisePrefs.getStatusDaily(context));
    }

    @Test
    public void backDuringPracticeAsksBeforeStopping() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.main_bt_quick_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.stop_title), shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.currentFragment instanceof PractiseFragment);

        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.currentFragment instanceof ExerciseFragment);
        assertTrue(activity.findViewById(R.id.exercise_lv_content).isShown());
    }
}
