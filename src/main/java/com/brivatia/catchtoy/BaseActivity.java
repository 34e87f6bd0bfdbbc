/*
 * An Activity subclass that adds nothing to Activity.
 */
package com.brivatia.catchtoy;

import android.app.Activity;

public class BaseActivity extends Activity {
}
