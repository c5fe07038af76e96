package android.support.v4.app;

/**
 * Stands in for the support library's Fragment (Google-only), which Glide's with(...) overloads
 * name. The app's fragments are framework fragments, so Glide never gets one.
 */
public class Fragment {
}
