/*
 * Empty class in the register package; it holds no fields, constructors or methods.
 */
package com.garsaro.luo.garsaro.ui.activity.register;

public class RegisterPresent
{
}
