/*
 * Cancels the dialog it was built with when its view is clicked; MainActivity attaches it to
 * dialog close buttons.
 */
package com.rallaria.smahmod;

import android.app.Dialog;
import android.view.View;

public final class DismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.cancel();
    }
}
