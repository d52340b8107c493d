/*
 * Declares an empty interface that has no members.
 */
package com.garsaro.luo.garsaro.ui.activity.login;

public interface LoginContract {
}
