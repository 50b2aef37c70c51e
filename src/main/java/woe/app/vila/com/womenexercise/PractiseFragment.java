package woe.app.vila.com.womenexercise;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public  class PractiseFragment extends Fragment{
    Context context;
    WebView webView;
    TextView guideText;
    Button doneButton;
    CheckedTextView nameCheck;
    /**
     * Cycles through 0, 1 and 2 in toggleGuide; showExercise sets it back to 0 for each new
     * exercise.
     */
    int step;
    /**
     * Position in items of the exercise on screen. The same position is used in
     * WorkoutData.pageWidths and pageHeights.
     */
    int index;
    Button guideButton;
    ArrayList<ExerciseItem> items;
    boolean started = false;
    TimerTask timerTask;
    Timer timer;
    private AdView adView;
    private  AdRequest adRequest;
    private  boolean adLoaded = false;
    Button restButton;
    private InterstitialAd popupAd;
    TextView restInfo;
    /**
     * Returns true when getPackageInfo succeeds, and false on NameNotFoundException or on any
     * other exception.
     */
    private	boolean	isPackageInstalled(String packagename, PackageManager packageManager) {
        boolean found = true;
        try {
            packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            found = false;
        }catch (Exception e){
            found = false;
        }
        return  found;
    }
    // lines marked with "@@" become headings, all others numbered steps
    public String buildHtml(String text){
        // Example: "@@Warm up\nLift arms\nLower arms" gives a bold blue "Warm up", then "Step 1:
        // Lift arms" and "Step 2: Lower arms". Only non-heading lines advance sStep, and every
        // "@@" in a heading line is removed. The result is passed to Html.fromHtml.
        String[] listText = text.split("\n");
        int sStep = 1;
        String result = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<body>";
        for(int i = 0; i<listText.length;i++){
            if(!listText[i].contains("@@")) {
                result += "<div><font color = \"red\">Step "+sStep+": </font>" + listText[i] + "</div>";
                sStep++;
            }
            else
                result += "<div><b><font color = \"blue\">" + listText[i].replaceAll("@@","") + "</font></b></div>";
        }
        result += "</body>\n" +
                "</html>";
        return result;
    }

    public void showAd(){
        if(adView!=null && adLoaded)
            adView.setVisibility(View.VISIBLE);
    }

    /**
     * Mode 1 shows the prepare text; any other value shows the rest text. Both use the same
     * 30-second countdown in restButton.
     */
    public void startRestTimer(final int mode){
        if(mode == 1)
            restInfo.setText(context.getResources().getString(R.string.toast_prepare));
        else
            restInfo.setText(context.getResources().getString(R.string.toast_rest));
        // Tick k, counting from 0, shows 30 minus k, so the first tick shows 30 and the counter
        // reaches 00 on the 31st tick. On that last tick the task cancels itself, but the current
        // run still finishes. It queues hiding the panel and resetting the label to DONE, then
        // still writes 00.
        timerTask = new TimerTask() {
            int second = 0;
            @Override
            public void run() {
                if(30-second<=0){
                    cancel();
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((LinearLayout) restButton.getParent()).setVisibility(View.GONE);
                            doneButton.setText("DONE");
                        }
                    });

                }
                final int left = 30-second;
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        restButton.setText(WorkoutData.twoDigits(left));
                    }
                });

                second++;
            }
        };
        ((LinearLayout) restButton.getParent()).setVisibility(View.VISIBLE);
        // While the panel is visible the button reads SKIP. The done click handler tells the two
        // modes apart by the panel's visibility.
        doneButton.setText("SKIP");
        // Each call replaces the previous Timer, so its thread ends; no delay and a one second period,
        // so the first tick shows 30 immediately.
        if(timer != null)
            timer.cancel();
        timer = new Timer();
        timer.scheduleAtFixedRate(timerTask, 0, 1000);
    }

    public void loadAd() {
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    public void toggleGuide() {
        // Starting from showExercise's 0, the first tap gives 1 and shows the view. The second tap
        // gives 2, which fades the view out over 200 ms. The third tap gives 0, which fades it
        // back in.
        step = (step + 1) % 3;
        if (step == 0) {
            webView.animate().alpha(1).setDuration(200).start();
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    webView.setVisibility(View.VISIBLE);
                }
            },1);

        } else if (step == 1) {
            webView.setVisibility(View.VISIBLE);

        } else {
            webView.animate().alpha(0).setDuration(200).start();
            // The 200 ms delay matches the fade duration, so the view becomes GONE only after it
            // has faded out.
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    webView.setVisibility(View.GONE);
                }
            },200);

        }
    }

    /**
     * Picks the lowest index whose completed flag is false. If every item is completed and loop
     * mode is off, it shows the finish dialog and resets the exercises through WorkoutData. If
     * loop mode is on, index moves one step and wraps; for example, with 10 items, index 9 becomes
     * 0.
     */
    public void goToNextUncompleted(){
        boolean hasNext = false;
        for(int i = 0;i<items.size();i++){
            if(!items.get(i).completed){
                index = i;
                hasNext = true;
                break;
            }
        }
        // The else belongs to the inner if, so index only advances in loop mode.
        if(!hasNext)
            if(!ExercisePrefs.isLoopMode(context)){
                showFinishDialog();
                WorkoutData.resetExercises(context);
            }
            else
                index = (index + 1) % items.size();
    }

    /**
     * The dialog cannot be cancelled and ignores touches outside it, so OK is the only way out. OK
     * replaces this screen with the exercise list.
     */
    public void showFinishDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog dialog;
        builder.setTitle(context.getString(R.string.finish_title))
                .setMessage(context.getString(R.string.finish_body))
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        returnToList();
                    }
                });
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void showStopDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog dialog;
        builder.setTitle(context.getString(R.string.stop_title))
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        returnToList();
                    }
                });
        dialog = builder.create();
        // The No button is added to the built dialog rather than the builder. It only dismisses
        // the dialog and leaves the session running.
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * The hosting activity must be MainActivity. The new fragment is stored in currentFragment
     * before the replace is committed, so the activity's reference matches the screen that is
     * shown.
     */
    public void returnToList(){
        ((MainActivity) context).currentFragment =new ExerciseFragment();
        ((Activity) context).getFragmentManager().beginTransaction().replace(R.id.fr_content_main, ((MainActivity) context).currentFragment).commit();
    }

    public void initData(){
        items = WorkoutData.loadExercises(context);
        // The "practise_index" argument must be present. A value of -1, which QuickStartFragment
        // passes, asks for the first uncompleted exercise.
        index = getArguments().getInt("practise_index");
        if(index == -1)
            goToNextUncompleted();
        // With all done and loop mode off nothing is picked; the first one shows behind the finish dialog.
        if(index == -1)
            index = 0;
    }

    public void showExercise(){
        // count is a static field, so it keeps counting across fragment instances within the
        // process. On multiples of 12 the promo branch runs instead of the plain 4-step check.
        // When the promo screen is not opened, that branch still shows the interstitial. For
        // example, counts 4 and 8 show the interstitial, and 12 goes to the promo branch.
        ExercisePrefs.count++;
        // every 12th exercise may open the promo screen, every 4th shows the interstitial
        if(ExercisePrefs.count % 12 ==0) {
            // The promo screen opens only when the show flag is on, the promoted package is not
            // installed and MainActivity reports a network. Once the package is found installed,
            // the flag is turned off.
            if(ExercisePrefs.isShowAd(context) && !isPackageInstalled(AdActivity.PROMOTED_PACKAGE, context.getPackageManager()) && ((MainActivity)context).isNetworkAvailable())
                startActivity(new Intent(context, AdActivity.class));
            else {
                if(isPackageInstalled(AdActivity.PROMOTED_PACKAGE, context.getPackageManager()))
                    ExercisePrefs.saveShowAd(context, false);
                showPopupAd();
            }

        }
        else
            if(ExercisePrefs.count  % 4 ==0)
                showPopupAd();
        // The view is hidden while the new page loads, so the new page is never seen at its
        // unscaled size. step goes back to 0 so the guide cycle restarts.
        webView.setVisibility(View.INVISIBLE);
        step = 0;
        webView.loadUrl(items.get(index).htmlUrl);
        guideText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.guide_text_size));
        // The text size is reapplied in pixels from the dimension resource on every call.
        guideText.setText(Html.fromHtml(buildHtml(items.get(index).instructions)));
        nameCheck.setText(WorkoutData.twoDigits(index+1) + ". " + items.get(index).name);
        nameCheck.setChecked(items.get(index).completed);
        // After 400 ms, once layout has run, this scales webView to fit its grandparent layout
        // using the smaller of the two ratios. Example: a 1000x800 parent and a 500x200 webView
        // give ratios 2.0 and 4.0, so scale is 2.0 and the height becomes 400. The width is
        // recomputed from the base size times pageWidths[index] times the scale.
        webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                LinearLayout parentLayout = (LinearLayout) webView
                        .getParent().getParent();
                int parentWidth = parentLayout.getWidth();
                int parentHeight = parentLayout.getHeight();
                int contentWidth = webView.getWidth();
                int contentHeight = webView.getHeight();
                float widthScale = (float) parentWidth / (float) contentWidth;
                float heightScale = (float) parentHeight / (float) contentHeight;
                float scale;
                if (widthScale < heightScale) {
                    scale = widthScale;
                } else {
                    scale = heightScale;
                }
                webView.getLayoutParams().height = (int) (contentHeight * scale);
                webView.getLayoutParams().width = (int) (ScreenUtils.getBaseSize((Activity) context) * WorkoutData.pageWidths[index] * scale);
                webView.setScaleX(scale);
                webView.setScaleY(scale);
                webView.requestLayout();
                webView.setVisibility(View.VISIBLE);
                // The grandparent cast and the scroll to the top sit inside a try, so any
                // exception there is ignored.
                try {
                    ((ScrollView) parentLayout.getParent()).scrollTo(0, 0);
                }
                catch (Exception ex){};
            }
        }, 400);
        // In either orientation the height is the base size times pageHeights[index]. These are
        // the sizes the delayed runnable later reads back as contentWidth and contentHeight.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            webView.getLayoutParams().height = (int) (ScreenUtils.getBaseSize((Activity) context) * WorkoutData.pageHeights[index]);
        }
        else{
            webView.getLayoutParams().height = (int) (ScreenUtils.getBaseSize((Activity) context) * WorkoutData.pageHeights[index]);
        }
        webView.getLayoutParams().width = (int)(ScreenUtils.getBaseSize((Activity) context) * WorkoutData.pageWidths[index]);
        webView.requestLayout();
        ((AppCompatActivity) getActivity()).getSupportActionBar()
                .setTitle(WorkoutData.getProgress(getActivity()));
    }

    /**
     * Does nothing if popupAd has not been created.
     */
    public void showPopupAd(){
        if(popupAd!=null)
            popupAd.show();
    }

    /**
     * Called again from the listener's onAdClosed() callback, so a new interstitial is requested
     * after that event.
     */
    public void loadPopupAd() {
        // Shares the adRequest field with loadAd, building a fresh request on each call.
        adRequest = new AdRequest.Builder().build();
        popupAd.loadAd(adRequest);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.practise_layout, container, false);
        context = getActivity();

        // The interstitial is created and its first load requested before the first exercise is
        // shown. That gives it time to load before showPopupAd is first reached.
        popupAd = new InterstitialAd(context);
        popupAd.setAdUnitId(context.getResources().getString(R.string.popup_ad_unit_id));
        popupAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                System.out.print("popup ad is loaded");
            }
            @Override
            public void onAdFailedToLoad(int errorCode){
                super.onAdFailedToLoad(errorCode);
            }
            @Override
            public void onAdOpened(){
                super.onAdOpened();
            }
            @Override
            public void onAdClosed(){
                loadPopupAd();
            }
            @Override
            public void onAdLeftApplication(){
                super.onAdLeftApplication();
            }
        });
        loadPopupAd();

        webView = view.findViewById(R.id.practise_wb_image);
        guideText = view.findViewById(R.id.practise_tv_guide);
        doneButton = view.findViewById(R.id.practise_bt_done);
        nameCheck = view.findViewById(R.id.practise_tv_name);
        // initData must run before showExercise, because showExercise reads items and index.
        initData();
        showExercise();
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A GONE panel means no countdown is running, so the click means DONE; otherwise
                // it means SKIP.
                if (((LinearLayout) restButton.getParent()).getVisibility() == View.GONE) {
                    // The rest countdown starts before the item is marked. The next exercise is
                    // shown 10 ms later through postDelayed, after goToNextUncompleted has updated
                    // index.
                    startRestTimer(0);
                    items.get(index).completed = true;
                    // The whole list is saved, so a reload through WorkoutData.loadExercises sees
                    // this completion.
                    WorkoutData.saveCompletion(context, items);
                    nameCheck.setChecked(true);
                    goToNextUncompleted();
                    nameCheck.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showExercise();
                        }
                    }, 10);
                }else{
                    // Only the task is cancelled, and any exception is ignored. The Timer itself
                    // is cancelled and replaced on the next startRestTimer call.
                    try{
                        timerTask.cancel();
                    }catch (Exception ex){}
                    ((LinearLayout) restButton.getParent()).setVisibility(View.GONE);
                    doneButton.setText("DONE");
                }
            }
        });

        guideButton = view.findViewById(R.id.practise_bt_guide);
        // The guide button starts hidden, even though its click listener is wired.
        guideButton.setVisibility(View.GONE);
        guideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleGuide();
            }
        });

        adView = view.findViewById(R.id.banner_AdView_practise);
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

        restButton = view.findViewById(R.id.practise_tv_rest);
        restButton.setText("30");
        // The counter is a square half the ScreenUtils.getScreenSize value, with text a tenth of
        // it. For example, 1080 gives a 540 px square and 108 px text, and the info text, a
        // thirtieth, is 36 px.
        restButton.getLayoutParams().width = ScreenUtils.getScreenSize((Activity) context) / 2;
        restButton.getLayoutParams().height = ScreenUtils.getScreenSize((Activity) context) / 2;
        restButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)(ScreenUtils.getScreenSize((Activity) context) / 10));
        ((LinearLayout) restButton.getParent()).setVisibility(View.GONE);
        restInfo = view.findViewById(R.id.practise_tv_rest_info);
        restInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)(ScreenUtils.getScreenSize((Activity) context) / 30));
        // Starts the prepare countdown for the first exercise. It must come after restButton and
        // restInfo are found, since startRestTimer uses both.
        startRestTimer(1);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancelling the Timer ends its thread, so no further ticks post updates to this
        // fragment's views.
        if(timer != null)
            timer.cancel();
        super.onDestroyView();
    }

}
