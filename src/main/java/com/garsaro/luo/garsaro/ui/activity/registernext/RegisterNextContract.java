/*
 * Empty interface in the registernext package; it declares no methods or constants.
 */
package com.garsaro.luo.garsaro.ui.activity.registernext;

public interface RegisterNextContract {
}
