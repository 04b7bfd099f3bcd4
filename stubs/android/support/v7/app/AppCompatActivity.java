// Stand-in for the support library's AppCompatActivity, which no registry reached here serves:
// the project calls nothing of it beyond android.app.Activity.
package android.support.v7.app;

import android.app.Activity;

/**
 * Unlike the library class, this adds no AppCompat delegate or theme check.
 */
public class AppCompatActivity extends Activity {
}
