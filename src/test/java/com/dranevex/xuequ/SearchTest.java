/*
 * Robolectric tests of the keyword search screen, which each test reaches by tapping the search
 * box on the 朝阳区 area page and starting the activity from the intent that tap sends. The tests
 * type into the input and check the result rows, switching lists, clearing, cancelling, opening a
 * result's buildings and schools, a toast on no match, and leaving before the answer comes.
 * Answers come from the server that WithServer starts before each test, so the expected names
 * depend on its data file. One test builds the result adapter alone, with no activity.
 */
package com.dranevex.xuequ;

import static com.dranevex.xuequ.Screens.await;
import static com.dranevex.xuequ.Screens.sent;
import static com.dranevex.xuequ.Screens.start;
import static com.dranevex.xuequ.Screens.tap;
import static com.dranevex.xuequ.Screens.texts;
import static com.dranevex.xuequ.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.dranevex.xuequ.activity.ChaoyangBuildingAndSchoolActivity;
import com.dranevex.xuequ.activity.SerchChaoyangActivity;
import com.dranevex.xuequ.adapter.SerchChaoyangAdapter;
import com.dranevex.xuequ.model.ResultKeyword;
import com.dranevex.xuequ.retrofit2.RetrofitClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Collections;

/** The keyword search, and the buildings and schools of a result. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends WithServer {

    /** Taps the search area's search box, and returns the intent it sent. */
    static Intent searchIntent() throws InterruptedException {
        // The search intent carries whatever this area page puts into it, not an intent built by
        // hand.
        Activity page = AreaPageTest.openPage("朝阳区");
        tap(page.findViewById(R.id.serch_box));
        return sent(page);
    }

    static Activity openSearch() throws InterruptedException {
        return start(SerchChaoyangActivity.class, searchIntent());
    }

    @Test
    public void searchesSwitchesClearsAndCancels() throws Exception {
        Activity search = openSearch();
        EditText input = search.findViewById(R.id.edit_text);
        View results = search.findViewById(R.id.serch_result_list);
        input.setText("望京");
        // Results come back from the server asynchronously, so the rows are only read once the
        // list shows at least one.
        await(() -> texts(results).size() > 0);
        assertEquals(Arrays.asList("望京花园", "望京小学", "望京西园"), texts(results));

        // Tapping after reorders the same three names with no new wait, so the switch needs no
        // second request.
        tap(search.findViewById(R.id.after));
        assertEquals(Arrays.asList("望京小学", "望京花园", "望京西园"), texts(results));

        // Clear must empty both the input and the list.
        tap(search.findViewById(R.id.clear));
        assertEquals("", input.getText().toString());
        assertEquals(Collections.emptyList(), texts(results));

        tap(search.findViewById(R.id.cancel));
        assertTrue(search.isFinishing());
    }

    @Test
    public void resultOpensItsBuildingsAndSchools() throws Exception {
        Activity search = openSearch();
        View results = search.findViewById(R.id.serch_result_list);
        ((EditText) search.findViewById(R.id.edit_text)).setText("望京花园");
        await(() -> texts(results).size() > 0);
        // The tap goes to the row's content view, not to the row itself.
        tap(withText(results, "望京花园").findViewById(R.id.content));

        // The detail page is started from the intent the search page sent, so it gets the search's
        // own extras.
        Activity answer = start(ChaoyangBuildingAndSchoolActivity.class, sent(search));
        View schools = answer.findViewById(R.id.schools);
        // Buildings and schools come from a second request, so the test waits for the schools list
        // to fill.
        await(() -> texts(schools).size() > 0);
        assertEquals("望京花园", answer.getTitle().toString());
        // A building result lists only itself among the buildings, with the schools serving it
        // below, for example 朝阳实验小学 and 八十中学.
        assertEquals(Collections.singletonList("望京花园"), texts(answer.findViewById(R.id.buildings)));
        assertEquals(Arrays.asList("朝阳实验小学", "八十中学"), texts(schools));
    }

    @Test
    public void reusedResultRowDropsTheIconBefore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The application context is enough here, because the adapter is bound without any screen
        // or request.
        SerchChaoyangAdapter adapter = new SerchChaoyangAdapter(app);
        adapter.setResultKeywords(Screens.items(ResultKeyword.class, "icon",
                RetrofitClient.BASE_URL + "images/icon_school.png", RetrofitClient.BASE_URL + "images/none.png"));
        assertNull(Screens.reusedRowImage(adapter, new FrameLayout(app), R.id.icon).getDrawable());
    }

    @Test
    public void leavingBeforeTheAnswerDropsIt() throws Exception {
        // A controller is used so that the test can drive pause, stop and destroy itself.
        ActivityController<SerchChaoyangActivity> search = Robolectric.buildActivity(SerchChaoyangActivity.class, searchIntent()).setup();
        // The socket takes the keyword request and never answers, so the request is still pending
        // when the activity is destroyed.
        try (ServerSocket slow = silence()) {
            ((EditText) search.get().findViewById(R.id.edit_text)).setText("望京");
            // Idling the main looper lets the typed text send its request before the activity goes
            // away.
            shadowOf(Looper.getMainLooper()).idle();
            search.pause().stop().destroy();
        }
        // Closing the socket made the pending request fail after destroy; settling delivers that
        // failure, and the test passes only if handling it throws nothing.
        Screens.settle();
    }

    @Test
    public void noMatchToastsNothingFound() throws Exception {
        Activity search = openSearch();
        ((EditText) search.findViewById(R.id.edit_text)).setText("没有的名字");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast is compared with the string resource rather than a literal, so a change to the
        // text keeps the test valid.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_information_serched),
                ShadowToast.getTextOfLatestToast());
    }
}
