/*
 * Empty class in the recharge package; it holds no fields, constructors or methods.
 */
package com.garsaro.luo.garsaro.ui.activity.recharge;

public class RechargeGoldPresent
{
}
