/*
 * Shared string constants that both sides of a request or of an activity launch must use. The KEY_
 * names are query parameter names, and the activities also use them as fragment argument keys. The
 * other groups hold parameter values and intent extra names.
 */
package com.dranevex.xuequ.constant;

/**
 * 接口参数与页面之间传递的参数
 */
public class ApiParams {
    // 请求参数的名字
    public static final String KEY_ACTION = "action";
    public static final String KEY_SOURCE = "source";
    public static final String KEY_KEYWORD = "keyword";
    public static final String KEY_TYPE = "type";
    public static final String KEY_FILTER = "filter";
    public static final String KEY_DISTRICT_ID = "district_id";
    public static final String KEY_DISTRICT_TYPE = "district_type";
    public static final String KEY_SORT = "sort";
    public static final String KEY_LIMIT = "limit";
    public static final String KEY_PAGE_TOKEN = "page_token";
    public static final String KEY_RESULT = "result";

    // 请求参数的值
    public static final String ACTION_SEARCH = "search";
    /**
     * Sent by ChaoyangBuildingAndSchoolActivity to fetch one keyword's buildings and schools from
     * the query endpoint.
     */
    public static final String ACTION_DETAIL = "detail";
    public static final String SOURCE_APP = "app";
    public static final String SOURCE_ITEM = "item";
    public static final String FILTER_ON = "on";
    /**
     * Sent in place of a missing intent extra, so that each query key still has a non-null value.
     */
    public static final String DEFAULT_VALUE = "";

    /**
     * 朝阳区: 区域列表里它的类型是 ALL_TYPE, 它的页面显示搜索框而不是学区列表
     */
    public static final String ALL_TYPE = "all";
    public static final String CHAOYANG_ID = "chaoyang";

    // Intent 的 extra
    public static final String EXTRA_SOURCE = "extra_source";
    public static final String EXTRA_ID = "extra_id";
    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_NAME = "extra_name";
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_FILTER = "extra_filter";
}
