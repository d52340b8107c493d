package com.garsaro.luo.garsaro.bean;

/**
 * 底部弹窗列表的一项
 */
public class ItemBean {
}
