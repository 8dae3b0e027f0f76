/* Small working replacement for the ExplosionField library, which no registry here serves: a view over the activity's content that makes a view burst away. */
package tyrantgit.explosionfield;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class ExplosionField extends View {
    private static final long DURATION = 700L;

    public ExplosionField(Context context) {
        super(context);
    }

    /** Lays a field over the whole content of the activity's window. */
    public static ExplosionField attach2Window(Activity activity) {
        ViewGroup content = activity.findViewById(Window.ID_ANDROID_CONTENT);
        ExplosionField field = new ExplosionField(activity);
        content.addView(field, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return field;
    }

    /** The view swells a little, then shrinks to nothing as it fades, and is hidden. */
    public void explode(final View view) {
        view.setClickable(false);
        // No particles are drawn, unlike the library. The view only scales to 1.2 over 700/5 = 140
        // ms, then to zero while fading over 700*4/5 = 560 ms.
        view.animate().scaleX(1.2f).scaleY(1.2f).setDuration(DURATION / 5).withEndAction(() ->
                view.animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(DURATION * 4 / 5)
                        .withEndAction(() -> view.setVisibility(View.INVISIBLE)).start()
        ).start();
    }
}
