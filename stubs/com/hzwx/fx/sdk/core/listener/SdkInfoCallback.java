// Stand-in for the host SDK, which cannot be had.
package com.hzwx.fx.sdk.core.listener;

import com.hzwx.fx.sdk.core.entity.FxSdkInfo;

public interface SdkInfoCallback {
    void onResult(boolean success, FxSdkInfo info, String message);
}
