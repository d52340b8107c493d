/*
 * Declares an empty interface that has no members.
 */
package com.garsaro.luo.garsaro.ui.activity.label;

public interface MyLabelContract {
}
