/*
 * Declares an empty public interface; it has no members.
 */
package com.garsaro.luo.garsaro.ui.activity.editbaseinfo;

public interface EditBaseInfoContract {
}
