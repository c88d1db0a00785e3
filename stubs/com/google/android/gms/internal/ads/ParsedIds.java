// Stand-in for the Google Mobile Ads id pair parsed from a string, written here as "first,second".
package com.google.android.gms.internal.ads;

public final class ParsedIds {
    public final long first;
    public final long second;

    public ParsedIds(String str) {
        String[] parts = str.split(",");
        first = Long.parseLong(parts[0].trim());
        second = Long.parseLong(parts[1].trim());
    }
}
