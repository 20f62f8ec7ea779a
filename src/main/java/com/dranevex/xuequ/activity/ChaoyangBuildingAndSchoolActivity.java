/*
 * Shows the buildings and schools for one search keyword in two vertical lists, both filled from a
 * single detail query. onCreate builds both adapters and the loading dialog before load() runs,
 * because load() shows the dialog at once and the callbacks write into both adapters. The
 * district, type, filter and keyword come from intent extras. JsonCallback sorts the reply into
 * success, server error or network failure, and each of the three branches closes the dialog.
 * Replies arrive on the main thread, so the adapters are updated directly.
 */
package com.dranevex.xuequ.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dranevex.xuequ.R;
import com.dranevex.xuequ.adapter.ChaoyangBuildingAdapter;
import com.dranevex.xuequ.adapter.SchoolsAdapter;
import com.dranevex.xuequ.constant.ApiParams;
import com.dranevex.xuequ.dialog.LoadingDialog;
import com.dranevex.xuequ.model.ChaoyangBuilding;
import com.dranevex.xuequ.retrofit2.JsonCallback;
import com.dranevex.xuequ.retrofit2.RetrofitClient;
import com.dranevex.xuequ.retrofit2.api.QueryApi;
import com.dranevex.xuequ.util.JsonUtils;
import com.dranevex.xuequ.util.ToastUtils;
import com.google.gson.JsonObject;

/**
 * 一个搜索结果的楼盘和学校, 标题是关键词
 */
public class ChaoyangBuildingAndSchoolActivity extends Activity {

    private ChaoyangBuildingAdapter buildingAdapter;
    private SchoolsAdapter schoolsAdapter;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chaoyang_building_and_school);
        setTitle(getIntent().getStringExtra(ApiParams.EXTRA_TITLE));
        buildingAdapter = new ChaoyangBuildingAdapter(this);
        setupList(R.id.buildings, buildingAdapter);
        schoolsAdapter = new SchoolsAdapter(this);
        setupList(R.id.schools, schoolsAdapter);
        loadingDialog = new LoadingDialog(this);
        load();
    }

    /**
     * Gives one list in the layout a vertical linear layout and its adapter; it is used for both
     * the buildings list and the schools list.
     */
    private void setupList(int id, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    private String extra(String name) {
        String value = getIntent().getStringExtra(name);
        // Retrofit rejects a null value in a @QueryMap, so a missing extra is sent as
        // DEFAULT_VALUE and every key stays in the query.
        return value == null ? ApiParams.DEFAULT_VALUE : value;
    }

    private void load() {
        loadingDialog.show();
        RetrofitClient.getRetrofit()
                .create(QueryApi.class)
                .query(new RetrofitClient.ParamsBuilder()
                        .put(ApiParams.KEY_ACTION, ApiParams.ACTION_DETAIL)
                        .put(ApiParams.KEY_DISTRICT_ID, extra(ApiParams.EXTRA_ID))
                        .put(ApiParams.KEY_TYPE, extra(ApiParams.EXTRA_TYPE))
                        .put(ApiParams.KEY_FILTER, extra(ApiParams.EXTRA_FILTER))
                        .put(ApiParams.KEY_KEYWORD, extra(ApiParams.EXTRA_NAME))
                        .build())
                .enqueue(new JsonCallback() {
                    @Override
                    public void onSuccess(JsonObject json) {
                        loadingDialog.dismiss();
                        // The reply object is mapped field by field onto ChaoyangBuilding, and its
                        // buildings and schools lists go to the two adapters.
                        ChaoyangBuilding answer = JsonUtils.fromJsonObject(json, ChaoyangBuilding.class);
                        buildingAdapter.setBuildingNames(answer.buildings);
                        schoolsAdapter.setSchoolNames(answer.schools);
                    }

                    @Override
                    public void onNetworkError() {
                        loadingDialog.dismiss();
                        ToastUtils.showToast(ChaoyangBuildingAndSchoolActivity.this, R.string.toast_network_error);
                    }

                    @Override
                    public void onError(String code, String message) {
                        // This is the server's message, or the HTTP reason phrase when the error
                        // body cannot be read, shown as it is.
                        loadingDialog.dismiss();
                        ToastUtils.showMessage(ChaoyangBuildingAndSchoolActivity.this, message);
                    }
                });
    }
}
