package com.garsaro.luo.garsaro.ui.activity.editjob;

/**
 * edit jobs
 */
public class EditJobPresent {
}
