/*
 * Empty class with no fields or methods; MyAccountActivity does not refer to it.
 */
package com.garsaro.luo.garsaro.ui.activity.account;

public class MyAccountPresent {
}
