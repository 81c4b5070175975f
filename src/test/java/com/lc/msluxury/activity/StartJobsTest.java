/*
 * Robolectric tests that drive the app from its launch screen. WelcomeActivity first asks for
 * permissions, then opens GuideActivity on a first run, or goes straight to MainActivity once the
 * guide flag is saved. The main screen's tab switch, service button, back press and version dialog
 * are then checked. Each test starts with the three permissions granted by the setup method, and
 * the first test revokes location again to force the request path. Server outages are switched
 * back off in finally, so a failing assertion cannot leave the stub server down for later tests.
 */
package com.lc.msluxury.activity;

import android.Manifest;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.msluxury.AppTestBase;
import com.lc.msluxury.BaseApplication;
import com.lc.msluxury.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-3: splash, guide and main screen, from the app's start. */
public class StartJobsTest extends AppTestBase {

    /**
     * Runs before each test, so the welcome screen finds these permissions granted unless a test
     * revokes one afterwards.
     */
    @Before
    public void grantSplashPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void firstRunShowsGuideAndEnterOpensMain() {
        // With location denied, the welcome screen has something to ask for, and the permission
        // request below must appear.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        String[] asked = shadowOf(welcome).getLastRequestedPermission().requestedPermissions;
        // Robolectric records the permission request as a started activity with the request
        // action, which proves the request path was taken.
        assertEquals(android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS,
                shadowOf(welcome).getNextStartedActivity().getAction());
        // An empty result comes first, as when the request is dismissed. Then the same permissions
        // are granted and a full result is delivered, whose all-zero codes equal
        // PERMISSION_GRANTED.
        welcome.onRequestPermissionsResult(asked.length, new String[0], new int[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        welcome.onRequestPermissionsResult(asked.length, asked, new int[asked.length]);
        passUntilStarted(welcome);
        GuideActivity guide = follow(welcome, GuideActivity.class);
        assertTrue(welcome.isFinishing());
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_pager);
        // The guide's adapter is attached later, so the count can only be read after this wait.
        waitFor(() -> pager.getAdapter() != null);
        assertTrue(pager.getAdapter().getCount() > 1);
        // The flag is false before the jump button is tapped and true after it, so the tap on the
        // first page is what records the guide as seen.
        assertFalse(BaseApplication.basePreferences.readIsGuide());
        pager.getChildAt(0).findViewById(R.id.do_jump).performClick();
        assertTrue(BaseApplication.basePreferences.readIsGuide());
        follow(guide, MainActivity.class);
    }

    @Test
    public void seenGuideGoesStraightToMainAndFailureShowsBundledPicture() throws Exception {
        // The guide is marked as seen and the server is down, so the start image must still become
        // visible and the screen must lead to MainActivity rather than to the guide.
        BaseApplication.basePreferences.saveIsGuide(true);
        serverDown(true);
        try {
            WelcomeActivity welcome = launch(WelcomeActivity.class);
            waitFor(() -> welcome.findViewById(R.id.start_img).getVisibility() == View.VISIBLE);
            passUntilStarted(welcome);
            follow(welcome, MainActivity.class);
        } finally {
            serverDown(false);
        }
    }

    @Test
    public void mainSwitchesTabsAndOffersOnlyANewerVersion() {
        MainActivity main = launch(MainActivity.class);
        // This waits for the latest dialog to close before checking that, at the stub server's
        // default edition, no version AlertDialog is shown.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(versionDialog());
        LinearLayout buy = (LinearLayout) main.findViewById(R.id.buy_fragment);
        click(main, R.id.buy_fragment);
        // After the tap, the buy tab's label, its second child, must take subject_text_color.
        int gold = main.getResources().getColor(R.color.subject_text_color);
        assertEquals(gold, ((TextView) buy.getChildAt(1)).getCurrentTextColor());
        assertTrue(main.getFragmentManager().findFragmentById(R.id.main_content) != null);
        click(main, R.id.contact_service);
        follow(main, ServiceActivity.class);
        // the first back only warns; the second (not pressed here) ends the process
        main.onBackPressed();
        // The first back press only shows this toast and leaves the activity running.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // Raising the server's edition makes a freshly launched MainActivity show the version
        // AlertDialog.
        server.setEdition(2);
        launch(MainActivity.class);
        waitFor(() -> versionDialog() != null);
    }

    /**
     * Returns the first showing support AlertDialog among all shown dialogs, or null if there is
     * none. Dialogs of other types are skipped.
     */
    private static Dialog versionDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof android.support.v7.app.AlertDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }
}
