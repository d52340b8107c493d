package com.garsaro.luo.garsaro.ui.activity.square;

/**
 * Has no fields or methods and holds no state.
 */
public class SquarePresent
{
}
