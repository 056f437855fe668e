// Stand-in for the picker library, under the name the app's picker settings use for the kinds of time picker.
package com.bigkoo.pickerview.configure;

public final class PickerTypes {
    public static final class PickerMode {
        public static final int DATE = 1;
        public static final int TIME = 2;
    }
}
