/*
 * Robolectric tests that drive three TUIChat UI parts inside a FragmentActivity: the paged gift
 * grid adapter, the voice-or-video call chooser dialog, and the calling action that
 * ChatLayoutSettingCalling adds to a ChatView. Before counting children, every test forces views
 * through measure and layout at a fixed 1080x1920 size, because RecyclerViews create no rows until
 * they are laid out. performClick simulates taps, and local lists or StringBuilders collect the
 * callbacks so the test can check what each tap handed on.
 */
package com.garsaro.luo.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomHelloMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.TUIGiftListBean;
import com.tencent.qcloud.tuikit.tuichat.setting.ChatLayoutSettingCalling;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.adapter.GriftAdapter0;
import com.tencent.qcloud.tuikit.tuichat.ui.view.dialog.SelectVoiceOrVideoCallDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TuiChatPartsTest {

    /**
     * setup() moves the activity through its lifecycle. JUnit makes a new instance for every test
     * method, so each test gets its own activity and content view.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    /**
     * Robolectric runs no real layout pass, so without this call the pager and the grids report
     * zero children. The EXACTLY specs fix the size at 1080x1920 pixels whatever the views
     * request.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /**
     * ViewPager2's first child is its inner RecyclerView, which holds one item view per page.
     * findViewByPosition gives null for a page that is not laid out, so call this only after
     * layout() with that page current.
     */
    private static RecyclerView page(ViewPager2 pager, int position) {
        View page = ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(position);
        return page.findViewById(R.id.rv_gift);
    }

    @Test
    public void giftPagerShowsEightThenOneAndHandsOnTheTappedGift() {
        // There are nine gifts, where gift i has the name 礼物i and the gold number 10 + i, so the
        // later assertions can tell them apart by text.
        List<TUIGiftListBean> gifts = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            TUIGiftListBean gift = new TUIGiftListBean();
            gift.setGiftName("礼物" + i);
            gift.setGiftGoldNum(String.valueOf(10 + i));
            gifts.add(gift);
        }
        List<TUIGiftListBean> tapped = new ArrayList<>();
        ViewPager2 pager = new ViewPager2(activity);
        activity.setContentView(pager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // tapped::add is the click callback, so tapped collects each gift the adapter hands on, in
        // the order of the clicks.
        pager.setAdapter(new GriftAdapter0(activity, gifts, tapped::add));
        layout(pager);

        // Nine gifts at eight per page give ceil(9 / 8) = 2 pages.
        assertEquals(2, pager.getAdapter().getItemCount());
        RecyclerView grid = page(pager, 0);
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Eight children in four columns mean page 0 is two full rows.
        assertEquals(8, grid.getChildCount());
        // The first gift starts selected and the others do not.
        assertTrue(gifts.get(0).isSelect());
        assertFalse(gifts.get(1).isSelect());
        // Child 5 on page 0 is gifts.get(5), whose gold number 10 + 5 = 15 is shown with the 金币
        // suffix.
        View sixth = grid.getChildAt(5);
        assertEquals("15金币", ((TextView) sixth.findViewById(R.id.tv_gift_gold_num)).getText().toString());
        sixth.performClick();
        assertSame(gifts.get(5), tapped.get(0));

        // With smoothScroll false the pager jumps without animation. The second layout binds page
        // 1 before page() looks it up.
        pager.setCurrentItem(1, false);
        layout(pager);
        RecyclerView last = page(pager, 1);
        // Page 1 holds only the one leftover gift, index 8.
        assertEquals(1, last.getChildCount());
        assertEquals("礼物8", ((TextView) last.getChildAt(0).findViewById(R.id.tv_gift_name)).getText().toString());
        last.getChildAt(0).performClick();
        // This second tap lands at index 1 of tapped, which shows that taps are delivered in order
        // across pages.
        assertSame(gifts.get(8), tapped.get(1));
    }

    @Test
    public void callDialogCallsAudioVideoOrNothingAndCloses() {
        // These are parallel arrays: button i must produce expected[i]. Cancel expects no
        // callback, so its expected string is empty.
        int[] buttons = {R.id.ll_voice_call, R.id.ll_video_call, R.id.tv_cancel_dialog};
        String[] expected = {"audio", "video", ""};
        for (int i = 0; i < buttons.length; i++) {
            // Each button gets a fresh StringBuilder and a fresh dialog, so callbacks from one
            // click cannot leak into the next check.
            StringBuilder calls = new StringBuilder();
            SelectVoiceOrVideoCallDialog dialog = new SelectVoiceOrVideoCallDialog(activity,
                    new SelectVoiceOrVideoCallDialog.OnSelectVoiceOrVideoClickListener() {
                        @Override
                        public void onClickAudio() {
                            calls.append("audio");
                        }

                        @Override
                        public void onClickVideo() {
                            calls.append("video");
                        }
                    });
            dialog.show();
            dialog.findViewById(buttons[i]).performClick();
            assertEquals(expected[i], calls.toString());
            // Every button, the two call buttons included, must dismiss the dialog.
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void callingActionSendsACustomMessageThroughTheChatView() {
        ChatView chat = new ChatView(activity);
        activity.setContentView(chat);
        new ChatLayoutSettingCalling(activity).customizeChatLayout(chat);

        // The test expects the calling action to be the input layout's first child.
        TextView action = (TextView) chat.getInputLayout().getChildAt(0);
        assertEquals(activity.getString(R.string.test_custom_action_calling), action.getText().toString());
        // The click sends a message, and the layout that follows makes the message list create its
        // row.
        action.performClick();
        layout(chat);

        RecyclerView messages = chat.getMessageLayout();
        assertEquals(1, messages.getAdapter().getItemCount());
        // The row itself is a TextView showing the default text of a new CustomHelloMessage.
        assertEquals(new CustomHelloMessage().text, ((TextView) messages.getChildAt(0)).getText().toString());
        // ShadowLog captures android.util.Log output. The first entry under the ChatView tag must
        // contain the message's JSON form with version 1.
        assertTrue(ShadowLog.getLogsForTag("ChatView").get(0).msg.contains("{\"version\":1,\"text\":\"你好\"}"));
    }
}
