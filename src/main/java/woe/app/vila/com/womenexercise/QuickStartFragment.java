package woe.app.vila.com.womenexercise;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Calendar;
import java.util.Locale;

public class QuickStartFragment extends Fragment {
    public LinearLayout loadingLayout;
    Button startButton;
    Animation fadeAnim;
    private AdView adView;
    private AdRequest adRequest;
    private boolean adLoaded = false;

    public void showAd() {
        if (adView != null && adLoaded)
            adView.setVisibility(View.VISIBLE);
    }

    public void loadAd() {
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.quick_layout, container, false);
        startButton = view.findViewById(R.id.main_bt_quick_start);
        fadeAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_anim);
        loadingLayout = view.findViewById(R.id.ln_loading);
        // The progress text goes on a second line under the fixed label.
        startButton.setText("Quick start \n" + WorkoutData.getProgress(getActivity()));
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).currentFragment = new PractiseFragment();
                Bundle b = new Bundle();
                // -1 makes PractiseFragment.initData start at the first uncompleted exercise.
                b.putInt("practise_index", -1);
                ((MainActivity) getActivity()).currentFragment.setArguments(b);
                // Uses the same container and currentFragment bookkeeping as
                // PractiseFragment.returnToList.
                getActivity().getFragmentManager().beginTransaction().replace(R.id.fr_content_main, ((MainActivity) getActivity()).currentFragment).commit();
            }
        });
        Calendar now = Calendar.getInstance();
        String monthName = now.getDisplayName(Calendar.MONTH,
                Calendar.LONG, Locale.ENGLISH);
        int year = now.get(Calendar.YEAR);
        int dayOfMonth = now.get(Calendar.DAY_OF_MONTH);
        // The title is the English month name, the day of the month passed through
        // WorkoutData.twoDigits, a comma and the year from Calendar.YEAR.
        String date = monthName + " " + WorkoutData.twoDigits(dayOfMonth) +
                ", " + year;
        ((AppCompatActivity) getActivity()).getSupportActionBar()
                .setTitle(date);
        adView = view.findViewById(R.id.banner_AdView_quick);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adLoaded = true;
                showAd();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
        });
        loadAd();
        return view;
    }

}
