package com.pelronor.wallppro.aliwalhost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric, not a test: launches the app from its manifest as a device
 * would and prints each screen. -Dinternet=off leaves the checked name unresolved;
 * -Dportal=URL makes the portal page answer with that URL.
 */
@RunWith(RobolectricTestRunner.class)
public class AliwalStart {

    @Test
    public void start() throws Exception {
        AliwalHost host = new AliwalHost(!"off".equals(System.getProperty("internet")), System.out);
        host.portalAnswer = System.getProperty("portal", "");
        host.launch();
    }
}
