// Stand-in for the picker library, under the name the app's picker settings use for a wheel label formatter; nothing calls it yet.
package com.bigkoo.pickerview.configure;

public interface WheelLabelFormatter {
}
