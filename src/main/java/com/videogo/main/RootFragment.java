package com.videogo.main;

import android.app.Fragment;

import com.videogo.util.Utils;

/** Base of the app's fragments (framework fragments, as the screens use getFragmentManager()). */
public class RootFragment extends Fragment {

    public void showToast(int resId) {
        if (getActivity() != null) {
            Utils.showToast(getActivity(), resId);
        }
    }
}
