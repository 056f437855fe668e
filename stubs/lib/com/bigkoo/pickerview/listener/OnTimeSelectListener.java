// Stand-in for the picker library's OnTimeSelectListener: held by the app's picker settings only; nothing calls it yet.
package com.bigkoo.pickerview.listener;

public interface OnTimeSelectListener {
}
