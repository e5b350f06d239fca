// Stand-in for Material's Snackbar: make(view, text, duration) makes the message and show() shows it as a Toast.
package com.google.android.material.snackbar;

import android.view.View;
import android.widget.Toast;

public final class Snackbar {
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;
    public final Toast toast;

    public Snackbar(Toast toast) {
        this.toast = toast;
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(Toast.makeText(view.getContext(), text, duration));
    }

    public final void show() {
        toast.show();
    }
}
