/*
 * Contract for a reel entry that builds its own view on demand.
 */
package com.mellador.adharloan.Livetvguide.andlivechat.SlotMachine;

import android.view.View;

public interface SlotItem {
    public View createView();
}
