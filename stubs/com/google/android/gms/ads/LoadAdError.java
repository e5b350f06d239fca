// Stand-in for the ads SDK's load error.
package com.google.android.gms.ads;

public final class LoadAdError {
}
