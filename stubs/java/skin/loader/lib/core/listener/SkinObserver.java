/* Stand-in for the skin-loader library (skin.loader.lib.core, not on Maven Central), written from the app's skinloader base classes. */
package skin.loader.lib.core.listener;

/** Told when the skin changes. */
public interface SkinObserver {
    void onSkinChanged();
}
