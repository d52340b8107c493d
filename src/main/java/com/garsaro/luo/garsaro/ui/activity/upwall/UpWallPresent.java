package com.garsaro.luo.garsaro.ui.activity.upwall;

/**
 * Empty class: it has no fields or methods beyond the default constructor.
 */
public class UpWallPresent {
}
