/*
 * One label category from the back end: its name and the labels under it. The list stays null when
 * the row has none.
 */
package com.garsaro.luo.garsaro.bean;

import cn.bmob.v3.BmobObject;
import java.util.List;

/**
 * 标签（后台配置）
 */
public class LabelsBean extends BmobObject {
    private String labelType;//标签分类
    private List<String> labelContent;//该分类下的标签

    public String getLabelType() {
        return labelType;
    }

    public void setLabelType(String labelType) {
        this.labelType = labelType;
    }

    public List<String> getLabelContent() {
        return labelContent;
    }

    public void setLabelContent(List<String> labelContent) {
        this.labelContent = labelContent;
    }
}
