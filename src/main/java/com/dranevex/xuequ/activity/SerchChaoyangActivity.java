/*
 * Hosts SerchChaoyangFragment with an empty arguments bundle; BaseSupportActivity.host takes the
 * title from EXTRA_TITLE when present and adds the fragment only on a fresh start.
 */
package com.dranevex.xuequ.activity;

import android.app.Activity;
import android.os.Bundle;

import com.dranevex.xuequ.base.BaseSupportActivity;
import com.dranevex.xuequ.fragment.SerchChaoyangFragment;

/**
 * 朝阳区的关键词搜索
 */
public class SerchChaoyangActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSupportActivity.host(this, savedInstanceState, new SerchChaoyangFragment(), new Bundle());
    }
}
