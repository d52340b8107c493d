/*
 * Adds and multiplies doubles through BigDecimal built from each value's shortest decimal string,
 * so 0.1 plus 0.2 gives 0.3 rather than 0.30000000000000004.
 */
package com.garsaro.luo.util;

import java.math.BigDecimal;

/**
 * 精确的浮点数运算（金币、积分）
 */
public class Arith {

    public static double add(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}
