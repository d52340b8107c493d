/*
 * Declares an empty interface with no methods or constants.
 */
package com.garsaro.luo.garsaro.ui.activity.userdetail;

public interface UserDetailInfoContract {

}
