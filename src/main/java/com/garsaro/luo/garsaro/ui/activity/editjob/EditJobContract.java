package com.garsaro.luo.garsaro.ui.activity.editjob;

/**
 * edit jobs
 */
public interface EditJobContract {
}
