// Stand-in for the support library's ActionBarActivity (appcompat-v7, not served here): a plain Activity.
package android.support.v7.app;

/**
 * No getSupportActionBar, unlike appcompat.
 */
public class ActionBarActivity extends android.app.Activity {
}
