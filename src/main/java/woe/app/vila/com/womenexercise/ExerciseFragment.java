/*
 * Shows the stored exercise list with a banner ad underneath. onCreateView inflates the layout,
 * fills the ListView through initList, then sets up the banner. The banner's listener is attached
 * before the ad is requested, and the banner is only made visible once that listener reports a
 * successful load.
 */
package woe.app.vila.com.womenexercise;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class ExerciseFragment extends Fragment {
    private  AdView adView;
    private  AdRequest adRequest;
    private  boolean adLoaded = false;
    Context context;
    ListView exerciseList;
    ArrayList<ExerciseItem> exercises;
    WorkoutAdapter adapter;

    /**
     * Needs context and exerciseList to be set first, which onCreateView does just before the
     * call. The list is reloaded from WorkoutData every time, so each item's completion flag
     * matches the last save. The action bar then shows WorkoutData's progress text.
     */
    public void initList() {
        exercises = WorkoutData.loadExercises(context);
        adapter = new WorkoutAdapter(context, exercises);
        exerciseList.setAdapter(adapter);
        ((AppCompatActivity) getActivity()).getSupportActionBar()
                .setTitle(WorkoutData.getProgress(getActivity()));
    }

    public void showAd(){
        // adView is only found after initList runs, and adLoaded stays false until a load
        // succeeds. A failed request therefore leaves the banner at the visibility the layout
        // gives it.
        if(adView!=null && adLoaded)
            adView.setVisibility(View.VISIBLE);
    }
    public void loadAd() {
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.exercise_fragment, container, false);
        context = getActivity();
        exerciseList = view.findViewById(R.id.exercise_lv_content);
        initList();
        adView = view.findViewById(R.id.banner_AdView_exercise);
        // The listener is set before loadAd so the load callback cannot be missed.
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

        return view;
    }

}
