// Stand-in for a startup SDK that MyApplication initialises, under the compiled name the app calls
// (c.d.b.a_2). It only records that it was started for this application.
package c.d.b;

import android.content.Context;

public class a_2 {
    public static Context initialized;

    public static void a(Context context) {
        initialized = context.getApplicationContext();
    }
}
