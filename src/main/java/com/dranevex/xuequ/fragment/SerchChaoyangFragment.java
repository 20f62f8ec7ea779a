/*
 * Drives a keyword search screen. Each edit that changes the text posts a search on the handler,
 * and the search sends the keyword, with fixed action and source parameters, through the query
 * API. A successful answer carries two result arrays, stored as beforeResults and afterResults,
 * and sortState decides which one the adapter shows. The before and after buttons switch that
 * choice and show the stored list again without a new request. onCreateView must bind the views
 * before any listener or search runs, and onDestroyView cancels the outstanding request before
 * unbinding.
 */
package com.dranevex.xuequ.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import retrofit2.Call;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dranevex.xuequ.R;
import com.dranevex.xuequ.base.BaseSupportActivity;
import com.dranevex.xuequ.adapter.SerchChaoyangAdapter;
import com.dranevex.xuequ.constant.ApiParams;
import com.dranevex.xuequ.dialog.LoadingDialog;
import com.dranevex.xuequ.model.ResultKeyword;
import com.dranevex.xuequ.retrofit2.JsonCallback;
import com.dranevex.xuequ.retrofit2.RetrofitClient;
import com.dranevex.xuequ.retrofit2.api.QueryApi;
import com.dranevex.xuequ.util.JsonUtils;
import com.dranevex.xuequ.util.ToastUtils;

import java.util.List;

/**
 * 学区关键词搜索页面
 */
public class SerchChaoyangFragment extends BaseSupportActivity {
    @BindView(R.id.magnify)
    ImageView mSerchIcon;
    @BindView(R.id.edit_text)
    EditText mEditTv;
    @BindView(R.id.clear)
    ImageView mClearIcon;
    @BindView(R.id.cancel)
    TextView mCancelTv;
    @BindView(R.id.before)
    Button mButtonBefore;
    @BindView(R.id.after)
    Button mButtonAfter;
    @BindView(R.id.serch_result_list)
    RecyclerView mResultRcv;

