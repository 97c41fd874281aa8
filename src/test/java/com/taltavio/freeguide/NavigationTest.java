/*
 * Checks the plain navigation from the start screen to home and then to the guide, with ads off.
 * It also checks that each ad screen inflates its expected buttons and view slots.
 */
package com.taltavio.freeguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Before
    public void oneEntry() {
        // reset turns ads off; one default entry is then added so the config list is not empty.
        Screens.reset();
        HOT_MyApplication.adConfigs.add(new AdConfig2());
    }

    @Test
    public void startScreenLeadsHomeAndHomeLeadsToTheGuide() throws Exception {
        Activity start = Screens.open(HOT_Start_Activity.class);
        // buttons walks the view tree depth first and keeps only visible Buttons, so it sees the
        // texts in layout order.
        assertEquals(List.of("Start"), Screens.buttons(start));
        start.findViewById(R.id.start).performClick();
        // openNext fails if the click started nothing, and otherwise builds the started screen
        // from its intent.
        Activity home = Screens.openNext();
        assertEquals(HOT_MainActivity.class, home.getClass());
        home.findViewById(R.id.open_guide).performClick();
        assertEquals(HOT_GuideForStar.class, Screens.openNext().getClass());
    }

    @Test
    public void everyAdScreenOpensWithItsLayout() {
        assertEquals(List.of("Guide"), Screens.buttons(Screens.open(HOT_GuideForStar.class)));
        assertEquals(List.of("Android TV", "Voice Base", "Gamepad", "Internet TV", "New Version"),
                Screens.buttons(Screens.open(HOT_GuideOption.class)));
        for (Class<? extends Activity> detail : Screens.DETAILS) {
            Activity screen = Screens.open(detail);
            // findViewById returns null for an id missing from the detail's layout; the message
            // names the detail that lacks it.
            for (int slot : new int[]{R.id.my_mid_template, R.id.native_ad_container, R.id.l_adview,
                    R.id.adViewContainer, R.id.mainLayout, R.id.mainLayout1}) {
                assertNotNull(detail.getSimpleName(), screen.findViewById(slot));
            }
        }
    }
}
