/*
 * Robolectric tests of the profile editors reached from UserDetailInfoActivity: base info with its
 * single-field editors and wheel pickers, top pictures, the about-me card, and labels. edit() taps
 * a field, checks the target of the next started intent, and builds that editor from the same
 * intent, so the editor gets the extras the tap supplied. Edits come back to the calling screen
 * and are written to Bmob rows. The tests read those rows back into the rows list after idling the
 * main looper. login, user, open, next, idle and galleryReady come from MainTestData.
 */
package com.garsaro.luo.garsaro.ui.activity;

import static com.garsaro.luo.MainTestData.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.bean.AboutMeBean;
import com.garsaro.luo.garsaro.bean.UserBasicInfoBean;
import com.garsaro.luo.garsaro.share.Share;
import com.garsaro.luo.garsaro.ui.activity.editbaseinfo.EditBaseInfoActivity;
import com.garsaro.luo.garsaro.ui.activity.editdatacard.EditDataCardActivity;
import com.garsaro.luo.garsaro.ui.activity.editjob.EditJobActivity;
import com.garsaro.luo.garsaro.ui.activity.editnickname.EditNickNameActivity;
import com.garsaro.luo.garsaro.ui.activity.editschool.EditSchoolActivity;
import com.garsaro.luo.garsaro.ui.activity.edittoppic.EditTopPicActivity;
import com.garsaro.luo.garsaro.ui.activity.etwechat.EditWeChatActivity;
import com.garsaro.luo.garsaro.ui.activity.label.MyLabelActivity;
import com.garsaro.luo.garsaro.ui.activity.userdetail.UserDetailInfoActivity;
import com.github.gzuliyujiang.wheelpicker.NumberPicker;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {
    /**
     * The save result is ignored; after idle() the bean carries its objectId, which
     * topPicsAddedRemovedAndSavedToBanner reads back by.
     */
    private <T extends BmobObject> T saved(T bean) {
        bean.save(new SaveListener<String>() {
            @Override
            public void done(String id, BmobException e) {
            }
        });
        idle();
        return bean;
    }

    /**
     * Filled by read-back queries; JUnit builds a new instance for each test, so the list starts
     * empty every time.
     */
    private final List<Object> rows = new ArrayList<>();

    /** Taps the field, checks the screen it starts and opens that screen with the intent. */
    private static <T extends Activity> T edit(int field, Class<T> cls, Activity from) {
        from.findViewById(field).performClick();
        Intent i = next();
        // The tap must start exactly cls; the editor is then built from that intent, not from a
        // fresh one.
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    private static void idleFor() {
        // Moves the looper clock forward 100 ms, so posts delayed that long also run, not just
        // those already due.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static AlertDialog pick(Activity a, int id) {
        a.findViewById(id).performClick();
        // Each picker appears as the newest dialog, so it is found through ShadowDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void ok(AlertDialog d) {
        // The positive button commits the picker's current wheel value into its field.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The field's screen refuses empty input, then sends the typed value back. */
    private void type(Activity base, int field, Class<? extends Activity> cls, int et, String refusal, String value) {
        // The first instance is confirmed with the field empty, so it must toast the refusal and
        // stay open.
        Activity empty = edit(field, cls, base);
        empty.findViewById(R.id.tv_sure).performClick();
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
        assertFalse(empty.isFinishing());
        // A second instance from the same intent takes the value, leaving the refused one unused.
        Activity filled = Robolectric.buildActivity(cls, empty.getIntent()).setup().get();
        ((EditText) filled.findViewById(et)).setText(" " + value + " ");
        filled.findViewById(R.id.tv_sure).performClick();
        assertTrue(filled.isFinishing());
        assertEquals(value, text(base, field));
    }

    @Test
    public void baseInfoTypedAndPickedIsSavedAndRefreshesProfile() throws Exception {
        login("男");
        // opened before the profile had loaded: there is no row to write, and save does nothing
        EditBaseInfoActivity early = Robolectric.buildActivity(EditBaseInfoActivity.class).setup().get();
        early.findViewById(R.id.tv_to_save).performClick();
        idle();
        // With no row to write, the early screen stays open.
        assertFalse(early.isFinishing());
        // The profile row is seeded only after the early check, so the later editors have
        // something to write.
        user("me", "男", false, true);
        UserDetailInfoActivity detail = open(UserDetailInfoActivity.class, "me");
        EditBaseInfoActivity a = edit(R.id.tv_edit_base_info, EditBaseInfoActivity.class, detail);
        type(a, R.id.tv_et_nick_name, EditNickNameActivity.class, R.id.et_nick_name, "昵称不能为空", "小明");
        type(a, R.id.tv_et_wx, EditWeChatActivity.class, R.id.et_we_chat, "微信号不能为空", "wx123");
        type(a, R.id.tv_school, EditSchoolActivity.class, R.id.et_school, "毕业院校不能为空", "浙江大学");
        type(a, R.id.tv_work, EditJobActivity.class, R.id.et_job_name, "职业不能为空", "工程师");
        NumberPicker height = (NumberPicker) pick(a, R.id.tv_height);
        // Wheel index 40 is expected to read 180cm; the weight, birthday, address and education
        // pickers are confirmed at their starting values.
        height.getWheelView().setValue(40);
        ok(height);
        ok(pick(a, R.id.tv_weight));
        ok(pick(a, R.id.tv_birth_day));
        ok(pick(a, R.id.tv_address));
        ok(pick(a, R.id.tv_xueli));
        OptionPicker income = (OptionPicker) pick(a, R.id.tv_income);
        // Income wheel index 4 is expected to read 50万 in the summary below.
        income.getWheelView().setValue(4);
        ok(income);
        assertEquals("180cm 60kg 1991-11-11 广东省-深圳市-南山区 大学本科 50万", text(a, R.id.tv_height) + " " + text(a, R.id.tv_weight) + " "
                + text(a, R.id.tv_birth_day) + " " + text(a, R.id.tv_address) + " " + text(a, R.id.tv_xueli) + " " + text(a, R.id.tv_income));

        // Saving writes every field to this user's UserBasicInfoBean row; height and weight are
        // stored without their units, as 180 and 60.
        a.findViewById(R.id.tv_to_save).performClick();
        idle();
        new BmobQuery<UserBasicInfoBean>().addWhereEqualTo("username", "me").findObjects(new FindListener<UserBasicInfoBean>() {
            @Override
            public void done(List<UserBasicInfoBean> list, BmobException e) {
                rows.addAll(list);
            }
        });
        idle();
        UserBasicInfoBean row = (UserBasicInfoBean) rows.get(0);
        assertEquals("小明 wx123 浙江大学 工程师 180 60 广东省-深圳市-南山区", row.getNickName() + " " + row.getWechat() + " " + row.getBiYeSchool()
                + " " + row.getWork() + " " + row.getHeight() + " " + row.getWeight() + " " + row.getAddress());
        // The new nickname also reaches Share and a log message, and the detail screen already
        // shows the new name and height.
        assertEquals("小明", Share.get().getNickName());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("nickName=小明")));
        assertEquals("小明 180cm", text(detail, R.id.tv_nick_name) + " " + text(detail, R.id.tv_height));
        // After saving, the newest dialog is a confirmation; accepting it finishes the editor.
        ok((AlertDialog) ShadowDialog.getLatestDialog());
        assertTrue(a.isFinishing());
    }

    @Test
    public void topPicsAddedRemovedAndSavedToBanner() {
        login("男");
        UserBasicInfoBean me = new UserBasicInfoBean();
        me.setUsername("me");
        me.setUserTopPic(new ArrayList<>(Arrays.asList("a.png", "b.png")));
        saved(me);
        UserDetailInfoActivity detail = open(UserDetailInfoActivity.class, "me");
        EditTopPicActivity t = edit(R.id.tv_edit_user_pic, EditTopPicActivity.class, detail);
        RecyclerView rv = t.findViewById(R.id.rv_top_pic);
        // Two stored pictures plus one add slot make 3 items.
        assertEquals(3, rv.getAdapter().getItemCount());
        com.garsaro.luo.MainTestData.galleryReady();
        // Position 2 is the add slot, and its image opens the gallery.
        rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.fiv).performClick();
        Intent gallery = shadowOf(t).getNextStartedActivityForResult().intent;
        LocalMedia c = LocalMedia.generateLocalMedia("/sdcard/c.png", "image/png");
        // putIntentResult packs the selection as the picker returns it; after idleFor the list
        // holds a, b, c and the add slot, 4 items.
        shadowOf(t).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(c))));
        idleFor();
        assertEquals(4, rv.getAdapter().getItemCount());
        // Deleting position 0 removes a.png, so the banner and the row get b.png and the new
        // picture.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del).performClick();
        t.findViewById(R.id.tv_to_save).performClick();
        idle();
        assertTrue(t.isFinishing());
        assertEquals(2, ((Banner<?, ?>) detail.findViewById(R.id.banner_user_pic)).getRealCount());
        new BmobQuery<UserBasicInfoBean>().getObject(me.getObjectId(), new cn.bmob.v3.listener.QueryListener<UserBasicInfoBean>() {
            @Override
            public void done(UserBasicInfoBean row, BmobException e) {
                rows.add(row);
            }
        });
        idle();
        // Order is kept: the remaining stored picture first, then the added path.
        assertEquals(Arrays.asList("b.png", "/sdcard/c.png"), ((UserBasicInfoBean) rows.get(0)).getUserTopPic());
    }

    @Test
    public void aboutMeCardPrefilledRefusesEmptyAndSaves() {
        login("男");
        user("me", "男", false, true);
        AboutMeBean about = new AboutMeBean();
        about.setUsername("me");
        about.setHobby("爬山");
        about.setHobbyPic(new ArrayList<>(Arrays.asList("h.png")));
        saved(about);
        UserDetailInfoActivity detail = open(UserDetailInfoActivity.class, "me");
        EditDataCardActivity refused = edit(R.id.tv_edit_hobby, EditDataCardActivity.class, detail);
        // The card is prefilled with its title and the stored hobby, and the counter reads 2/500
        // for a two-character hobby.
        assertEquals("兴趣爱好 爬山 2/500", text(refused, R.id.tv_card_type_title) + " " + text(refused, R.id.et_data_card)
                + " " + text(refused, R.id.tv_ed_card_text_mum));
        ((EditText) refused.findViewById(R.id.et_data_card)).setText("  ");
        refused.findViewById(R.id.tv_to_save).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(refused.isFinishing());

        EditDataCardActivity c = Robolectric.buildActivity(EditDataCardActivity.class, refused.getIntent()).setup().get();
        RecyclerView rv = c.findViewById(R.id.rv_data_card_pic);
        // One stored picture plus the add slot make 2 items.
        assertEquals(2, rv.getAdapter().getItemCount());
        // Deleting the only picture leaves an empty list, which is stored as [].
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del).performClick();
        ((EditText) c.findViewById(R.id.et_data_card)).setText("爬山和游泳");
        c.findViewById(R.id.tv_to_save).performClick();
        idle();
        assertTrue(c.isFinishing());
        // The detail screen shows the new hobby once the editor has finished.
        assertEquals("爬山和游泳", text(detail, R.id.tv_hobby));
        new BmobQuery<AboutMeBean>().addWhereEqualTo("username", "me").findObjects(new FindListener<AboutMeBean>() {
            @Override
            public void done(List<AboutMeBean> list, BmobException e) {
                rows.addAll(list);
            }
        });
        idle();
        AboutMeBean row = (AboutMeBean) rows.get(0);
        assertEquals("爬山和游泳 []", row.getHobby() + " " + row.getHobbyPic());
    }

    @Test
    public void labelTabsShowLabelsToSelectAndUnselect() {
        login("男");
        // Opened directly, not through edit(); the tabs and labels appear only after the looper
        // runs.
        MyLabelActivity m = Robolectric.buildActivity(MyLabelActivity.class).setup().get();
        idle();
        TabLayout tabs = m.findViewById(R.id.tb_label_title);
        // Three label categories, with the first one selected and its six labels listed after
        // idleFor.
        assertEquals(3, tabs.getTabCount());
        assertEquals("性格", tabs.getTabAt(0).getText());
        idleFor();
        RecyclerView labels = m.findViewById(R.id.rv_label);
        RecyclerView selected = m.findViewById(R.id.rv_has_selected_label);
        assertEquals(6, labels.getAdapter().getItemCount());
        // Tapping label 1 copies it into the selected list, and tapping that entry removes it
        // again, back to 0.
        labels.findViewHolderForAdapterPosition(1).itemView.performClick();
        idleFor();
        assertEquals(1, selected.getAdapter().getItemCount());
        TextView chosen = selected.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name_label);
        assertEquals("温柔", chosen.getText().toString());
        selected.findViewHolderForAdapterPosition(0).itemView.performClick();
        idleFor();
        assertEquals(0, selected.getAdapter().getItemCount());
    }
}
