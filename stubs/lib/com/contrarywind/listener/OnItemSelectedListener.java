// Stand-in for the wheel view's OnItemSelectedListener: held by the app's picker settings only; nothing calls it yet.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
}
