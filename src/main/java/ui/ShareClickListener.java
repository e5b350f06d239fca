/*
 * Builds a plain-text SEND intent holding the store page prefix followed by this package's name,
 * then starts it inside a chooser titled with the app name.
 */
package ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.rallaria.smahmod.R;

/**
 * Offers the app's store page as plain text through the system's share chooser.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final Activity activity;

    public ShareClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.store_page) + activity.getPackageName());
        // createChooser makes the system list the share targets on every click instead of going
        // straight to a remembered default.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
    }
}
