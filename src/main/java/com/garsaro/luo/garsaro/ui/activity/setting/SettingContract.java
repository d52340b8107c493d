/*
 * Declares an empty interface for the settings screen, with no members.
 */
package com.garsaro.luo.garsaro.ui.activity.setting;

public interface SettingContract
{
}
