// Stand-in for Tencent XG push (com.tencent.android.tpush), a library no registry here serves;
// written from this app's calls.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    /** There is no push service here to log. */
    public static void enableDebug(Context context, boolean debug) {
    }
}