    /**
     * Both are filled from the same response, and both are set to null when the input is emptied,
     * so the before and after buttons then pass null to the adapter.
     */
    private List<ResultKeyword> beforeResults, afterResults;
    private SerchChaoyangAdapter adapter;
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;
    private SortMode sortState;
    /**
     * keyword holds the text as of the last afterTextChanged call, and the next change is compared
     * with it; timestamp records when that call happened.
     */
    private SearchQuery searchQuery;
    /**
     * The search on its way. A new search and onDestroyView cancel it, so only the latest answer
     * is shown.
     */
    private Call<JsonObject> searchCall;
    /**
     * Bound to the looper of the thread that creates this object; searchRunnable is posted and
     * removed through it, so at most one search is pending.
     */
    private Handler handler = new Handler();
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            search();
        }
    };

    static class SortMode {
        /**
         * Defaults to true, so results show the before list until the after button is pressed.
         */
        boolean showBefore = true;
    }

    static class SearchQuery {
        String keyword;
        long timestamp;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_serch_chaoyang, container, false);
        // Binding first fills the view fields that setupResultList and the listeners below use;
        // the returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        loadingDialog = new LoadingDialog(getContext());
        sortState = new SortMode();
        searchQuery = new SearchQuery();
        setupResultList();

        //删除输入框里面的文字时消除搜索结果的显示,调整图标的颜色
        mEditTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                long now = System.currentTimeMillis();
                if (TextUtils.isEmpty(mEditTv.getText().toString())) {
                    mSerchIcon.setImageDrawable(ContextCompat
                            .getDrawable(getContext(), R.drawable.icon_magnify_gray));
                    // Emptying the box drops both lists and clears the adapter, so the before and
                    // after buttons have no old results to show again.
                    beforeResults = afterResults = null;
                    adapter.setResultKeywords(null);
                    adapter.notifyDataSetChanged();
                } else {
                    mSerchIcon.setImageDrawable(ContextCompat
                            .getDrawable(getContext(), R.drawable.icon_magnify_blue));
                    // Compared with the keyword stored at the end of the previous call; if the
                    // text is unchanged, as with a setText of the same content, no search is
                    // scheduled.
                    if (!mEditTv.getText().toString().equals(searchQuery.keyword)) {
                        // Removing first keeps one search pending at most: typing "a" then "ab"
                        // before the handler runs leaves a single run, which reads the current
                        // text "ab".
                        handler.removeCallbacks(searchRunnable);
                        handler.postDelayed(searchRunnable, 0);
                    }
                }
                // Recorded on both branches, so after the box is emptied, retyping the same word
                // counts as a change and searches again.
                searchQuery.keyword = mEditTv.getText().toString();
                searchQuery.timestamp = now;
            }
        });

        //搜索按钮监听
        mEditTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                search();
                return true;
            }
        });

        return v;
    }

    //释放ButterKnife绑定的视图
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            if (searchCall != null) {
                // Cancelled while the fields are still bound, so its answer is not applied after
                // the view is gone.
                searchCall.cancel();
            }
            unbinder.unbind();
        }
    }

    /**
     * 查询接口
     */
    private void search() {
        // Empty input sends nothing and leaves the current call running.
        if (!TextUtils.isEmpty(mEditTv.getText().toString())) {
            if (searchCall != null) {
                searchCall.cancel();
            }
            // Carries three parameters: the search action, the app source and the current text,
            // which is read again here rather than taken from searchQuery.
            searchCall = RetrofitClient.getRetrofit().create(QueryApi.class).query(new RetrofitClient.ParamsBuilder()
                    .put(ApiParams.KEY_ACTION, ApiParams.ACTION_SEARCH)
                    .put(ApiParams.KEY_SOURCE, ApiParams.SOURCE_APP)
                    .put(ApiParams.KEY_KEYWORD, mEditTv.getText().toString()).build());
            searchCall.enqueue(new JsonCallback() {

                        @Override
                        public void onSuccess(JsonObject response) {
                            loadingDialog.dismiss();

                            // The result array holds the before list at index 0 and the after list
                            // at index 1; both are parsed on every answer, so switching buttons
                            // needs no new request.
                            beforeResults = JsonUtils.fromJsonArray((JsonArray) response.getAsJsonArray(ApiParams.KEY_RESULT).get(0), ResultKeyword.class);
                            afterResults = JsonUtils.fromJsonArray((JsonArray) response.getAsJsonArray(ApiParams.KEY_RESULT).get(1), ResultKeyword.class);
                            // The toast appears only when both lists are empty, not when just the
                            // shown one is.
                            if (beforeResults.size() == 0 && afterResults.size() == 0) {
                                ToastUtils.showToast(getContext(), R.string.no_information_serched);
                            }
                            // The flag passed to the adapter follows the chosen list, true for
                            // before and false for after, the same pairing onClick uses.
                            if (sortState.showBefore) {
                                adapter.setResultKeywordsAndFilter(beforeResults, true);
                            } else {
                                adapter.setResultKeywordsAndFilter(afterResults, false);
                            }
                        }

                        @Override
                        public void onError(String errorCode, String msg) {
                            ToastUtils.showMessage(getContext(), msg);
                        }

                        @Override
                        public void onNetworkError() {
                            ToastUtils.showToast(getContext(), R.string.toast_network_error);
                        }
                    });
        }
    }

    /**
     * Must run after ButterKnife.bind, since mResultRcv is null until then.
     */
    private void setupResultList() {
        adapter = new SerchChaoyangAdapter(getContext());
        mResultRcv.setLayoutManager(new LinearLayoutManager(getContext()));
        mResultRcv.setAdapter(adapter);
    }

    @OnClick({R.id.magnify, R.id.clear, R.id.cancel, R.id.before, R.id.after})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.magnify:          //搜索按钮
                search();
                break;
            case R.id.clear:            //从确删除键删除输入框文字
                // Setting empty text goes through afterTextChanged, which clears both lists and
                // the adapter.
                mEditTv.setText("");
                break;
            case R.id.cancel:
                getActivity().finish();
                break;
            case R.id.before:
                // Only the stored list is shown again, with no request; if no search has finished
                // yet, the adapter receives null.
                sortState.showBefore = true;
                mButtonBefore.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_rectangle_fill_blue));
                mButtonAfter.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_rectangle_stroke));
                adapter.setResultKeywordsAndFilter(beforeResults, true);
                break;
            case R.id.after:
                sortState.showBefore = false;
                mButtonAfter.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_rectangle_fill_blue));
                mButtonBefore.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_rectangle_stroke));
                adapter.setResultKeywordsAndFilter(afterResults, false);
                break;
        }
    }
}
