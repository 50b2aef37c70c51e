package woe.app.vila.com.womenexercise;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

/**
 * Promo screen that PractiseFragment opens: says what the other app offers and opens its store
 * page.
 */
public class AdActivity extends Activity {
    // The package PractiseFragment checks for before opening this screen.
    static final String PROMOTED_PACKAGE = "cf.app.vila.com.calofood";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_activity);
        findViewById(R.id.ad_bt_install).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PROMOTED_PACKAGE)));
            }
        });
    }
}
