/* Stand-in for the skin-loader library (skin.loader.lib.core, not on Maven Central), written from the app's skinloader base classes. */
package skin.loader.lib.core.manager;

import skin.loader.lib.core.listener.SkinObserver;

import java.util.ArrayList;
import java.util.List;

/** Keeps the screens that want skin changes and tells them when the skin changes. */
public final class SkinManager {
    private static final SkinManager INSTANCE = new SkinManager();
    private final List<SkinObserver> observers = new ArrayList<>();

    private SkinManager() {
    }

    public static SkinManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addObserver(SkinObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public synchronized void removeObserver(SkinObserver observer) {
        observers.remove(observer);
    }
}
