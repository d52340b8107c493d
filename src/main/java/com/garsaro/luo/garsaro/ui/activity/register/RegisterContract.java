/*
 * Empty interface in the register package; it declares no methods or constants.
 */
package com.garsaro.luo.garsaro.ui.activity.register;

public interface RegisterContract {
}
