package start;

import android.view.Choreographer;
import android.view.View;
import android.view.animation.Animation;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for the part of the device's draw pass that Robolectric leaves out, for the
 * pull-to-refresh spinner: its view is told when its animation ends (View.onAnimationEnd), as
 * its parent's drawing tells it on a device.
 * Robolectric runs the animation's frames but draws nothing, and the spinner starts the refresh
 * only at its animation's end, so a pull would otherwise spin for ever.
 */
@Implements(className = "androidx.swiperefreshlayout.widget.CircleImageView", isInAndroidSdk = false)
public class ShadowAnimatedView extends ShadowView {
    @RealObject private View view;
    private Animation running;

    @Implementation
    @Override
    protected void setAnimation(Animation animation) {
        super.setAnimation(animation);
        running = animation;
        if (animation == null) return;
        Choreographer.getInstance().postFrameCallback(new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                if (running != animation) return;
                if (animation.hasEnded()) {
                    running = null;
                    ReflectionHelpers.callInstanceMethod(view, "onAnimationEnd");
                } else {
                    Choreographer.getInstance().postFrameCallback(this);
                }
            }
        });
    }

    @Implementation
    @Override
    protected void clearAnimation() {
        super.clearAnimation();
        running = null;
    }
}
