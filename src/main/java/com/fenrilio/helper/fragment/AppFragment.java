package com.fenrilio.helper.fragment;

import android.content.Intent;
import android.app.Fragment;

/**
 * Base fragment (platform android.app.Fragment, as MainActivity adds them) of the apps built on
 * this helper library.
 */
public class AppFragment extends Fragment {

    /**
     * Starts the activity cls; there is nothing to verify before it here.
     */
    public void startVerifyActivity(Class<?> cls) {
        startVerifyActivity(cls, new Intent());
    }

    /**
     * Starts the activity cls with the extras of intent.
     */
    public void startVerifyActivity(Class<?> cls, Intent intent) {
        // getActivity is null while the fragment is not attached, so call this only while it is
        // attached.
        startActivity(intent.setClass(getActivity(), cls));
    }
}
