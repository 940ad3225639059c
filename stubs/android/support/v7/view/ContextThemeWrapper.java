// Stand-in for the Android Support Library's ContextThemeWrapper, which JiaoZi 7.0.5 (built before AndroidX, not jetified here) looks for.
package android.support.v7.view;

public class ContextThemeWrapper extends androidx.appcompat.view.ContextThemeWrapper {
}
