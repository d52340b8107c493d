package com.garsaro.luo.garsaro.ui.activity.square;

/**
 * Declares no members, so implementing it adds no methods.
 */
public interface SquareContract
{
}
