package com.garsaro.luo.garsaro.ui.fragment.resource;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.share.Event;
import com.garsaro.luo.garsaro.ui.fragment.discover.DiscoverFragmentTest;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResourceFragmentTest {

    @After
    public void closeHosts() {
        DiscoverFragmentTest.closeAll();
    }

    @Test
    public void webTabLoadsThroughSonicAndBackGoesBack() {
        ResourceFragment f = DiscoverFragmentTest.host(new ResourceFragment());
        WebView web = f.getView().findViewById(R.id.web_context);
        assertEquals("https://v.qq.com/", shadowOf(web).getLastLoadedUrl());

        // the user follows a link inside the page
        shadowOf(web).pushEntryToHistory("https://v.qq.com/");
        shadowOf(web).pushEntryToHistory("https://v.qq.com/x/1.html");
        EventBus.getDefault().post(new Event.clickWebViewBack());
        assertEquals(1, shadowOf(web).getGoBackInvocations());

        EventBus.getDefault().post(new Event.clickWebViewBack());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
    }
}
