/*
 * Robolectric tests of the resource tab's web view, hosted through DiscoverFragmentTest.host and
 * destroyed after each test with closeAll. Back presses arrive as Event.clickWebViewBack posted on
 * the default EventBus: while the page has history the fragment goes back, and once the history is
 * used up it shows a press-again-to-exit toast. A failed sub-resource load must leave the page
 * visible, and once the view is gone the fragment must have stopped listening for back events and
 * ignore visibility changes.
 */
package com.garsaro.luo.garsaro.ui.fragment.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.share.Event;
import com.garsaro.luo.garsaro.ui.fragment.discover.DiscoverFragmentTest;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class ResourceFragmentTest {

    @After
    public void closeHosts() {
        // Destroying the hosts unsubscribes their fragments, so a later test's EventBus posts
        // never reach a fragment left from this one.
        DiscoverFragmentTest.closeAll();
    }

    @Test
    public void webTabLoadsThroughSonicAndBackGoesBack() {
        // Hosting creates the view, which loads the start page, and lastLoadedUrl records that
        // load.
        ResourceFragment f = DiscoverFragmentTest.host(new ResourceFragment());
        WebView web = f.getView().findViewById(R.id.web_context);
        assertEquals("https://v.qq.com/", shadowOf(web).getLastLoadedUrl());

        // the user follows a link inside the page
        shadowOf(web).pushEntryToHistory("https://v.qq.com/");
        // Two history entries make canGoBack true, so the next back event goes back instead of
        // showing the toast.
        shadowOf(web).pushEntryToHistory("https://v.qq.com/x/1.html");
        EventBus.getDefault().post(new Event.clickWebViewBack());
        // The check needs no idle, so the event is handled within post().
        assertEquals(1, shadowOf(web).getGoBackInvocations());

        EventBus.getDefault().post(new Event.clickWebViewBack());
        // The first goBack used up the only earlier entry, so this back press falls through to the
        // exit toast.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedImageKeepsThePageAndAGoneViewLeavesBackAndPagingAlone() {
        // Setting the hint on a fragment with no view must not throw; reaching the next line is
        // the check.
        new ResourceFragment().setUserVisibleHint(true); // a pager marks the page visible before its view exists

        ResourceFragment f = DiscoverFragmentTest.host(new ResourceFragment());
        WebView web = f.getView().findViewById(R.id.web_context);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The proxy answers false for isForMainFrame and null for everything else, standing for a
        // failed image inside the page rather than the page itself.
        WebResourceRequest image = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> method.getName().equals("isForMainFrame") ? false : null);
        // A null error is passed, since the fragment is expected to handle a sub-frame failure
        // without reading it.
        client.onReceivedError(web, image, null);
        client.onPageFinished(web, "https://v.qq.com/");
        // The page stays shown after finishing despite the failed image.
        assertTrue(web.isShown());

        f.getParentFragmentManager().beginTransaction().detach(f).commitNow(); // view gone, fragment kept
        // Detaching destroys the view, and the fragment unregisters at that point, so no
        // subscriber for the back event remains.
        assertFalse(EventBus.getDefault().hasSubscriberForEvent(Event.clickWebViewBack.class));
        // Making the fragment visible with no view must leave the web view and paging untouched;
        // passing means no exception.
        f.setUserVisibleHint(true);
    }
}
