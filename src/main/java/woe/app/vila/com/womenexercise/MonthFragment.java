package woe.app.vila.com.womenexercise;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Calendar;
import java.util.Locale;

import lib.CalendarView;

public class MonthFragment extends Fragment {

    private AdView adView;
    private AdRequest adRequest;
    private boolean adLoaded = false;
    Context context;
    CalendarView calendarView;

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
        View view = inflater.inflate(R.layout.month_view, container, false);
        context = getActivity();
        // Runs on every view creation, before the calendar view is looked up.
        WorkoutData.startDay(context);
        calendarView = view.findViewById(R.id.month_view_ca_main);
        Calendar now = Calendar.getInstance();
        // The month name is always the full English name, whatever the device locale. The title is
        // that name, one space, then the value of Calendar.YEAR.
        String monthName = now.getDisplayName(Calendar.MONTH,
                Calendar.LONG, Locale.ENGLISH);
        int year = now.get(Calendar.YEAR);
        String date = monthName + " " + year;
        ((AppCompatActivity) getActivity()).getSupportActionBar()
                .setTitle(date);
        adView = view.findViewById(R.id.banner_AdView_month);
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                super.onAdLoaded();
                // The flag is set before showAd is called, because showAd checks it and does
                // nothing while it is false.
                adLoaded = true;
                showAd();
            }
            @Override
            public void onAdFailedToLoad(int errorCode){
                super.onAdFailedToLoad(errorCode);
            }
        });
        loadAd();
        return view;
    }
}
