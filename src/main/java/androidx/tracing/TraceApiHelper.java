/*
 * Static one-line forwarders for view, accessibility, input and class-loading calls; each hands
 * its arguments to a single platform or library call and returns the result, with no shared state
 * or call order.
 */
package androidx.tracing;

import android.graphics.drawable.Drawable;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;

import dalvik.system.DelegateLastClassLoader;

import java.util.Map;

public final class TraceApiHelper {
   public static Drawable getForegroundDrawable(AppBarLayout appBarLayout) {
      return appBarLayout.getForeground();
   }

   public static WindowInsets getRootWindowInsets(DrawerLayout drawerLayout) {
      return drawerLayout.getRootWindowInsets();
   }

   /**
    * The raw Map is passed to the constructor unchecked, so its key and value types are not
    * enforced here.
    */
   public static AccessibilityNodeInfo.TouchDelegateInfo createTouchDelegateInfo(Map map) {
      return new AccessibilityNodeInfo.TouchDelegateInfo(map);
   }

   /**
    * The returned loader searches dexPath before asking the parent, reversing the usual
    * parent-first order.
    */
   public static DelegateLastClassLoader createDelegateLastClassLoader(String dexPath, ClassLoader parent) {
      return new DelegateLastClassLoader(dexPath, parent);
   }

   public static void doNothing() {
   }

   public static void setContentMimeTypes(EditorInfo editorInfo, String[] contentMimeTypes) {
      // The caller's array reference is stored directly in the public field.
      editorInfo.contentMimeTypes = contentMimeTypes;
   }

   public static void setKeyboardNavigationCluster(AppBarLayout view, boolean isCluster) {
      view.setKeyboardNavigationCluster(isCluster);
   }
}
