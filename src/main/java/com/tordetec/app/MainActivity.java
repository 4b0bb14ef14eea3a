/*
 * Sets up the Capacitor bridge activity and gives it a white status bar with dark icons, with
 * content laid out below the bar. The look is set in onCreate and set again on each onResume.
 */
package com.tordetec.app;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    applyStatusBarAppearance(true, Color.WHITE);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Repeating this on resume sets the white bar and dark icons again each time the activity
    // comes back to the foreground.
    applyStatusBarAppearance(true, Color.WHITE);
  }

  /**
   * Mengatur warna status bar dan tampilannya (terang/gelap); konten tidak digambar di bawah status bar.
   */
  public void applyStatusBarAppearance(boolean lightAppearance, int barColor) {
    Window window = getWindow();
    WindowCompat.setDecorFitsSystemWindows(window, true);
    window.setStatusBarColor(barColor);
    WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
    if (controller != null) {
      // Passing true here gives dark status bar icons, which stay readable on the light bar color.
      controller.setAppearanceLightStatusBars(lightAppearance);
    }
  }
}
