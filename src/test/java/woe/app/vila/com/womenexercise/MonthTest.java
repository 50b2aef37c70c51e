package woe.app.vila.com.womenexercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MonthTest {

    @Test
    public void monthMarksTodayDoneOnTheCalendar() {
        WorkoutData.completedDays = null;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.menu_month);
        shadowOf(Looper.getMainLooper()).idle();

        Calendar now = Calendar.getInstance();
        assertEquals(now.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH) + " " + now.get(Calendar.YEAR),
                activity.getSupportActionBar().getTitle().toString());
        String daily = ExercisePrefs.getStatusDaily(activity);
        assertEquals('1', daily.charAt(daily.length() - 1));

        int today = now.get(Calendar.DAY_OF_MONTH);
        GridView calendar = activity.findViewById(R.id.month_view_ca_main);
        int done = activity.getColor(R.color.day_done);
        assertEquals(done, background(calendar, today));
        assertNotEquals(done, background(calendar, today == 1 ? 2 : 1));
    }

    // The colour behind day's cell; the first row holds the weekdays, so day numbers come after it.
    int background(GridView calendar, int day) {
        for (int i = 7; i < calendar.getChildCount(); i++) {
            TextView cell = (TextView) calendar.getChildAt(i);
            if (cell.getText().toString().equals(String.valueOf(day)))
                return ((ColorDrawable) cell.getBackground()).getColor();
        }
        throw new AssertionError("no cell for day " + day);
    }
}
