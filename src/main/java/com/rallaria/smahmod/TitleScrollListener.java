/*
 * Slides two title views together: the first moves right by fraction × its width and the second
 * sits one width further left. With width 400 and fraction 0.25 they land at +100 and -300, so the
 * second follows the first.
 */
package com.rallaria.smahmod;

import android.animation.ValueAnimator;
import android.widget.TextView;

public final class TitleScrollListener implements ValueAnimator.AnimatorUpdateListener {
    public final TextView firstTitle;
    public final TextView secondTitle;

    public TitleScrollListener(TextView firstTitle, TextView secondTitle) {
        this.firstTitle = firstTitle;
        this.secondTitle = secondTitle;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float fraction = (float) valueAnimator.getAnimatedValue();
        float width = firstTitle.getWidth();
        float offset = fraction * width;
        firstTitle.setTranslationX(offset);
        secondTitle.setTranslationX(offset - width);
    }
}
