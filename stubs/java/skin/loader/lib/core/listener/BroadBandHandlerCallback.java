/* Stand-in for the skin-loader library (skin.loader.lib.core, not on Maven Central), written from the app's skinloader base classes. */
package skin.loader.lib.core.listener;

/** Marks a screen that takes part in skinning; the base fragment looks for it on its host. */
public interface BroadBandHandlerCallback {
}
