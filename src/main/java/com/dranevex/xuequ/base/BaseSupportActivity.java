package com.dranevex.xuequ.base;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import com.dranevex.xuequ.constant.ApiParams;

/**
 * 页面 Fragment 的基类
 */
public class BaseSupportActivity extends Fragment {

    /**
     * Shows the fragment as the whole content of its host activity, with the arguments it reads,
     * and takes EXTRA_TITLE as the host's title where the intent sends one.
     */
    public static void host(Activity activity, Bundle savedInstanceState, BaseSupportActivity fragment, Bundle arguments) {
        String title = activity.getIntent().getStringExtra(ApiParams.EXTRA_TITLE);
        if (title != null) {
            activity.setTitle(title);
        }
        // After a restart the fragment manager restores the fragment by itself.
        if (savedInstanceState == null) {
            fragment.setArguments(arguments);
            activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
