// Stand-in for the swipe-button library (com.ebanx.swipebtn), which no registry here serves.
package com.ebanx.swipebtn;

public interface OnStateChangeListener {
    void onStateChange(boolean active);
}
