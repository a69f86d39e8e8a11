/*
 * Checks the exit flow. Back on HomeActivity starts ExitActivity. On the exit screen, the rate
 * button fails to open anything and shows a toast. The No and Yes buttons each finish the screen.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.ExitActivity;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Before
    public void setUp() {
        TestDevice.reset();
    }

    @Test
    public void backAsksToExitAndYesClosesTheApp() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onBackPressed();
        assertEquals(ExitActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no activity resolves, so the rate button lands in its "Not able to open" toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        exit.findViewById(R.id.rate_ads_button).performClick();
        assertEquals(" Sorry, Not able to open!", ShadowToast.getTextOfLatestToast());
        exit.findViewById(R.id.no_button).performClick();
        assertTrue(exit.isFinishing());
        ExitActivity closing = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // A newly built exit screen is not finishing, so the finish seen after the Yes click comes
        // from that click.
        assertFalse(closing.isFinishing());
        closing.findViewById(R.id.yes_button).performClick();
        assertTrue(closing.isFinishing());
    }
}
