/*
 * Configures the app-wide Universal Image Loader singleton once when the process starts, before
 * any activity runs, so every image load in the app shares this configuration and its default
 * display options.
 */
package com.dranevex.xuequ;

import android.app.Application;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 初始化图片加载
 */
public class XuequApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // 列表复用一行时先清掉上一项的图片, 加载失败也不留旧图
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(new DisplayImageOptions.Builder().resetViewBeforeLoading(true).build())
                .build());
    }
}
