/* Stand-in for the skin-loader library (skin.loader.lib.core, not on Maven Central), written from the app's skinloader base classes. */
package skin.loader.lib.core.manager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Inflates the framework's views of a screen itself and remembers them, so that a skin change can
 * redraw them; other views are left to the inflater.
 */
public class SkinFactory implements LayoutInflater.Factory {
    private static final String[] PREFIXES = {"android.widget.", "android.view.", "android.webkit."};
    private final List<WeakReference<View>> views = new ArrayList<>();

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        if (name.indexOf('.') >= 0) {
            return null;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        for (String prefix : PREFIXES) {
            try {
                View view = inflater.createView(name, prefix, attrs);
                if (view != null) {
                    views.add(new WeakReference<>(view));
                    return view;
                }
            } catch (ClassNotFoundException | InflateException e) {
                // try the next package
            }
        }
        return null;
    }

    /** Redraws the views with the current skin. */
    public void applySkin() {
        for (WeakReference<View> ref : views) {
            View view = ref.get();
            if (view != null) {
                view.refreshDrawableState();
                view.invalidate();
            }
        }
    }

    public void release() {
        views.clear();
    }
}
