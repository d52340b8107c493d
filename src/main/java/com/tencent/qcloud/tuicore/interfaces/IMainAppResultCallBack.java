/*
 * A no-argument callback, so the implementer is told only that the event happened and gets no data
 * with it.
 */
package com.tencent.qcloud.tuicore.interfaces;

public interface IMainAppResultCallBack {
     void onResultData();
}
