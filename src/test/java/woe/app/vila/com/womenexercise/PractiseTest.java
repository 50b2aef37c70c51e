package woe.app.vila.com.womenexercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PractiseTest {
    MainActivity activity;

    @Before
    public void start() {
        ExercisePrefs.count = 0;
    }

    // Starts the app with exercise i done wherever status has a '1' at i.
    void launch(String status) {
        ExercisePrefs.saveStatus(RuntimeEnvironment.getApplication(), status);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    void quickStart(String status) {
        launch(status);
        activity.findViewById(R.id.main_bt_quick_start).performClick();
        idle();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    Button doneButton() {
        return activity.findViewById(R.id.practise_bt_done);
    }

    // The first click skips the countdown that is running, the second marks the exercise done.
    void skipThenDone() {
        doneButton().performClick();
        doneButton().performClick();
    }

    CheckedTextView name() {
        return activity.findViewById(R.id.practise_tv_name);
    }

    boolean resting() {
        return ((View) activity.findViewById(R.id.practise_tv_rest).getParent()).getVisibility() == View.VISIBLE;
    }

    @Test
    public void listMarksDoneExercisesAndOpensTappedOne() {
        launch("00100000000000000000");
        shadowOf(activity).clickMenuItem(R.id.menu_exercises);
        idle();
        ListView list = activity.findViewById(R.id.exercise_lv_content);
        assertEquals(20, list.getAdapter().getCount());
        assertEquals("01 / 20", activity.getSupportActionBar().getTitle().toString());
        CheckedTextView third = list.getChildAt(2).findViewById(R.id.workout_item_ctv_name);
        CheckedTextView fourth = list.getChildAt(3).findViewById(R.id.workout_item_ctv_name);
        assertEquals("Reverse crunch", third.getText().toString());
        assertTrue(third.isChecked());
        assertFalse(fourth.isChecked());

        list.getChildAt(4).performClick();
        idle();
        assertTrue(activity.currentFragment instanceof PractiseFragment);
        assertEquals("05. Bicycle crunch", name().getText().toString());
        assertFalse(name().isChecked());
    }

    @Test
    public void quickStartPractisesFirstUndoneThenRestsAndMovesOn() {
        quickStart("11000000000000000000");
        assertEquals("03. Reverse crunch", name().getText().toString());
        WebView page = activity.findViewById(R.id.practise_wb_image);
        assertEquals("file:///android_asset/h3.html", shadowOf(page).getLastLoadedUrl());
        TextView restInfo = activity.findViewById(R.id.practise_tv_rest_info);
        assertTrue(resting());
        assertEquals(activity.getString(R.string.toast_prepare), restInfo.getText().toString());

        doneButton().performClick();
        assertFalse(resting());
        assertEquals("DONE", doneButton().getText().toString());

        doneButton().performClick();
        assertEquals("11100000000000000000", ExercisePrefs.getStatus(activity));
        assertTrue(name().isChecked());
        assertTrue(resting());
        assertEquals(activity.getString(R.string.toast_rest), restInfo.getText().toString());
        assertEquals("SKIP", doneButton().getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertEquals("04. Basic crunch", name().getText().toString());
        assertEquals("03 / 20", activity.getSupportActionBar().getTitle().toString());
        assertEquals("file:///android_asset/h4.html", shadowOf(page).getLastLoadedUrl());
        String guide = ((TextView) activity.findViewById(R.id.practise_tv_guide)).getText().toString();
        assertTrue(guide.contains("Step 4: Downward Phase"));
        assertTrue(guide.contains("\nProper form is important"));
        assertFalse(guide.contains("@@") || guide.contains("Step 5"));
    }

    @Test
    public void finishingTheLastShowsFinishDialogAndResets() {
        quickStart("11111111111111111110");
        assertEquals("20. One-arm dumbbell row", name().getText().toString());
        skipThenDone();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.finish_title), shadowOf(dialog).getTitle().toString());
        assertEquals("00000000000000000000", ExercisePrefs.getStatus(activity));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.currentFragment instanceof ExerciseFragment);
    }

    @Test
    public void quickStartWithAllDoneShowsFinishDialog() {
        quickStart("11111111111111111111");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.finish_title), shadowOf(dialog).getTitle().toString());
        assertEquals("00000000000000000000", ExercisePrefs.getStatus(activity));
    }

    // 16sp and a tenth of the screen's shorter side, at density 3.
    @Test
    @Config(qualifiers = "xxhdpi")
    public void practiseTextKeepsItsSizeOnADenseScreen() {
        quickStart("00000000000000000000");
        assertEquals(48f, ((TextView) activity.findViewById(R.id.practise_tv_guide)).getTextSize(), 0.5f);
        assertEquals(ScreenUtils.getScreenSize(activity) / 10, ((Button) activity.findViewById(R.id.practise_tv_rest)).getTextSize(), 0.5f);
    }

    @Test
    public void loopModeGoesRoundInsteadOfFinishing() {
        ExercisePrefs.getPrefs(RuntimeEnvironment.getApplication()).edit().putBoolean("loop_mode", true).commit();
        quickStart("11111111111111111110");
        skipThenDone();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("11111111111111111111", ExercisePrefs.getStatus(activity));
        assertEquals("01. Bird dog exercise", name().getText().toString());
    }

    @Test
    public void bannerShowsOnlyOnceItsAdLoads() {
        launch("00000000000000000000");
        shadowOf(activity).clickMenuItem(R.id.menu_exercises);
        activity.getFragmentManager().executePendingTransactions();
        View banner = activity.findViewById(R.id.banner_AdView_exercise);
        assertEquals(View.GONE, banner.getVisibility());
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void everyFourthExerciseShowsTheInterstitial() {
        ExercisePrefs.count = 2;
        quickStart("00000000000000000000");
        ShadowLog.clear();
        skipThenDone();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void everyTwelfthExerciseOpensPromoWhoseButtonOpensTheStore() {
        ExercisePrefs.count = 11;
        quickStart("00000000000000000000");
        Intent promo = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), promo.getComponent().getClassName());

        AdActivity ad = Robolectric.buildActivity(AdActivity.class, promo).setup().get();
        ad.findViewById(R.id.ad_bt_install).performClick();
        Intent store = shadowOf(ad).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=cf.app.vila.com.calofood", store.getDataString());
    }

    @Test
    public void promoIsOffForGoodOnceItsPackageIsInstalled() {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "cf.app.vila.com.calofood";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        ExercisePrefs.count = 11;
        quickStart("00000000000000000000");
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; )
            assertNull(started.getComponent());
        assertFalse(ExercisePrefs.isShowAd(activity));
    }
}
