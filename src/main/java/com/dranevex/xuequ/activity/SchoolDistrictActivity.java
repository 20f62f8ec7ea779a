/*
 * Hosts SchoolDistrictFragment for one area: the area id from EXTRA_ID becomes the fragment's
 * KEY_DISTRICT_TYPE argument, and BaseSupportActivity.host sets EXTRA_TITLE as the title when the
 * intent carries one.
 */
package com.dranevex.xuequ.activity;

import android.app.Activity;
import android.os.Bundle;

import com.dranevex.xuequ.base.BaseSupportActivity;
import com.dranevex.xuequ.constant.ApiParams;
import com.dranevex.xuequ.fragment.SchoolDistrictFragment;

/**
 * 一个区域的学区页面, 区域的 id 是学区页面的类型
 */
public class SchoolDistrictActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = new Bundle();
        arguments.putString(ApiParams.KEY_DISTRICT_TYPE, getIntent().getStringExtra(ApiParams.EXTRA_ID));
        BaseSupportActivity.host(this, savedInstanceState, new SchoolDistrictFragment(), arguments);
    }
}
