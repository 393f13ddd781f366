/*
 * Pangle SDK init callback used by MyApp; its success and failure handlers do nothing.
 */
package com.selbenex.onlymods;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public final class PagInitCallback implements PAGSdk.PAGInitCallback {
    @Override
    public void success() {

    }

    @Override
    public void fail(int code, String msg) {

    }
}
