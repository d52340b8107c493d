/*
 * Declares no members, so it imposes no methods on anything that implements it.
 */
package com.garsaro.luo.garsaro.ui.activity.visit;

public interface VisitContract {
}
