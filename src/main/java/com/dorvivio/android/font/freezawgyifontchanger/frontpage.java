/*
 * Activity with no code of its own; the tests expect the splash screen to open it.
 */
package com.dorvivio.android.font.freezawgyifontchanger;

import android.app.Activity;

public class frontpage extends Activity {
}
