// Stand-in for the Android Support Library's AppCompatActivity, which JiaoZi 7.0.5 (built before AndroidX, not jetified here) looks for.
package android.support.v7.app;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
