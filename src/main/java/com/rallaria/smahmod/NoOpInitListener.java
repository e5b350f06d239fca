package com.rallaria.smahmod;

/**
 * a() is empty, so this listener only fills the required parameter.
 */
public final class NoOpInitListener implements b3.b_2 {
    @Override
    public final void a() {
    }
}
