package com.garsaro.luo.garsaro.ui.activity.upwall;

/**
 * Empty interface: it declares no methods, constants or nested types.
 */
public interface UpWallContract {
}
