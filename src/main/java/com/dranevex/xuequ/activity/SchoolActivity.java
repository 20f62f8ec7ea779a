/*
 * Hosts SchoolFragment for one school district and passes it arguments taken from the intent.
 */
package com.dranevex.xuequ.activity;

import android.app.Activity;
import android.os.Bundle;

import com.dranevex.xuequ.base.BaseSupportActivity;
import com.dranevex.xuequ.constant.ApiParams;
import com.dranevex.xuequ.fragment.SchoolFragment;

/**
 * 一个学区的学校: 区域是类型, 学区的名字是 id
 */
public class SchoolActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = new Bundle();
        // EXTRA_ID goes under KEY_DISTRICT_TYPE and EXTRA_NAME under KEY_DISTRICT_ID, so the
        // fragment sees the area as its type and the district name as its id.
        arguments.putString(ApiParams.KEY_DISTRICT_TYPE, getIntent().getStringExtra(ApiParams.EXTRA_ID));
        arguments.putString(ApiParams.KEY_DISTRICT_ID, getIntent().getStringExtra(ApiParams.EXTRA_NAME));
        BaseSupportActivity.host(this, savedInstanceState, new SchoolFragment(), arguments);
    }
}
