// Stand-in for the picker library's OnTimeSelectChangeListener: held by the app's picker settings only; nothing calls it yet.
package com.bigkoo.pickerview.listener;

public interface OnTimeSelectChangeListener {
}
