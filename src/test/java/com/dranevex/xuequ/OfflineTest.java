/*
 * Robolectric tests run with nothing answering at RetrofitClient.BASE_URL, so a request fails and
 * goes through JsonCallback.onFailure to onNetworkError.
 */
package com.dranevex.xuequ;

import static com.dranevex.xuequ.Screens.await;
import static com.dranevex.xuequ.Screens.openArea;
import static com.dranevex.xuequ.Screens.start;
import static com.dranevex.xuequ.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dranevex.xuequ.activity.SchoolDistrictActivity;
import com.dranevex.xuequ.activity.SerchChaoyangActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** With the server stand-in not running. */
@RunWith(RobolectricTestRunner.class)
public class OfflineTest {

    @Test
    public void noConnectionToastsNetworkError() throws Exception {
        // Opening an area's page fires its request at once, and the failure must toast the network
        // error text and close the loading dialog.
        start(SchoolDistrictActivity.class, openArea("海淀区"));
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_network_error),
                ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void emptyInputSendsNothing() throws Exception {
        // Tapping the magnifier with the search field left empty must send no request.
        Activity search = start(SerchChaoyangActivity.class, new Intent());
        tap(search.findViewById(R.id.magnify));
        // a request sent now would fail at once and toast the network error
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // No toast at all, so neither a network error nor any other message was shown.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
