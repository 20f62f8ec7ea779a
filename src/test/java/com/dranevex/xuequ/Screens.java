package com.dranevex.xuequ;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranevex.xuequ.activity.MainActivity;
import com.dranevex.xuequ.retrofit2.RetrofitClient;
import com.dranevex.xuequ.util.JsonUtils;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Drives the app as a user does: starts activities from the intents the previous screen sent,
 * taps views and waits, bounded, for the server's answers to reach the main thread.
 */
public class Screens {

    public static <T extends Activity> T start(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** Taps the launcher's row that shows this title, and returns the intent it sent. */
    public static Intent openArea(String title) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(withText(home.findViewById(R.id.list_city_area), title));
        return sent(home);
    }

    public static Intent sent(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        return intent;
    }

    /** Taps, then runs what the tap posted, so that the next tap is taken too. */
    public static void tap(View view) {
        assertTrue("not tappable", view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Waits until no request is on its way, then runs the answers they posted to the main thread. */
    public static void settle() throws InterruptedException {
        Dispatcher requests = ((OkHttpClient) RetrofitClient.getRetrofit().callFactory()).dispatcher();
        await(() -> requests.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Shows the first item in a row, then binds the row to the second item as a scrolled list
     * reuses it, and returns the row's image once the second load had time to end.
     */
    public static ImageView reusedRowImage(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, ViewGroup parent,
                                           int imageId) throws InterruptedException {
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(parent, 0);
        ImageView image = row.itemView.findViewById(imageId);
        adapter.onBindViewHolder(row, 0);
        await(() -> image.getDrawable() != null);
        adapter.onBindViewHolder(row, 1);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        return image;
    }

    /** Two items as the app reads them from JSON, each with only this field set. */
    public static <T> List<T> items(Class<T> type, String field, String first, String second) {
        return JsonUtils.fromJsonArray(JsonParser.parseString(String.format(
                "[{\"%1$s\": \"%2$s\"}, {\"%1$s\": \"%3$s\"}]", field, first, second)).getAsJsonArray(), type);
    }

    /** The texts of a list's rows, each row's text views in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The row of a list that shows this text. */
    public static View withText(View list, String text) {
        ViewGroup rows = (ViewGroup) list;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(text)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + texts(list));
    }
}
