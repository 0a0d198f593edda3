/*
 * Contract for a screen that handles a back-key press itself.
 */
package com.mivivik.logging;

/*
    interface for pressing 'back-key'
 */
public interface OnBackPressedListener {
  void onBackPressed();
}
