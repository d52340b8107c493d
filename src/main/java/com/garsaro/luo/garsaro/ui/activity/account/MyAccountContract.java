/*
 * Declares no members; none of the account screen code here refers to it.
 */
package com.garsaro.luo.garsaro.ui.activity.account;

public interface MyAccountContract {
}
