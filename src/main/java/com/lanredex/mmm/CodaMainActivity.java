/*
 * Empty activity started by the guide's Home button and its back press.
 */
package com.lanredex.mmm;

import android.app.Activity;

public class CodaMainActivity extends Activity {
}
