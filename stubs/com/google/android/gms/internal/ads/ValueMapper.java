// Stand-in for the futures library's function: maps one value to another.
package com.google.android.gms.internal.ads;

public interface ValueMapper {
    Object apply(Object obj);
}
