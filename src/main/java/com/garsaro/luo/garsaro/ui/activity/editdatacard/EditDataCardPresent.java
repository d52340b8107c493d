/*
 * Declares an empty public class with no fields or methods.
 */
package com.garsaro.luo.garsaro.ui.activity.editdatacard;

public class EditDataCardPresent {
}
