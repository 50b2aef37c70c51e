/*
 * Stand-in for the support library's activity base, under the name the app's code calls: f() gives
 * the screen's bar, whose a(CharSequence) sets the title shown in the action bar.
 */
package android.support.v7.app;

import android.app.Activity;

public class e extends Activity {
    public Bar f() {
        return new Bar();
    }

    public class Bar {
        public void a(CharSequence title) {
            setTitle(title);
        }
    }
}
