// Stand-in for the ads SDK's initialisation status, handed to the listener.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
