/*
 * Declares an empty class for the settings screen, with no state.
 */
package com.garsaro.luo.garsaro.ui.activity.setting;

public class SettingPresent
{
}
