// Stand-in for the futures library's async function: turns a value into a pending result.
package com.google.android.gms.internal.ads;

import futures.PendingResult;

public interface AsyncTransform {
    PendingResult transform(Object obj);
}
