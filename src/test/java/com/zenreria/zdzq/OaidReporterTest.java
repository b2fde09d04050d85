/*
 * Checks the report the app sends at start-up. Each test queues canned answers on a local mock web
 * server, points the lookup and report settings at that server, and then starts the app. The first
 * request must always be the IP lookup. Whether a report follows depends on whether the lookup
 * answer parses as JSON.
 */
package com.zenreria.zdzq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenreria.zdzq.ad.AdConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The app sends the report when it starts: here it starts only once the settings point at this
 * test's server.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OaidReporterTest {
    /**
     * Each test instance gets a new server, and the setup starts it before any URL is built from
     * it.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void pointTheSettingsAtThisMachine() throws Exception {
        server.start();
        // Both settings are static fields, so they must be set before Ui.app() sets off the
        // start-up work; each run overwrites them with its own server's port.
        AdConfig.ipLookupUrl = server.url("/lookup").toString();
        AdConfig.reportBaseUrl = server.url("/").toString();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void theAppSendsTheLookedUpIpAndTheOtherFieldsWhenItStarts() throws Exception {
        // The server hands out answers in queue order: the first goes to the lookup, the second to
        // the report.
        server.enqueue(new MockResponse().setBody("{\"ip\":\"203.0.113.7\"}"));
        server.enqueue(new MockResponse().setBody("{}"));
        Ui.app();
        assertEquals("/lookup", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        RecordedRequest report = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", report.getMethod());
        assertEquals("/api/addIp", report.getPath());
        // The report is sent form-encoded, so each expected field is matched as a key=value
        // substring. The blank privateIp and oAid fields are expected to be sent empty, and the
        // mark is compared in its percent-encoded form.
        String form = report.getBody().readUtf8();
        for (String field : new String[]{"channel=official", "packageName=com.lamdqud.fwupxyl.izjvdem",
                "localIp=203.0.113.7", "privateIp=", "oAid=", "isCollect=false", "mark=%E7%BD%91%E7%BB%9C%E6%B5%8B%E8%AF%95"}) {
            // The whole form is the failure message, so a miss shows exactly what was posted.
            assertTrue(form, form.contains(field));
        }
    }

    @Test
    public void aLookupAnswerThatIsNotJsonPostsNothing() throws Exception {
        // Only the lookup answer is queued, but any report that was posted would still be recorded
        // by the server.
        server.enqueue(new MockResponse().setBody("<html>busy</html>"));
        Ui.app();
        assertEquals("/lookup", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        // No second request within two seconds counts as nothing posted.
        assertNull(server.takeRequest(2, TimeUnit.SECONDS));
    }
}
