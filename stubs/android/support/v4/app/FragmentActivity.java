package android.support.v4.app;

import android.app.Activity;

/**
 * Stands in for the support library's FragmentActivity (Google-only), which Glide's with(...)
 * overloads name. No screen of the app is one, so Glide takes its plain Activity path.
 */
public class FragmentActivity extends Activity {
}
