// Stand-in for Material's Snackbar: k(view, text) makes the message and l() shows it as a Toast.
package com.google.android.material.snackbar;

import android.view.View;
import android.widget.Toast;

public final class Snackbar {
    public final Toast toast;

    public Snackbar(Toast toast) {
        this.toast = toast;
    }

    public static Snackbar k(View view, CharSequence text) {
        return new Snackbar(Toast.makeText(view.getContext(), text, Toast.LENGTH_LONG));
    }

    public final void l() {
        toast.show();
    }
}
