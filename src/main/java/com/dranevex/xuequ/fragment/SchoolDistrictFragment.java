/*
 * Shows one school district's page: a header image, a policy title and text, and three
 * non-scrolling lists of policy links, district schools and related links, all filled from one
 * network request. onCreate reads the district type from the arguments. onCreateView then binds
 * the views, builds the adapters, reads the dimensions, starts the request and chooses whether the
 * search box or the school list is visible. When the type equals ApiParams.ALL_TYPE, the school
 * list is never set up and the search box takes its place. The response callback sizes each list
 * from its item count and the cached dimensions, stores the header texts and binds them;
 * onDestroyView cancels the request and clears the bound views.
 */
package com.dranevex.xuequ.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import retrofit2.Call;

import com.google.gson.JsonObject;
import com.dranevex.xuequ.R;
import com.dranevex.xuequ.activity.SerchChaoyangActivity;
import com.dranevex.xuequ.adapter.SchoolDistrictAdapter;
import com.dranevex.xuequ.adapter.SchoolDistrictPolicyAdapter;
import com.dranevex.xuequ.adapter.SchoolDistrictRelativeAdapter;
import com.dranevex.xuequ.base.BaseSupportActivity;
import com.dranevex.xuequ.constant.ApiParams;
import com.dranevex.xuequ.dialog.LoadingDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.dranevex.xuequ.model.SchoolDistrict;
import com.dranevex.xuequ.retrofit2.JsonCallback;
import com.dranevex.xuequ.retrofit2.RetrofitClient;
import com.dranevex.xuequ.retrofit2.api.DistrictPageApi;
import com.dranevex.xuequ.util.JsonUtils;
import com.dranevex.xuequ.util.ToastUtils;

public class SchoolDistrictFragment extends BaseSupportActivity {

  @BindView(R.id.policy_title)
  TextView mPolicyTitle;
  @BindView(R.id.policy_content)
  TextView mPolicyContent;
  @BindView(R.id.policy_relative_urls)
  RecyclerView mPolicyUrlsRecyclerView;
  @BindView(R.id.list_school_district)
  RecyclerView mSchoolRecyclerView;
  @BindView(R.id.list_school_relatives)
  RecyclerView mRelativeRecyclerView;
  @BindView(R.id.list_school_title)
  TextView mSchoolListTitle;
  @BindView(R.id.head_img)
  ImageView mHeadImage;
  @BindView(R.id.serch_box)
  View mSerchBox;
  @BindView(R.id.group_list_school)
  ViewGroup mSchoolListGroup;

  /**
   * Shown when a request starts and dismissed by every callback, whether it succeeds, fails on the
   * network or returns an error.
   */
  private LoadingDialog loadingDialog;

  private SchoolDistrictPolicyAdapter policyAdapter;
  private SchoolDistrictAdapter schoolAdapter;
  private SchoolDistrictRelativeAdapter relativeAdapter;

  /**
   * Stays null until a successful response parses to a district, and bindDistrictInfo is skipped
   * while it is null. Once created it is reused and overwritten by later responses, not replaced.
   */
  private DistrictHeader header;
  /**
   * Filled once in onCreateView by loadDimens. It must exist before any response arrives, because
   * the list height setters read it.
   */
  private DistrictDimens dimens;

  /**
   * Read from the arguments in onCreate without a default, so it may be null;
   * ApiParams.ALL_TYPE.equals(null) is false, so a missing type is handled like a single district.
   */
  private String districtType;

  /**
   * Kept so onDestroyView can cancel the request in flight.
   */
  private Call<JsonObject> districtCall;

  private Unbinder unbinder;

  /**
   * Pixel sizes as returned by Resources.getDimension, used to compute explicit heights for the
   * three lists.
   */
  static class DistrictDimens {
    float schoolItemHeight;
    float schoolItemMargin;
    float schoolListPaddingBottom;
    float policyItemHeight;
    float policyItemMargin;
    float relativeItemHeight;
    float relativeItemMargin;
    float scrollTopHeight;
  }

  /**
   * Image URL and texts from the last parsed response, which bindDistrictInfo applies to the
   * views.
   */
  static class DistrictHeader {
    String imageUrl;
    String policyTitle;
    String policyContent;
    String schoolListTitle;
  }

