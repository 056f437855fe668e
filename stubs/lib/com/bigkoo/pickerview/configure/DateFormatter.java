// Stand-in for the picker library, under the name the app's picker settings use for a date formatter; nothing calls it yet.
package com.bigkoo.pickerview.configure;

public interface DateFormatter {
}
