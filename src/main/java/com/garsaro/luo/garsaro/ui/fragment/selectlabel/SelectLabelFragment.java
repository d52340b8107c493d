/*
 * Label picker for one category. getInstance stores a copy of the labels in the arguments, and
 * initViewsAndEvents shows them in a four-column grid above a second grid of chosen labels. Taps
 * in either grid go through toggle, which adds or removes the label in the shared selectedLabels
 * list. Both adapters read that list in onBind to draw chosen labels highlighted, and the
 * selection lives only in this fragment's field.
 */
package com.garsaro.luo.garsaro.ui.fragment.selectlabel;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.base.BaseActivity;
import com.garsaro.luo.garsaro.base.BaseFragment;
import com.garsaro.luo.superAdapter.recycler.BaseViewHolder;
import com.garsaro.luo.superAdapter.recycler.SuperAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个分类的标签：点一下选中，再点一下取消；选中的标签显示在上方
 */
public class SelectLabelFragment extends BaseFragment {
    private static final String LABEL_CONTENT = "labelContent";

    @BindView(R.id.rv_label)
    RecyclerView rv_label;//该分类的全部标签
    @BindView(R.id.rv_has_selected_label)
    RecyclerView rv_has_selected_label;//已选择的标签

    /**
     * Shared by both adapters. The chosen grid is built over this list, and toggle never adds a
     * label that is already present, so it holds no duplicates.
     */
    private final List<String> selectedLabels = new ArrayList<>();
    private LabelAdapter labelAdapter;
    private LabelAdapter selectedLabelAdapter;

    public static SelectLabelFragment getInstance(List<String> labelContent) {
        SelectLabelFragment fragment = new SelectLabelFragment();
        Bundle args = new Bundle();
        // Bundles take an ArrayList, so the labels are copied into one; null gives an empty
        // category.
        args.putStringArrayList(LABEL_CONTENT, labelContent == null ? new ArrayList<>() : new ArrayList<>(labelContent));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_select_label;
    }

    @Override
    protected void initDagger() {
        ((BaseActivity) getActivity()).activityComponent().inject(this);
    }

    @Override
    protected void initViewsAndEvents(View rootView) {
        labelAdapter = new LabelAdapter(getArguments().getStringArrayList(LABEL_CONTENT));
        rv_label.setLayoutManager(new GridLayoutManager(mContext, 4));
        rv_label.setAdapter(labelAdapter);
        // The tapped label is looked up by position in the category's full list.
        labelAdapter.setOnItemClickListener((itemView, viewType, position) -> toggle(labelAdapter.getAllData().get(position)));

        selectedLabelAdapter = new LabelAdapter(selectedLabels);
        rv_has_selected_label.setLayoutManager(new GridLayoutManager(mContext, 4));
        rv_has_selected_label.setAdapter(selectedLabelAdapter);
        // Tapping a chosen label always deselects it, since it is present in the list.
        selectedLabelAdapter.setOnItemClickListener((itemView, viewType, position) -> toggle(selectedLabelAdapter.getAllData().get(position)));
    }

    private void toggle(String label) {
        // remove returns true when the label was chosen, so one call decides the case: the first
        // tap on a label adds it, the second removes it. Chosen labels keep the order they were
        // tapped in.
        if (!selectedLabels.remove(label)) {
            selectedLabels.add(label);
        }
        selectedLabelAdapter.replaceAll(selectedLabels);
        // The full grid is redrawn so the tapped label's highlight changes.
        labelAdapter.notifyDataSetChanged();
    }

    /**
     * Inner, not static, because onBind reads the fragment's selectedLabels and mContext.
     */
    private class LabelAdapter extends SuperAdapter<String> {

        LabelAdapter(List<String> labels) {
            super(SelectLabelFragment.this.mContext, labels, R.layout.item);
        }

        @Override
        public void onBind(int viewType, BaseViewHolder holder, int position, String item) {
            boolean selected = selectedLabels.contains(item);
            TextView tv_name_label = holder.getView(R.id.tv_name_label);
            tv_name_label.setText(item);
            // Chosen labels get the filled background and white text; others get the pale
            // background and grey text.
            tv_name_label.setBackgroundResource(selected ? R.drawable.bg_6e6fff_radius30 : R.drawable.bg_f4f4fe_radius30);
            tv_name_label.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.white : R.color.F666666));
        }
    }
}
