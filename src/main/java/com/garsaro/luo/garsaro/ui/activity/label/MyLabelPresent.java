/*
 * Declares an empty class that has no fields or methods.
 */
package com.garsaro.luo.garsaro.ui.activity.label;

public class MyLabelPresent {
}
