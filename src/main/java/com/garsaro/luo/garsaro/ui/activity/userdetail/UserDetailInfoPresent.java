/*
 * Declares an empty class with no fields or methods.
 */
package com.garsaro.luo.garsaro.ui.activity.userdetail;

public class UserDetailInfoPresent {

}