  /**
   * In ALL_TYPE mode the search box replaces the whole school list group; for any other type the
   * box is hidden and the list shown.
   */
  private void updateSearchVisibility() {
    if (ApiParams.ALL_TYPE.equals(districtType)) {
      mSerchBox.setVisibility(View.VISIBLE);
      mSchoolListGroup.setVisibility(View.GONE);
    } else {
      mSerchBox.setVisibility(View.GONE);
      mSchoolListGroup.setVisibility(View.VISIBLE);

    }
  }

  /**
   * Requires header to be non-null. The school list title is skipped in ALL_TYPE mode, because
   * that group is hidden and has no adapter.
   */
  private void bindDistrictInfo() {
    loadHeadImage();
    mPolicyTitle.setText(header.policyTitle);
    mPolicyContent.setText(header.policyContent);
    if (!ApiParams.ALL_TYPE.equals(districtType)) {
      mSchoolListTitle.setText(header.schoolListTitle);
    }
  }

  private void setupRecyclerViews() {
    // Each list turns off its own vertical scrolling and gets an explicit height from the response
    // instead, so all of its rows are laid out at full size inside the surrounding layout.
    mPolicyUrlsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    });
    policyAdapter = new SchoolDistrictPolicyAdapter(this.getContext());
    mPolicyUrlsRecyclerView.setAdapter(policyAdapter);

    /**
     * if is to search, don't setup school list.
     */
    if (!ApiParams.ALL_TYPE.equals(districtType)) {
      mSchoolRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
        @Override
        public boolean canScrollVertically() {
          return false;
        }
      });

      // schoolAdapter stays null in ALL_TYPE mode, so every later use of it sits behind the same
      // type check.
      schoolAdapter = new SchoolDistrictAdapter(this.getContext(), districtType);
      mSchoolRecyclerView.setAdapter(schoolAdapter);
    }

    mRelativeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    });
    relativeAdapter = new SchoolDistrictRelativeAdapter(this.getContext());
    mRelativeRecyclerView.setAdapter(relativeAdapter);
  }

  /**
   * A missing id or type argument is sent as ApiParams.DEFAULT_VALUE. The loading dialog is
   * dismissed on every callback path. onDestroyView cancels the request, so no callback runs after
   * it.
   */
  private void loadDistrictData() {
    loadingDialog.show();
    districtCall = RetrofitClient.getRetrofit()
        .create(DistrictPageApi.class)
        .district(new RetrofitClient.ParamsBuilder()
            .put(ApiParams.KEY_DISTRICT_ID, this.getArguments().getString(ApiParams.KEY_DISTRICT_ID, ApiParams.DEFAULT_VALUE))
            .put(ApiParams.KEY_DISTRICT_TYPE, this.getArguments().getString(ApiParams.KEY_DISTRICT_TYPE, ApiParams.DEFAULT_VALUE))
            .build());
    districtCall.enqueue(new JsonCallback() {
          @Override
          public void onSuccess(JsonObject json) {
            loadingDialog.dismiss();
            // The district is read from the response field whose key is the same
            // ApiParams.KEY_DISTRICT_TYPE sent as a request parameter. If parsing yields null, no
            // list or header field changes.
            SchoolDistrict district = JsonUtils.fromJsonObject(json.get(ApiParams.KEY_DISTRICT_TYPE), SchoolDistrict.class);
            if (district != null) {
              // The adapter receives the list even when it is null. Only a non-null list resizes
              // the view, so a null list leaves the earlier height in place.
              policyAdapter.setPolicyLinks(district.policy_links);
              if (district.policy_links != null) {
                setPolicyListHeight(district.policy_links.size());
              }

              // This must match the check in setupRecyclerViews, because schoolAdapter was never
              // created in ALL_TYPE mode.
              if (!ApiParams.ALL_TYPE.equals(districtType)) {
                schoolAdapter.setDistrictNames(district.xuequ_list);
                if (district.xuequ_list != null) {
                  setSchoolListHeight(district.xuequ_list.size());
                }
              }

              relativeAdapter.setRelatedLinks(district.related_links);
              if (district.related_links != null) {
                setRelativeListHeight(district.related_links.size());
              }
              if (header == null) {
                header = new DistrictHeader();
              }
              header.imageUrl = district.image;
              header.policyTitle = district.doc_title;
              header.policyContent = district.doc;
              header.schoolListTitle = district.xuequ_title;
            }
            // Binding still happens after a response that parsed to null, as long as an earlier
            // response filled header.
            if (header != null) {
              bindDistrictInfo();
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
            ToastUtils.showMessage(SchoolDistrictFragment.this.getContext(), message);
          }
        });
  }

  /**
   * The bitmap arrives asynchronously, possibly after unbind has set mHeadImage to null, hence the
   * null check. Start, failure and cancel are ignored, so on failure the view keeps whatever it
   * showed before.
   */
  private void loadHeadImage() {
    ImageLoader.getInstance()
        .loadImage(header.imageUrl, new ImageLoadingListener() {
          @Override
          public void onLoadingStarted(String imageUri, View view) {

          }

          @Override
          public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

          }

          @Override
          public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (mHeadImage != null) {
              mHeadImage.setImageBitmap(loadedImage);
            }
          }

          @Override
          public void onLoadingCancelled(String imageUri, View view) {

          }
        });
  }

  /**
   * Called in onCreateView before loadDistrictData, so the response handlers find dimens filled.
   * The values are pixels for the current screen density.
   */
  private void loadDimens() {
    dimens = new DistrictDimens();
    Resources resources = getResources();
    dimens.schoolItemHeight = resources.getDimension(R.dimen.height_item_shcool_district);
    dimens.schoolItemMargin = resources.getDimension(R.dimen.margin_item);
    dimens.schoolListPaddingBottom = resources.getDimension(R.dimen.padding_bottom_school_recycler_view);
    dimens.policyItemHeight = resources.getDimension(R.dimen.height_item_policy_relative_url);
    dimens.policyItemMargin = resources.getDimension(R.dimen.margin_item_textview);
    dimens.relativeItemHeight = resources.getDimension(R.dimen.height_school_relative_list_item);
    dimens.relativeItemMargin = resources.getDimension(R.dimen.margin_item);
    dimens.scrollTopHeight = resources.getDimension(R.dimen.height_scroll_top);
  }

  /**
   * The height is the count times (item height plus margin), truncated to an int. For example, 3
   * links with 40 px items and 8 px margins give 3 × 48 = 144 px, and an empty list gives 0. The
   * cast expects the parent to be a LinearLayout.
   */
  private void setPolicyListHeight(int listCount) {
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mPolicyUrlsRecyclerView.getLayoutParams();
    params.height = (int) (listCount * (dimens.policyItemHeight + dimens.policyItemMargin));
  }

  private void setSchoolListHeight(int listCount) {
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mSchoolRecyclerView.getLayoutParams();
    params.height = (int) (listCount * (dimens.schoolItemHeight + dimens.schoolItemMargin));

  }

  /**
   * Works like the other list setters but adds scrollTopHeight once, so an empty list still keeps
   * that space. For example, 2 links with an 8 px margin, 40 px items and 60 px extra give 2 × 48
   * + 60 = 156 px.
   */
  private void setRelativeListHeight(int listCount) {
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRelativeRecyclerView.getLayoutParams();
    params.height = (int) (listCount * (dimens.relativeItemMargin + dimens.relativeItemHeight) + dimens.scrollTopHeight);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Order matters here: the views bind first, and the adapters and dimens exist before the
    // request starts, because its callbacks use both.
    View root = inflater.inflate(R.layout.fragment_school_district, container, false);
    unbinder = ButterKnife.bind(this, root);
    loadingDialog = new LoadingDialog(getContext());
    setupRecyclerViews();
    loadDimens();
    loadDistrictData();
    updateSearchVisibility();
    return root;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Read here so the type is set before onCreateView builds the adapters and chooses visibility.
    districtType = getArguments().getString(ApiParams.KEY_DISTRICT_TYPE);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (unbinder != null) {
      // This runs only when binding took place, which is also when districtCall was created.
      // Cancelling before unbinding keeps callbacks from touching cleared views.
      districtCall.cancel();
      unbinder.unbind();
    }
  }

  @OnClick(R.id.serch_box)
  public void onClick(View v) {
    getContext().startActivity(new Intent(getContext(), SerchChaoyangActivity.class));
  }
}
