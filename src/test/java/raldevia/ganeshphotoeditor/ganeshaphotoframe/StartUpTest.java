/*
 * Robolectric tests that drive the app's first screens, from the splash through the permission
 * screen and the app list to the home, exit, crop and creation screens, checking which activity
 * each tap, back press or timer opens. setUp marks the permission screen as done in the
 * Permissions preferences and grants both storage permissions, so every test starts past that
 * screen unless it undoes this, as firstRunAsksForPermissionsUntilDone does. cacheList seeds the
 * app list and its fetch time in PrefStore; the tests expect lists 1 and 11 hours old to be shown
 * as they are, and one 13 hours old to be fetched again when a network is present. Only
 * staleCacheWithNetworkFetchesFromServer starts the local AppListServer, which tearDown stops.
 */
package raldevia.ganeshphotoeditor.ganeshaphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static raldevia.ganeshphotoeditor.ganeshaphotoframe.Screens.assertOpens;
import static raldevia.ganeshphotoeditor.ganeshaphotoframe.Screens.next;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import appserver.AppListServer;
import raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity.Applist_Activity;
import raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity.CropActivity;
import raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity.Exit_Activity;
import raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity.MainActivity;
import raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity.My_Creation_Activity;
import raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity.Pemission_Activity;
import raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity.Splash_Activity;
import unnamed.PrefStore;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    /**
     * A one-entry list in the JSON form stored under splash1_json; tests that show the cache
     * expect a grid of exactly this one item, and a tap on it must open its link.
     */
    static final String ONE_APP = "{\"data\":[{\"name\":\"Cached\",\"link\":\"https://example.org/cached\",\"icon\":\"http://localhost:1/none.png\"}]}";

    /**
     * Left null by every test but the one that fetches from the server, hence the null check in
     * tearDown.
     */
    Application app;
    AppListServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The key is spelled as the app reads it; with it set, the app list does not send the user
        // to the permission screen.
        app.getSharedPreferences("Permissions", Context.MODE_PRIVATE).edit().putBoolean("permission_deone", true).commit();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    void cacheList(String json, int hoursAgo) {
        PrefStore prefStore = PrefStore.getInstance(app);
        prefStore.putString("splash1_json", json);
        // The fetch time is hoursAgo before now, as a long so large hour counts cannot overflow an
        // int; for 13 hours that is 46,800,000 ms earlier.
        prefStore.putString("time_of_get_app_splash", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date(System.currentTimeMillis() - hoursAgo * 3600000L)));
    }

    @Test
    public void splashOpensAppListAfterSixSecondsWithoutAnAd() {
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        // No ad reaches the splash because the ad stubs report no fill on every load, so only its
        // timer decides: nothing has opened at 5.8 seconds, and the app list opens once 6 seconds
        // have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5800));
        assertNull(next(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertOpens(Applist_Activity.class, next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstRunAsksForPermissionsUntilDone() {
        // Undoes setUp so this run looks like a first start: no done flag and both storage
        // permissions denied.
        app.getSharedPreferences("Permissions", Context.MODE_PRIVATE).edit().clear().commit();
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Applist_Activity list = Robolectric.buildActivity(Applist_Activity.class).setup().get();
        assertOpens(Pemission_Activity.class, next(list));
        assertTrue(list.isFinishing());
        // The list hands off to the permission screen without asking the system for permissions
        // itself.
        assertNull(shadowOf(list).getLastRequestedPermission());

        Pemission_Activity permission = Robolectric.buildActivity(Pemission_Activity.class).setup().get();
        // Back must not leave the permission screen; only its done button moves on.
        permission.onBackPressed();
        assertFalse(permission.isFinishing());
        permission.findViewById(R.id.permission_done).performClick();
        assertTrue(app.getSharedPreferences("Permissions", Context.MODE_PRIVATE).getBoolean("permission_deone", false));
        assertOpens(Applist_Activity.class, next(permission));
        // With the done flag now set but permissions still denied, a new list asks for both
        // storage permissions itself, with request code 10.
        list = Robolectric.buildActivity(Applist_Activity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(list).getLastRequestedPermission();
        assertEquals(10, request.requestCode);
        assertEquals(2, request.requestedPermissions.length);
    }

    @Test
    public void freshCacheIsShownAndAppTapOpensItsLink() {
        // Eleven hours old still counts as fresh, so the cached single app is shown without a
        // fetch.
        cacheList(ONE_APP, 11);
        Applist_Activity list = Robolectric.buildActivity(Applist_Activity.class).setup().get();
        GridView grid = list.findViewById(R.id.gvAppList);
        assertEquals(1, grid.getAdapter().getCount());

        // Position 0 is the only item; the view passed is null and the id 0.
        grid.performItemClick(null, 0, 0);
        Intent view = next(list);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.org/cached"), view.getData());

        // With activity checking on, Robolectric throws ActivityNotFoundException when no activity
        // resolves the view intent, and the app must answer that with this toast.
        shadowOf(app).checkActivities(true);
        grid.performItemClick(null, 0, 0);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void staleCacheWithNetworkFetchesFromServer() throws Exception {
        server = new AppListServer(new File("stubs/applist"));
        cacheList(ONE_APP, 13);
        Applist_Activity list = Robolectric.buildActivity(Applist_Activity.class).setup().get();
        GridView grid = list.findViewById(R.id.gvAppList);
        // The fetch finishes off the main thread, so this waits up to about ten seconds in 100 ms
        // steps, idling the main looper each time so the posted result can set the adapter.
        for (int wait = 0; wait < 100 && grid.getAdapter() == null; wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The server's list has three apps, and the fetched JSON replaces the cached one in
        // PrefStore.
        assertEquals(3, grid.getAdapter().getCount());
        assertTrue(PrefStore.getInstance(app).getString("splash1_json").contains("Name Art"));
    }

    @Test
    public void staleCacheWithoutNetworkIsShown() {
        // A null active network makes the app see no connection, so even a stale cache must be
        // shown as it is.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        cacheList(ONE_APP, 13);
        Applist_Activity list = Robolectric.buildActivity(Applist_Activity.class).setup().get();
        assertEquals(1, ((GridView) list.findViewById(R.id.gvAppList)).getAdapter().getCount());
    }

    @Test
    public void appListStartsHomeAndBackAsksToExit() {
        // One hour old keeps the list from fetching, so each screen opens at once.
        cacheList(ONE_APP, 1);
        Applist_Activity list = Robolectric.buildActivity(Applist_Activity.class).setup().get();
        list.findViewById(R.id.startbtn).performClick();
        assertOpens(MainActivity.class, next(list));

        list = Robolectric.buildActivity(Applist_Activity.class).setup().get();
        list.onBackPressed();
        assertOpens(Exit_Activity.class, next(list));

        // No returns to the app list, while yes finishes the exit screen and opens nothing.
        Exit_Activity exit = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        exit.findViewById(R.id.exit_no).performClick();
        assertOpens(Applist_Activity.class, next(exit));
        exit = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        exit.findViewById(R.id.exit_yes).performClick();
        assertTrue(exit.isFinishing());
        assertNull(next(exit));
    }

    @Test
    public void homePicksPhotoForCropAndOpensItsScreens() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The start button asks the gallery for a picture with request code 2; a result is fed
        // back, and the crop screen must get the picked URI as a string in the image_Uri extra.
        home.findViewById(R.id.startbtn).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        assertEquals(2, pick.requestCode);
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = next(home);
        assertOpens(CropActivity.class, crop);
        assertEquals("content://media/external/images/media/7", crop.getStringExtra("image_Uri"));

        // The creation, rate and back actions each open one screen; rate opens the app's own Play
        // Store page.
        home.findViewById(R.id.creationbtn).performClick();
        assertOpens(My_Creation_Activity.class, next(home));
        home.findViewById(R.id.ratebtn).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=raldevia.ganeshphotoeditor.ganeshaphotoframe", next(home).getDataString());
        home.onBackPressed();
        assertOpens(Applist_Activity.class, next(home));
    }

    @Test
    public void storeLinksNeedNetwork() {
        // With no network the more button opens nothing and only shows a toast.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.morebtn).performClick();
        assertNull(next(home));
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
    }
}
