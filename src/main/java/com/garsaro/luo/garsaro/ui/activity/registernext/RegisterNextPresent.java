/*
 * Empty class in the registernext package; it holds no fields, constructors or methods.
 */
package com.garsaro.luo.garsaro.ui.activity.registernext;

public class RegisterNextPresent
{
}
