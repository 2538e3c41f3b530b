/*
 * Stand-in for the com.lejuuc SDK's Application base class: the stand-in SDK needs no startup.
 */
package com.lejuuc;

import android.app.Application;

public class GameApplication extends Application {
}
