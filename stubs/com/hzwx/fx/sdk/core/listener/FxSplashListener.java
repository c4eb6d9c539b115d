// Stand-in for the host SDK, which cannot be had.
package com.hzwx.fx.sdk.core.listener;

public interface FxSplashListener {
}
