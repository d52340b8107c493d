/*
 * Edits one of the seven text-and-picture cards of an about-me record passed in the bundle, chosen
 * by a card type from 1 to 7. getCardText and getCardPic fill the text box and picture grid from
 * the chosen card. saveCard writes the edits back through setCard, updates the record on the
 * server and, on success, posts an event with the type, text and picture paths before closing. The
 * title array and the three switches must stay in step: type 1 is the self description, and so on
 * up to type 7 in the default branch.
 */
package com.garsaro.luo.garsaro.ui.activity.editdatacard;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.base.BaseActivity;
import com.garsaro.luo.garsaro.bean.AboutMeBean;
import com.garsaro.luo.garsaro.constants.Constants;
import com.garsaro.luo.garsaro.manager.DialogClickListener;
import com.garsaro.luo.garsaro.share.Event;
import com.garsaro.luo.garsaro.ui.adapter.EditDataCardGridImageAdapter;
import com.garsaro.luo.garsaro.ui.adapter.PictureGrid;
import com.garsaro.luo.util.ToastSimple;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑"关于我"的一张卡片（类型 1-7）：文字和图片
 */
public class EditDataCardActivity extends BaseActivity {
    private static final String TAG = "EditDataCardActivity";
    /**
     * Indexed by cardType minus 1, so type 1 gives the first title; a type outside 1 to 7 throws
     * ArrayIndexOutOfBoundsException during setup.
     */
    private static final String[] CARD_TITLES = {"自我描述", "家庭背景", "兴趣爱好", "恋爱观点", "理想对象", "单身理由", "期待生活"};
    /**
     * Only used in the counter text; the real limit comes from the layout, so both must change
     * together.
     */
    private static final int MAX_TEXT_LENGTH = 500;//与布局中 et_data_card 的 maxLength 一致

    @BindView(R.id.toolbar_center_title)
    TextView toolbar_center_title;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_card_type_title)
    TextView tv_card_type_title;
    @BindView(R.id.et_data_card)
    EditText et_data_card;
    @BindView(R.id.tv_ed_card_text_mum)
    TextView tv_ed_card_text_mum;
    @BindView(R.id.rv_data_card_pic)
    RecyclerView rv_data_card_pic;
    @BindView(R.id.tv_to_save)
    TextView tv_to_save;

    private AboutMeBean aboutMeBean;
    private int cardType;
    private EditDataCardGridImageAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_data_card;
    }

    @Override
    protected void injectDagger() {
        activityComponent().inject(this);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        toolbar_center_title.setText("关于我");
        aboutMeBean = (AboutMeBean) getBundle().getSerializable(Constants.USER_ABOUT_ME);
        // getInt gives 0 when the key is missing, which makes the title lookup below use index -1
        // and throw.
        cardType = getBundle().getInt(Constants.EDIT_DATA_CARD_TYPE);
        tv_card_type_title.setText(CARD_TITLES[cardType - 1]);
        // The counter is subscribed before setText, so loading the saved text also refreshes it; a
        // 12-character card shows "12/500".
        RxTextView.textChanges(et_data_card).subscribe(text -> tv_ed_card_text_mum.setText(text.length() + "/" + MAX_TEXT_LENGTH));
        et_data_card.setText(getCardText());
        adapter = PictureGrid.attach(this, rv_data_card_pic, getCardPic());

        eventClick(iv_left).subscribe(o -> close());
        eventClick(tv_to_save).subscribe(o -> saveCard());
    }

    /**
     * Any type not 1 to 6 reaches the default branch, so 0 or 8 would read the seventh card,
     * though the title lookup already throws for those.
     */
    private String getCardText() {
        switch (cardType) {
            case 1:
                return aboutMeBean.getSelfDescription();
            case 2:
                return aboutMeBean.getFamilyBackground();
            case 3:
                return aboutMeBean.getHobby();
            case 4:
                return aboutMeBean.getLoveIdea();
            case 5:
                return aboutMeBean.getIdealPartner();
            case 6:
                return aboutMeBean.getWhySingle();
            default:
                return aboutMeBean.getQiDaiShengHuo();
        }
    }

    private List<String> getCardPic() {
        switch (cardType) {
            case 1:
                return aboutMeBean.getSelfDescriptionPic();
            case 2:
                return aboutMeBean.getFamilyBackgroundPic();
            case 3:
                return aboutMeBean.getHobbyPic();
            case 4:
                return aboutMeBean.getLoveIdeaPic();
            case 5:
                return aboutMeBean.getIdealPartnerPic();
            case 6:
                return aboutMeBean.getWhySinglePic();
            default:
                return aboutMeBean.getQiDaiShengHuoPic();
        }
    }

    /**
     * Writes both fields of the chosen card straight into aboutMeBean, so after a failed update
     * the in-memory record still holds the new values.
     */
    private void setCard(String text, List<String> pic) {
        switch (cardType) {
            case 1:
                aboutMeBean.setSelfDescription(text);
                aboutMeBean.setSelfDescriptionPic(pic);
                break;
            case 2:
                aboutMeBean.setFamilyBackground(text);
                aboutMeBean.setFamilyBackgroundPic(pic);
                break;
            case 3:
                aboutMeBean.setHobby(text);
                aboutMeBean.setHobbyPic(pic);
                break;
            case 4:
                aboutMeBean.setLoveIdea(text);
                aboutMeBean.setLoveIdeaPic(pic);
                break;
            case 5:
                aboutMeBean.setIdealPartner(text);
                aboutMeBean.setIdealPartnerPic(pic);
                break;
            case 6:
                aboutMeBean.setWhySingle(text);
                aboutMeBean.setWhySinglePic(pic);
                break;
            default:
                aboutMeBean.setQiDaiShengHuo(text);
                aboutMeBean.setQiDaiShengHuoPic(pic);
                break;
        }
    }

    private void saveCard() {
        // Trimmed first, so whitespace-only input counts as empty and nothing changes.
        String text = et_data_card.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastSimple.show("内容不能为空");
            return;
        }
        // Paths are rebuilt from the grid's current items in their shown order, so pictures
        // removed in the grid are dropped from the card.
        List<String> pic = new ArrayList<>();
        for (LocalMedia media : adapter.getData()) {
            pic.add(media.getAvailablePath());
        }
        setCard(text, pic);
        // The update is asynchronous; done gets a null exception on success, and the event carries
        // the same text and list written into the bean.
        aboutMeBean.update(aboutMeBean.getObjectId(), new UpdateListener() {
            @Override
            public void done(BmobException e) {
                if (e == null) {
                    EventBus.getDefault().post(new Event.updataUserInfoDetail(cardType, text, pic));
                    close();
                } else {
                    Log.e(TAG, "资料卡片保存失败：" + e.getMessage());
                    // On failure the screen stays open with the edits kept; both dialog callbacks
                    // are empty, so the user can retry by saving again.
                    showConfirmNoCancelDialog("保存信息", "资料卡片保存失败，请稍后再试", new DialogClickListener() {
                        @Override
                        public void onConfirm() {

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }
        });
    }
}
