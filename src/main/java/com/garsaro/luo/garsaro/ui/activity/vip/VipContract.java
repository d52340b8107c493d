/*
 * Declares an empty interface with no methods or constants.
 */
package com.garsaro.luo.garsaro.ui.activity.vip;

public interface VipContract {

}
