// Stands in for the wheel-picker library (AndroidPicker, com.github.gzuliyujiang), which no registry serves here.
package com.github.gzuliyujiang.wheelview.contract;

/**
 * Turns a wheel item into the text the wheel shows.
 */
public interface WheelFormatter {
    String formatItem(Object item);
}
