package woe.app.vila.com.womenexercise;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TimePicker;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Calendar;

public class ReminderFragment extends Fragment {
    Long reminderTime;
    CheckBox repeatBox;
    Button cancelButton;
    Button doneButton;
    TimePicker timePicker;
    SampleAlarmReceiver alarmReceiver = new SampleAlarmReceiver();
    Button infoButton;
    Button deleteButton;
    private AdView adView;
    private AdRequest adRequest;
    private boolean adLoaded = false;
    /**
     * Yes cancels the alarm and stores -1 for hour and minute, the same marker onCreateView checks
     * to show CREATE. The rows' visibility is left unchanged.
     */
    public void confirmDelete(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        AlertDialog dialog;
        builder.setTitle("Do you want to delete reminder ?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        alarmReceiver.cancelAlarm(getActivity());
                        ExercisePrefs.saveHour(getActivity(), -1);
                        ExercisePrefs.saveMinute(getActivity(), -1);
                        infoButton.setText("CREATE");
                    }
                });
        dialog = builder.create();
        // No is added to the built dialog rather than the builder, and only dismisses it.
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void showAd(){
        if(adView!=null && adLoaded)
            adView.setVisibility(View.VISIBLE);
    }
    public void loadAd() {
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.reminder_fragment, container, false);
        // The banner listener is attached before the request, so the load callback cannot be
        // missed.
        adView = view.findViewById(R.id.banner_AdView_reminder);
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                super.onAdLoaded();
                adLoaded = true;
                showAd();
            }
            @Override
            public void onAdFailedToLoad(int errorCode){
                super.onAdFailedToLoad(errorCode);
            }
        });
        loadAd();
        timePicker = view.findViewById(R.id.reminder_time_picker);
        repeatBox = view.findViewById(R.id.reminder_cb_repeat);
        cancelButton = view.findViewById(R.id.reminder_bt_cancel);
        doneButton = view.findViewById(R.id.reminder_bt_done);
        // The listener is empty; the picked time is read from the picker only when DONE is
        // pressed.
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int i, int i1) {

            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds today's date at the picked hour and minute, with seconds left at the
                // current time, only for the log line. scheduleAlarm receives the hour and minute
                // directly.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
                calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
                reminderTime = calendar.getTimeInMillis();
                Log.d("TOMA", calendar.get(Calendar.HOUR_OF_DAY) + " " + calendar.get(Calendar.MINUTE) + " " + reminderTime);
                alarmReceiver.scheduleAlarm(getActivity(), timePicker.getCurrentHour(), timePicker.getCurrentMinute());
                // Saving both values makes the next onCreateView show this time instead of CREATE.
                ExercisePrefs.saveHour(getActivity(), timePicker.getCurrentHour());
                ExercisePrefs.saveMinute(getActivity(), timePicker.getCurrentMinute());
                ((LinearLayout)infoButton.getParent()).setVisibility(View.VISIBLE);
                ((LinearLayout)timePicker.getParent()).setVisibility(View.GONE);
                // The same "hour : minute" format built from WorkoutData.twoDigits is used at
                // startup.
                infoButton.setText(WorkoutData.twoDigits(timePicker.getCurrentHour()) + " : " + WorkoutData.twoDigits(timePicker.getCurrentMinute()));
                Toast.makeText(getActivity(), "We automatically remind you everyday at " + WorkoutData.twoDigits(timePicker.getCurrentHour()) + "h" + WorkoutData.twoDigits(timePicker.getCurrentMinute()),Toast.LENGTH_SHORT).show();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((LinearLayout)infoButton.getParent()).setVisibility(View.VISIBLE);
                ((LinearLayout)timePicker.getParent()).setVisibility(View.GONE);
            }
        });
        // infoButton is assigned after the DONE and cancel listeners are set up. That works
        // because those listeners only read it when clicked.
        infoButton = view.findViewById(R.id.reminder_bt_info);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((LinearLayout)infoButton.getParent()).setVisibility(View.GONE);
                ((LinearLayout)timePicker.getParent()).setVisibility(View.VISIBLE);

            }
        });
        deleteButton = view.findViewById(R.id.reminder_bt_delete);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              confirmDelete();
            }
        });
        int hourNumber = ExercisePrefs.getHour(getActivity());
        int minuteNumber = ExercisePrefs.getMinute(getActivity());
        // Only the hour is checked, since saving and deleting always write hour and minute
        // together.
        if(hourNumber==-1) {
            // With no reminder, only the picker row is hidden; the info row keeps the visibility
            // the layout gives it.
            infoButton.setText("CREATE");
            ((LinearLayout) timePicker.getParent()).setVisibility(View.GONE);
        }
        else {
            ((LinearLayout) infoButton.getParent()).setVisibility(View.VISIBLE);
            ((LinearLayout)timePicker.getParent()).setVisibility(View.GONE);
            infoButton.setText(WorkoutData.twoDigits(hourNumber) + " : " + WorkoutData.twoDigits(minuteNumber));
        }
        ((AppCompatActivity) getActivity()).getSupportActionBar()
                .setTitle(getActivity().getResources().getString(R.string.nav_setting));

        return view;
    }
}
