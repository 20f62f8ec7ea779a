/*
 * Robolectric test of the schools screen, reached the way a user gets there: home list, area page,
 * then a district row whose sent intent starts SchoolActivity. It checks the first page of primary
 * and middle schools. It checks that tapping the district header loads the next page. It also
 * checks that the screen can be torn down while its request is pending without failing.
 */
package com.dranevex.xuequ;

import static com.dranevex.xuequ.Screens.await;
import static com.dranevex.xuequ.Screens.sent;
import static com.dranevex.xuequ.Screens.start;
import static com.dranevex.xuequ.Screens.tap;
import static com.dranevex.xuequ.Screens.texts;
import static com.dranevex.xuequ.Screens.withText;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.dranevex.xuequ.activity.SchoolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Collections;

/** A school district's two school lists, page by page. */
@RunWith(RobolectricTestRunner.class)
public class SchoolTest extends WithServer {

    @Test
    public void listsSchoolsPageByPage() throws Exception {
        Activity page = AreaPageTest.openPage("海淀区");
        tap(withText(page.findViewById(R.id.list_school_district), "万柳学区"));
        Activity schools = start(SchoolActivity.class, sent(page));
        View primary = schools.findViewById(R.id.primary_schools);
        // The first primary row marks the reply as bound, and the checks that follow read the
        // views as they stand at that point.
        await(() -> texts(primary).size() > 0);

        assertEquals("万柳学区", schools.getTitle().toString());
        assertEquals("万柳学区", texts(schools.findViewById(R.id.school_district_name)).get(0));
        assertEquals("小学", texts(schools.findViewById(R.id.primary_school_title)).get(0));
        assertEquals(Arrays.asList("万柳小学", "中关村三小万柳校区", "海淀实验小学", "巴沟小学", "六郎庄小学"), texts(primary));
        assertEquals("中学", texts(schools.findViewById(R.id.middle_school_title)).get(0));
        assertEquals(Arrays.asList("人大附中", "一零一中学", "清华附中"), texts(schools.findViewById(R.id.middle_schools)));
        View next = schools.findViewById(R.id.next);
        assertEquals(View.VISIBLE, next.getVisibility());

        // Tapping the district header loads the next page, which replaces the lists rather than
        // appending to them: two primary schools, no middle schools, and the next view hidden.
        tap(schools.findViewById(R.id.group_school_district));
        await(() -> texts(primary).size() == 2);
        assertEquals(Arrays.asList("万泉小学", "稻香园小学"), texts(primary));
        assertEquals(Collections.emptyList(), texts(schools.findViewById(R.id.middle_schools)));
        assertEquals(View.GONE, next.getVisibility());
    }

    @Test
    public void leavingBeforeTheAnswerDropsIt() throws Exception {
        Activity page = AreaPageTest.openPage("海淀区");
        tap(withText(page.findViewById(R.id.list_school_district), "万柳学区"));
        // The same teardown check as on the area page, here for the schools request.
        try (ServerSocket slow = silence()) {
            Robolectric.buildActivity(SchoolActivity.class, sent(page)).setup().pause().stop().destroy();
        }
        Screens.settle();
    }
}
