package com.garsaro.luo.garsaro.bean;

/**
 * 首页推荐列表的一项
 */
public class TuijianBean {
}
