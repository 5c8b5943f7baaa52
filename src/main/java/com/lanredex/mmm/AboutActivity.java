/*
 * Empty activity that the guide's About button starts; it adds nothing.
 */
package com.lanredex.mmm;

import android.app.Activity;

public class AboutActivity extends Activity {
}
