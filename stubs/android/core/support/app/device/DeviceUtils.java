// Stand-in for the maker's device support library (core.support.app.device): ads are never enabled.
package core.support.app.device;

public class DeviceUtils {
    public static boolean isAdEnabled() {
        return false;
    }
}
