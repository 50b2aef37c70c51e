package lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.util.Calendar;

import woe.app.vila.com.womenexercise.R;
import woe.app.vila.com.womenexercise.WorkoutData;

/**
 * The current month as seven columns, Sunday first, under a row of weekday initials. Day d is
 * marked when WorkoutData.completedDays[d - 1] is true; the flags are read each time a cell is laid
 * out, so a later WorkoutData.startDay shows.
 */
public class CalendarView extends GridView {
    private static final String[] WEEKDAYS = {"S", "M", "T", "W", "T", "F", "S"};

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(WEEKDAYS.length);
        setAdapter(new DayAdapter());
    }

    private class DayAdapter extends BaseAdapter {
        // Position of day 1: after the weekday row and the blank cells before the month's first day.
        private int firstDayPosition() {
            Calendar first = Calendar.getInstance();
            first.set(Calendar.DAY_OF_MONTH, 1);
            return WEEKDAYS.length + first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        }

        @Override
        public int getCount() {
            return firstDayPosition() + Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView cell = convertView == null ? new TextView(getContext()) : (TextView) convertView;
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, 16, 0, 16);
            int day = position - firstDayPosition() + 1;
            if (position < WEEKDAYS.length)
                cell.setText(WEEKDAYS[position]);
            else
                cell.setText(day >= 1 ? String.valueOf(day) : "");
            boolean[] done = WorkoutData.completedDays;
            boolean marked = day >= 1 && done != null && day <= done.length && done[day - 1];
            cell.setBackgroundColor(marked ? getContext().getColor(R.color.day_done) : Color.TRANSPARENT);
            cell.setTextColor(marked ? Color.WHITE : Color.BLACK);
            return cell;
        }
    }
}
