/*
 * Shows a page of schools for a district as two non-scrolling lists with titles, plus the district
 * name, loaded by a request whose parameters all come from the fragment's arguments. onCreateView
 * binds the views, hides the district name in ALL_TYPE mode, builds both adapters and starts the
 * first load. The response puts the first info entry into the primary list and the second into the
 * middle list, sets the host's title and keeps the next-page token. Tapping the district group,
 * when a token exists, writes it into the arguments and loads again, so the arguments hold the
 * paging state.
 */
package com.dranevex.xuequ.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import retrofit2.Call;

import com.google.gson.JsonObject;
import com.dranevex.xuequ.R;
import com.dranevex.xuequ.adapter.SchoolsAdapter;
import com.dranevex.xuequ.base.BaseSupportActivity;
import com.dranevex.xuequ.constant.ApiParams;
import com.dranevex.xuequ.dialog.LoadingDialog;
import com.dranevex.xuequ.model.Schools;
import com.dranevex.xuequ.retrofit2.JsonCallback;
import com.dranevex.xuequ.retrofit2.RetrofitClient;
import com.dranevex.xuequ.retrofit2.api.InfoApi;
import com.dranevex.xuequ.util.JsonUtils;
import com.dranevex.xuequ.util.ToastUtils;

public class SchoolFragment extends BaseSupportActivity {

  @BindView(R.id.primary_school_title)
  TextView mPrimarySchoolTitle;
  @BindView(R.id.primary_schools)
  RecyclerView mPrimarySchoolRecyclerView;
  @BindView(R.id.middle_school_title)
  TextView mMiddleSchoolTitle;
  @BindView(R.id.middle_schools)
  RecyclerView mMiddleSchoolRecyclerView;
  @BindView(R.id.school_district_name)
  TextView mSchoolDistrictName;
  @BindView(R.id.next)
  ImageView mNextLabel;

  /**
   * Shown at the start of each load and dismissed by every callback.
   */
  private LoadingDialog loadingDialog;

  private SchoolsAdapter primarySchoolAdapter;
  private SchoolsAdapter middleSchoolAdapter;

  private SchoolDimens dimens;

  /**
   * The following page's token from the last response. Null or empty means there is no next page,
   * which hides the next arrow and makes onClick do nothing.
   */
  private String nextPageToken;

  /**
   * Replaced on every load and kept so onDestroyView can cancel it.
   */
  private Call<JsonObject> schoolsCall;

  private Unbinder unbinder;

  static class SchoolDimens {
    public float itemHeight;
    public float itemMargin;
  }

  private void initDimens() {
    dimens = new SchoolDimens();
    dimens.itemHeight = getResources().getDimension(R.dimen.height_school_relative_list_item);
    dimens.itemMargin = getResources().getDimension(R.dimen.margin_item);
  }

  private void setupRecyclerViews() {
    primarySchoolAdapter = new SchoolsAdapter(getContext());
    // Both lists turn off their own vertical scrolling, so their rows are laid out inside the
    // enclosing layout.
    mPrimarySchoolRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    });
    mPrimarySchoolRecyclerView.setAdapter(primarySchoolAdapter);

    middleSchoolAdapter = new SchoolsAdapter(getContext());
    mMiddleSchoolRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    });
    mMiddleSchoolRecyclerView.setAdapter(middleSchoolAdapter);
  }

  /**
   * The page token is read from the arguments. onClick overwrites it there, so each call asks for
   * the page after the last one shown. onDestroyView cancels the request, so no callback runs after
   * it.
   */
  private void loadSchools() {
    loadingDialog.show();
    schoolsCall = RetrofitClient.getRetrofit()
        .create(InfoApi.class)
        .schools(new RetrofitClient.ParamsBuilder()
            .put(ApiParams.KEY_DISTRICT_ID, this.getArguments().getString(ApiParams.KEY_DISTRICT_ID, ApiParams.DEFAULT_VALUE))
            .put(ApiParams.KEY_DISTRICT_TYPE, this.getArguments().getString(ApiParams.KEY_DISTRICT_TYPE, ApiParams.DEFAULT_VALUE))
            .put(ApiParams.KEY_SORT, this.getArguments().getString(ApiParams.KEY_SORT, ApiParams.DEFAULT_VALUE))
            .put(ApiParams.KEY_LIMIT, this.getArguments().getString(ApiParams.KEY_LIMIT, ApiParams.DEFAULT_VALUE))
            .put(ApiParams.KEY_PAGE_TOKEN, this.getArguments().getString(ApiParams.KEY_PAGE_TOKEN, ApiParams.DEFAULT_VALUE))
            .build());
    schoolsCall.enqueue(new JsonCallback() {
          @Override
          public void onSuccess(JsonObject data) {
            loadingDialog.dismiss();
            // Parses the whole response body, unlike the district screen, which reads a single
            // field. Entry 0 of info is used as the primary group and entry 1 as the middle group.
            Schools schools = JsonUtils.getGson().fromJson(data, Schools.class);

            primarySchoolAdapter.setSchoolNames(schools.info.get(0).list);
            mPrimarySchoolTitle.setText(schools.info.get(0).title);

            middleSchoolAdapter.setSchoolNames(schools.info.get(1).list);
            mMiddleSchoolTitle.setText(schools.info.get(1).title);

            // The name is shown both as the host activity's title and in the district name view,
            // which is hidden in ALL_TYPE mode.
            getActivity().setTitle(schools.name);
            mSchoolDistrictName.setText(schools.name);

            nextPageToken = schools.next;
            // TextUtils.isEmpty treats null and empty alike, so the arrow shows only when a real
            // token came back.
            if (TextUtils.isEmpty(nextPageToken)) {
              mNextLabel.setVisibility(View.GONE);
            } else {
              mNextLabel.setVisibility(View.VISIBLE);
            }
          }

          @Override
          public void onNetworkError() {
            loadingDialog.dismiss();
            ToastUtils.showToast(getContext(), R.string.toast_network_error);
          }

          @Override
          public void onError(String code, String message) {
            loadingDialog.dismiss();
            ToastUtils.showMessage(SchoolFragment.this.getContext(), message);
          }
        });
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_school, container, false);
    unbinder = ButterKnife.bind(this, root);
    loadingDialog = new LoadingDialog(getContext());
    // This is the same ALL_TYPE check the district screen uses. The type is read without a
    // default, so a missing type leaves the name visible.
    if (ApiParams.ALL_TYPE.equals(getArguments().getString(ApiParams.KEY_DISTRICT_TYPE))) {
      mSchoolDistrictName.setVisibility(View.GONE);
    } else {
      mSchoolDistrictName.setVisibility(View.VISIBLE);
    }
    initDimens();
    setupRecyclerViews();
    // The views and adapters exist before the request starts, because its callbacks write to them.
    loadSchools();
    return root;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (unbinder != null) {
      // Cancelling before unbinding keeps callbacks from writing to cleared views.
      schoolsCall.cancel();
      unbinder.unbind();
    }
  }

  @OnClick(R.id.group_school_district)
  public void onClick(View v) {
    if (!TextUtils.isEmpty(nextPageToken)) {
      // The token goes into the arguments rather than a field because loadSchools reads every
      // parameter from there. It also stays there, so a later recreation of the view loads this
      // page rather than the first.
      getArguments().putString(ApiParams.KEY_PAGE_TOKEN, nextPageToken);
      loadSchools();
    }
  }
}
