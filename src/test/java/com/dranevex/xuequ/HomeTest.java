/*
 * Robolectric tests of the home screen: the rows come from the bundled area list, a tap sends an
 * intent carrying the area's id and title, and a reused row loses its old image.
 */
package com.dranevex.xuequ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dranevex.xuequ.activity.MainActivity;
import com.dranevex.xuequ.activity.SchoolDistrictActivity;
import com.dranevex.xuequ.adapter.CityAreaAdapter;
import com.dranevex.xuequ.constant.ApiParams;
import com.dranevex.xuequ.model.CityArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The launcher lists the shipped areas, and a tap opens that area's page. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void listsAreasAndOpensTheTappedOne() throws InterruptedException {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup list = home.findViewById(R.id.list_city_area);
        // The rows' texts must match the bundled file in order, with each row holding a single
        // text view.
        assertEquals(Arrays.asList("海淀区", "西城区", "朝阳区"), Screens.texts(list));
        // The image loads asynchronously, so the test polls for its drawable rather than reading
        // it at once.
        ImageView image = list.getChildAt(2).findViewById(R.id.img);
        Screens.await(() -> image.getDrawable() != null);

        Intent intent = Screens.openArea("西城区");
        assertEquals(SchoolDistrictActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("xicheng", intent.getStringExtra(ApiParams.EXTRA_ID));
        assertEquals("西城区", intent.getStringExtra(ApiParams.EXTRA_TITLE));
    }

    @Test
    public void reusedRowDropsTheImageOfTheAreaBefore() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        CityAreaAdapter adapter = new CityAreaAdapter(app);
        // Two areas are built through JSON as the app reads them. A non-null result would mean the
        // first area's image stayed in the reused row.
        adapter.setCityAreas(Screens.items(CityArea.class, "image", "assets://areas/haidian.png", "assets://areas/none.png"));
        assertNull(Screens.reusedRowImage(adapter, new FrameLayout(app), R.id.img).getDrawable());
    }
}
