// Stand-in for the maker's start-up runtime (core.runtime.app.startup): there is nothing to start.
package core.runtime.app.startup;

import android.content.Context;

public class StartupInitializer {
    public static void init(Context context) {
    }
}
