/*
 * Robolectric tests of an area's page. Each test opens the page through Screens.openArea, so the
 * intent under test is the one the home list really sends. It then waits with Screens.await until
 * the asynchronous reply has filled the views. Besides the page content, the tests check the link
 * intents, reuse of a link row's image view, teardown while a request is pending, the search
 * area's alternate layout, and the toast for an area the server rejects.
 */
package com.dranevex.xuequ;

import static com.dranevex.xuequ.Screens.await;
import static com.dranevex.xuequ.Screens.openArea;
import static com.dranevex.xuequ.Screens.sent;
import static com.dranevex.xuequ.Screens.start;
import static com.dranevex.xuequ.Screens.tap;
import static com.dranevex.xuequ.Screens.texts;
import static com.dranevex.xuequ.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranevex.xuequ.activity.SchoolDistrictActivity;
import com.dranevex.xuequ.activity.SerchChaoyangActivity;
import com.dranevex.xuequ.adapter.SchoolDistrictRelativeAdapter;
import com.dranevex.xuequ.constant.ApiParams;
import com.dranevex.xuequ.model.SchoolDistrict;
import com.dranevex.xuequ.retrofit2.RetrofitClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.Arrays;

/** An area's page from the launcher, its links, and the search area's page. */
@RunWith(RobolectricTestRunner.class)
public class AreaPageTest extends WithServer {

    /**
     * Returns only after the policy title has text, which is taken as the sign that the reply has
     * been bound, so callers can then read every section.
     */
    static Activity openPage(String title) throws InterruptedException {
        Activity page = start(SchoolDistrictActivity.class, openArea(title));
        TextView policyTitle = page.findViewById(R.id.policy_title);
        await(() -> policyTitle.length() > 0);
        return page;
    }

    @Test
    public void showsTheAreaPage() throws Exception {
        Activity page = openPage("海淀区");
        assertEquals("海淀区", page.getTitle().toString());
        assertEquals("海淀区义务教育入学政策", texts(page.findViewById(R.id.policy_title)).get(0));
        assertEquals("适龄儿童按户籍和实际居住地在所属学区登记入学, 学区内学校多校划片, 电脑派位。",
                texts(page.findViewById(R.id.policy_content)).get(0));
        assertEquals(Arrays.asList("海淀区小学入学办法", "海淀区初中入学办法"), texts(page.findViewById(R.id.policy_relative_urls)));
        assertEquals("海淀区学区", texts(page.findViewById(R.id.list_school_title)).get(0));
        assertEquals(Arrays.asList("万柳学区", "学院路学区"), texts(page.findViewById(R.id.list_school_district)));
        assertEquals(Arrays.asList("海淀区学区划分", "各学区包含的街道和社区", "海淀区学校名录", "全区公办小学和初中"),
                texts(page.findViewById(R.id.list_school_relatives)));
        assertEquals(View.GONE, page.findViewById(R.id.serch_box).getVisibility());
        // The loading dialog must be closed once the reply has arrived.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The header image loads asynchronously, so it needs its own wait after the texts are in.
        ImageView head = page.findViewById(R.id.head_img);
        await(() -> head.getDrawable() != null);
    }

    @Test
    public void linksOpenTheirUrls() throws Exception {
        Activity page = openPage("海淀区");
        tap(withText(page.findViewById(R.id.list_school_relatives), "海淀区学校名录"));
        Intent related = sent(page);
        assertEquals(Intent.ACTION_VIEW, related.getAction());
        assertEquals(Uri.parse("https://example.com/haidian/schools.html"), related.getData());

        TextView policy = (TextView) withText(page.findViewById(R.id.policy_relative_urls), "海淀区初中入学办法");
        // The policy links are URLSpans inside the text, not clickable rows, so the span itself is
        // clicked instead of tapping the view.
        URLSpan[] anchors = ((Spanned) policy.getText()).getSpans(0, policy.length(), URLSpan.class);
        anchors[0].onClick(policy);
        Intent anchor = sent(page);
        assertEquals(Intent.ACTION_VIEW, anchor.getAction());
        assertEquals(Uri.parse("https://example.com/haidian/middle.html"), anchor.getData());
    }

    @Test
    public void reusedLinkRowDropsTheImageOfTheLinkBefore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Binds a row from a link whose image loads and then rebinds it to one whose image yields
        // nothing; the row must end with no drawable rather than the previous link's image.
        SchoolDistrictRelativeAdapter adapter = new SchoolDistrictRelativeAdapter(app);
        adapter.setRelatedLinks(Screens.items(SchoolDistrict.RelatedLink.class, "image",
                RetrofitClient.BASE_URL + "images/link_school.png", RetrofitClient.BASE_URL + "images/none.png"));
        assertNull(Screens.reusedRowImage(adapter, new FrameLayout(app), R.id.img).getDrawable());
    }

    @Test
    public void leavingBeforeTheAnswerDropsIt() throws Exception {
        Intent intent = openArea("海淀区");
        // The page is created, paused, stopped and destroyed while the ServerSocket from silence()
        // stays open. settle() then waits until OkHttp reports no running call and runs whatever
        // was posted to the main thread, so the test fails if a late callback throws after
        // destroy.
        try (ServerSocket slow = silence()) {
            Robolectric.buildActivity(SchoolDistrictActivity.class, intent).setup().pause().stop().destroy();
        }
        Screens.settle();
    }

    @Test
    public void searchAreaShowsTheSearchBox() throws Exception {
        // 朝阳区 is shown with a search box and no district list, and tapping the box must start
        // SerchChaoyangActivity.
        Activity page = openPage("朝阳区");
        assertEquals(View.VISIBLE, page.findViewById(R.id.serch_box).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.group_list_school).getVisibility());
        tap(page.findViewById(R.id.serch_box));
        assertEquals(SerchChaoyangActivity.class.getName(), sent(page).getComponent().getClassName());
    }

    @Test
    public void unknownAreaToastsTheServersMessage() throws Exception {
        // The intent carries an id the server does not know and no title. The expected toast is
        // the server's own message text, and the dialog must be closed just as on success.
        Intent intent = new Intent().putExtra(ApiParams.EXTRA_ID, "nowhere");
        start(SchoolDistrictActivity.class, intent);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("没有这个区域: nowhere", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
