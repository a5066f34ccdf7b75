/*
 * Robolectric tests drive the wallpaper grid (Bg_selctos) and the viewer it opens (Actsahres)
 * against a local HttpServer that serves files from stubs/wallpaper. The server is started before
 * each test and stopped after it. browse builds the grid and then polls with Host.waitFor until
 * the static Bg_selctos.adapter holds at least one item. Results are read through static state the
 * app keeps: Bg_selctos.adapter, WallpaperLists.thumbnails and wallpapers, and AppUtils.bigFolder
 * and smallFolder. Because the adapter is static, a test sets it to null before each category
 * click so that the wait sees the newly built adapter.
 */
package com.torterio.ringtonewalpy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.data.WallpaperLists;
import com.app.util.AppUtils;
import com.galsazo.ringtone.maker.caller.tone.Host;
import com.galsazo.ringtone.maker.caller.tone.R;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sun.net.httpserver.HttpServer;
import com.torterio.notifyringtone.Actsahres;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import wallpaperserver.WallpaperServer;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    private HttpServer server;

    /**
     * Runs before every test. The served root is resolved against the working directory, so tests
     * must run from the folder that holds stubs.
     */
    @Before
    public void device() throws Exception {
        Host.newProcess();
        com.galsazo.ringtone.maker.caller.tone.MediaStoreProvider.register();
        // the app's setting points at this machine, port 8765
        server = WallpaperServer.start(8765, Paths.get("stubs/wallpaper").toAbsolutePath());
    }

    /**
     * stop(0) closes at once without waiting on open exchanges, which frees port 8765 for the next
     * test's server.
     */
    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Waits for a non-empty adapter, so a category with no wallpapers would never satisfy this
     * wait.
     */
    private Bg_selctos browse() throws Exception {
        Bg_selctos grid = Robolectric.buildActivity(Bg_selctos.class).setup().get();
        Host.waitFor(() -> Bg_selctos.adapter != null && Bg_selctos.adapter.getCount() > 0);
        return grid;
    }

    @Test
    public void categoriesLoadTheirFeedsFromTheServer() throws Exception {
        Bg_selctos grid = browse();
        // The flower feed lists two wallpapers, and entry 0 pairs a _small thumbnail URL with the
        // full image URL under /images.
        assertEquals(2, Bg_selctos.adapter.getCount());
        assertEquals("http://127.0.0.1:8765/images/flower_1_small.png", WallpaperLists.thumbnails.get(0));
        assertEquals("http://127.0.0.1:8765/images/flower_1.png", WallpaperLists.wallpapers.get(0));
        // The grid puts a NativeAdView as the first child of fl_adplaceholder and binds it to the
        // ad it keeps in nativeAd.
        NativeAdView ad = (NativeAdView) ((ViewGroup) grid.findViewById(R.id.fl_adplaceholder)).getChildAt(0);
        assertEquals(grid.nativeAd, ad.getNativeAd());

        // Without clearing, the flower adapter would already pass the wait below.
        Bg_selctos.adapter = null;
        grid.bikeImage.performClick();
        Host.waitFor(() -> Bg_selctos.adapter != null && Bg_selctos.adapter.getCount() > 0);
        assertEquals("http://127.0.0.1:8765/images/bike_1_small.png", WallpaperLists.thumbnails.get(0));
        assertTrue(AppUtils.bigFolder.endsWith("WallPaper/Bike/Big"));

        // a feed that fails to load shows an empty grid, not the last category's wallpapers
        server.stop(0);
        // Only non-null is awaited because the expected count is 0, which the browse-style
        // condition would never accept.
        Bg_selctos.adapter = null;
        grid.carImage.performClick();
        Host.waitFor(() -> Bg_selctos.adapter != null);
        assertEquals(0, Bg_selctos.adapter.getCount());
        assertTrue(AppUtils.bigFolder.endsWith("WallPaper/Car/Big"));
        // File.list gives null when the folder was never made, so null and an empty listing both
        // mean nothing was saved.
        String[] saved = new File(AppUtils.bigFolder).list();
        assertTrue(saved == null || saved.length == 0);
    }

    @Test
    public void offlineTheSavedWallpapersOfTheCategoryShow() throws Exception {
        Host.offline();
        // One-byte saved.png files go into the Big and Small folders of two categories for the
        // offline grid to find.
        File folder = com.galsazo.ringtone.maker.caller.tone.MyApplication.getWallPaperFolder(Host.app());
        for (String saved : new String[]{"Flower/Big", "Flower/Small", "Love/Big", "Love/Small"}) {
            new File(folder, saved).mkdirs();
            Files.write(new File(folder, saved + "/saved.png").toPath(), new byte[]{1});
        }
        Bg_selctos grid = browse();
        // A count of 1 is Flower's single saved file, because Flower is shown first and the Love
        // files only appear after its button is clicked.
        assertEquals(1, Bg_selctos.adapter.getCount());
        assertEquals(new File(folder, "Flower/Big/saved.png").getAbsolutePath(), WallpaperLists.wallpapers.get(0));
        assertEquals(new File(folder, "Flower/Small/saved.png").getAbsolutePath(), WallpaperLists.thumbnails.get(0));
        // When offline, the native ad area collapses to height 0.
        assertEquals(0, grid.findViewById(R.id.adviewNative).getLayoutParams().height);

        // The test does not wait here, so the offline listing must already be swapped in when
        // performClick returns.
        grid.loveImage.performClick();
        assertEquals(new File(folder, "Love/Small/saved.png").getAbsolutePath(), WallpaperLists.thumbnails.get(0));
    }

    @Test
    public void openedWallpaperIsSavedShownSharedAndDeleted() throws Exception {
        Bg_selctos grid = browse();
        // Clicking row 0's image downloads both files and then starts Actsahres.
        Bg_selctos.adapter.getView(0, null, grid.onlineDataGrid).findViewById(R.id.imgWallpaper).performClick();
        // A one-slot array lets the lambda keep the intent it polled.
        Intent[] open = new Intent[1];
        Host.waitFor(() -> (open[0] = shadowOf(grid).getNextStartedActivity()) != null);
        // Both copies are named flower_1.png, even though the small one's URL ends in
        // flower_1_small.png.
        File big = new File(AppUtils.bigFolder, "flower_1.png");
        File small = new File(AppUtils.smallFolder, "flower_1.png");
        assertEquals(Actsahres.class.getName(), open[0].getComponent().getClassName());
        assertEquals(big.getAbsolutePath(), open[0].getStringExtra("path"));
        assertEquals(small.getAbsolutePath(), open[0].getStringExtra("small_path"));
        assertArrayEqualsFile("stubs/wallpaper/images/flower_1.png", big);
        assertArrayEqualsFile("stubs/wallpaper/images/flower_1_small.png", small);

        Actsahres view = Robolectric.buildActivity(Actsahres.class, open[0]).setup().get();
        Host.idle();
        assertNotNull(((ImageView) view.findViewById(R.id.shareImgMain)).getDrawable());
        assertNotNull(view.nativeAd);

        // Opening the viewer shows a Rate Us dialog, and its positive button shows the thank-you
        // toast.
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate Us", shadowOf(rate).getTitle().toString());
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertEquals("Your rating submitted to us successfully.", ShadowToast.getTextOfLatestToast());
        // A second viewer opened after rating adds no dialog, so the prompt is not repeated.
        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(Actsahres.class, open[0]).setup();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        view.findViewById(R.id.shareBtn1).performClick();
        Intent share = shadowOf(view).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        // Confirming the delete removes both files, shows a toast and finishes the viewer.
        view.findViewById(R.id.deleteBtn1).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertFalse(big.exists());
        assertFalse(small.exists());
        assertEquals("Creation deleted.", ShadowToast.getTextOfLatestToast());
        assertTrue(view.isFinishing());
    }

    private static void assertArrayEqualsFile(String expected, File actual) throws Exception {
        org.junit.Assert.assertArrayEquals(Files.readAllBytes(Paths.get(expected)), Files.readAllBytes(actual.toPath()));
    }
}
