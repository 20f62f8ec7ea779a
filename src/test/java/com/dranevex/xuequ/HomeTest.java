package com.dranevex.xuequ;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dranevex.xuequ.activity.MainActivity;
import com.dranevex.xuequ.activity.SchoolDistrictActivity;
import com.dranevex.xuequ.constant.ApiParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Job 1: the launcher lists the shipped areas, and a tap opens that area's page. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void listsAreasAndOpensTheTappedOne() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Arrays.asList("海淀区", "西城区", "朝阳区"), Screens.texts(home.findViewById(R.id.list_city_area)));

        Intent intent = Screens.openArea("西城区");
        assertEquals(SchoolDistrictActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("xicheng", intent.getStringExtra(ApiParams.EXTRA_ID));
        assertEquals("西城区", intent.getStringExtra(ApiParams.EXTRA_TITLE));
    }
}
