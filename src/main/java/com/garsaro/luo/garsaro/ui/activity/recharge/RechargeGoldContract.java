/*
 * Empty interface in the recharge package; it declares no methods or constants.
 */
package com.garsaro.luo.garsaro.ui.activity.recharge;

public interface RechargeGoldContract {
}
