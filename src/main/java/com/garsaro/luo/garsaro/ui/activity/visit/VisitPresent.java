/*
 * Has no fields or methods, so it carries no state or behavior.
 */
package com.garsaro.luo.garsaro.ui.activity.visit;

public class VisitPresent {
}
