/*
 * Launches MainActivity under Robolectric with a registered WebView package, checks its start URL
 * and status-bar look, recolours the bar, then checks that a pause and resume brings back white
 * with dark icons.
 */
package com.tordetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.view.Window;
import androidx.core.view.WindowCompat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @Test
  public void launchRecolourAndResume() {
    // The WebView package is registered before setup() so it is already in place while the
    // activity is created.
    PackageInfo webView = new PackageInfo();
    webView.packageName = "com.google.android.webview";
    webView.versionName = "120.0";
    ShadowWebView.setCurrentWebViewPackage(webView);
    var controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = controller.get();
    assertEquals("https://localhost", activity.getBridge().getWebView().getUrl());
    assertBar(activity, Color.WHITE, true);
    activity.applyStatusBarAppearance(false, Color.BLACK);
    assertBar(activity, Color.BLACK, false);
    // The custom black bar set above is expected to be replaced by white with dark icons once
    // resume runs.
    controller.pause().resume();
    assertBar(activity, Color.WHITE, true);
  }

  private static void assertBar(MainActivity activity, int colour, boolean darkIcons) {
    Window window = activity.getWindow();
    assertEquals(colour, window.getStatusBarColor());
    assertEquals(darkIcons, WindowCompat.getInsetsController(window, window.getDecorView()).isAppearanceLightStatusBars());
    // Read by reflection from a private field; every check also requires that the window still
    // fits system windows.
    assertTrue(ReflectionHelpers.<Boolean>getField(window, "mDecorFitsSystemWindows"));
  }
}
