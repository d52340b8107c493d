/*
 * Maps each row to a type, and each type to a layout.
 */
package com.garsaro.luo.superAdapter.recycler;

/**
 * 多布局列表：每一行的类型与其布局
 */
public interface IMultiItemViewType<T> {

    int getItemViewType(int position, T t);

    int getLayoutId(int viewType);
}
