/*
 * Home screen: reads the area list that ships in the app's assets and shows it in one vertical
 * list. The file is read synchronously on the main thread during onCreate, so the list is filled
 * before the first layout.
 */
package com.dranevex.xuequ.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dranevex.xuequ.R;
import com.dranevex.xuequ.adapter.CityAreaAdapter;
import com.dranevex.xuequ.model.CityArea;
import com.dranevex.xuequ.util.JsonUtils;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * 首页: 城市的区域列表, 来自随应用发布的 city_areas.json
 */
public class MainActivity extends Activity {

    private static final String CITY_AREAS = "city_areas.json";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RecyclerView list = findViewById(R.id.list_city_area);
        list.setLayoutManager(new LinearLayoutManager(this));
        CityAreaAdapter adapter = new CityAreaAdapter(this);
        list.setAdapter(adapter);
        // The try-with-resources block closes the asset stream. A read failure turns into
        // IllegalStateException, so the screen fails to open rather than showing an empty list.
        try (Reader reader = new InputStreamReader(getAssets().open(CITY_AREAS), StandardCharsets.UTF_8)) {
            adapter.setCityAreas(JsonUtils.fromJsonArray(JsonParser.parseReader(reader).getAsJsonArray(), CityArea.class));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + CITY_AREAS, e);
        }
    }
}
