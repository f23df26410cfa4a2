/*
 * Checks under Robolectric that the application the runner creates is a OneSDKApplication, and
 * that SDKMultidexApplication.getApplication returns that very instance, compared by identity
 * rather than equality.
 */
package com.brimemex.onesdk.onesdkcommon.onesdkapplication;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.brimemex.onesdk.onesdkcore.openonesdk.SDKMultidexApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OneSDKApplicationTest {

    @Test
    public void appStartHandsTheApplicationToTheCore() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof OneSDKApplication);
        assertSame(RuntimeEnvironment.getApplication(), SDKMultidexApplication.getApplication());
    }
}
