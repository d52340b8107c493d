/*
 * Declares an empty class with no fields or methods.
 */
package com.garsaro.luo.garsaro.ui.activity.vip;

public class VipPresent {

}
